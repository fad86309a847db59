/*
 * Holds one dictionary entry for data binding: word, pronunciation, part of speech, meaning,
 * example, image and audio URLs, a favourite flag, a category and a source. Each constructor fills
 * a different subset, for a list row, a meaning card or an audio item. Only the setters for word,
 * pronunciation, part of speech, meaning, example and image URL notify bound views.
 */
package com.seltavik.ld.dict.archit.model;

public class WordInfo extends androidx.databinding.BaseObservable {
    /**
     * These seven strings start as "", so a getter for any field a constructor skipped returns ""
     * rather than null. category and source start as null.
     */
    private String word = "", pronunciation = "", partOfSpeech = "", meaning = "",
        example = "", imageUrl = "", audioUrl = "";
    private boolean favorite;
    private String category;
    private String source;

    public WordInfo() {
    }

    /**
     * Leaves meaning, example, image URL and audio URL as "". Any null argument is stored as null.
     */
    public WordInfo(String word, String pronunciation, String partOfSpeech, boolean favorite, String source, String category) {
        this.word = word;
        this.pronunciation = pronunciation;
        this.partOfSpeech = partOfSpeech;
        this.favorite = favorite;
        this.category = category;
        this.source = source;
    }

    /**
     * Leaves pronunciation, part of speech and audio URL as "", favorite false, and category and
     * source null.
     */
    public WordInfo(String imageUrl, String word, String meaning, String example) {
        this.imageUrl = imageUrl;
        this.word = word;
        this.meaning = meaning;
        this.example = example;
    }

    /**
     * Meaning and example stay "", so views bound to them show nothing.
     */
    public WordInfo(String imageUrl, String word, String audioUrl) {
        this.imageUrl = imageUrl;
        this.word = word;
        this.audioUrl = audioUrl;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
        notifyPropertyChanged(10);
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
        notifyPropertyChanged(6);
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
        notifyPropertyChanged(35);
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
        notifyPropertyChanged(32);
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
        notifyPropertyChanged(20);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(33);
    }

    /**
     * This setter, and the setters for category, source and audio URL, don't notify observers, so
     * bound views keep showing the old value until another notifying property changes.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
