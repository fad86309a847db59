/*
 * Holds whether each of five buttons is enabled and builds each new instance from the caller's
 * current values, replacing the one flag that a ButtonType names. It keeps no other state or
 * behaviour.
 */
package com.seltavik.ld.dict.archit.model;

public class ButtonVisibility {
    public enum ButtonType {
        ADDTOFAV_ENABLE,
        PREVIOUS_ENABLE,
        NEXT_ENABLE,
        AUTOPLAY_ENABLE,
        SPEAK_ENABLE,
    }

    /**
     * All five buttons start enabled, so a default instance enables everything.
     */
    private boolean addToFavoriteEnabled = true;
    private boolean previousEnabled = true;
    private boolean nextEnabled = true;
    private boolean autoplayEnabled = true;
    private boolean speakEnabled = true;

    public ButtonVisibility() {

    }

    /**
     * The flag arguments run addToFavorite, autoplay, next, previous, speak, which is not the
     * order the fields are declared in. Callers must follow this order or the wrong flag is set.
     * Each case copies the other four arguments and puts value in the named flag. A null type
     * throws NullPointerException.
     */
    public ButtonVisibility(ButtonType type, boolean value, boolean addToFavoriteEnabled, boolean autoplayEnabled, boolean nextEnabled,
                            boolean previousEnabled, boolean speakEnabled) {
        switch (type) {
            case ADDTOFAV_ENABLE:
                this.addToFavoriteEnabled = value;
                this.autoplayEnabled = autoplayEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.speakEnabled = speakEnabled;
                break;
            case PREVIOUS_ENABLE:
                this.addToFavoriteEnabled = addToFavoriteEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = value;
                this.speakEnabled = speakEnabled;
                break;
            case NEXT_ENABLE:
                this.addToFavoriteEnabled = addToFavoriteEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.nextEnabled = value;
                this.previousEnabled = previousEnabled;
                this.speakEnabled = speakEnabled;
                break;
            case SPEAK_ENABLE:
                this.addToFavoriteEnabled = addToFavoriteEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.speakEnabled = value;
                break;
            case AUTOPLAY_ENABLE:
                this.addToFavoriteEnabled = addToFavoriteEnabled;
                this.autoplayEnabled = value;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.speakEnabled = speakEnabled;
                break;
        }
    }

    public boolean isAddToFavoriteEnabled() {
        return addToFavoriteEnabled;
    }

    public boolean isAutoplayEnabled() {

        return autoplayEnabled;
    }

    public boolean isPreviousEnabled() {
        return previousEnabled;
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    /**
     * nextEnabled is the only flag with a setter; the others are fixed once built.
     */
    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
    }

    public boolean isSpeakEnabled() {
        return speakEnabled;
    }


}
