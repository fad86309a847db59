package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordInfo;

/**
 * Reflects the audio and nutrient settings toggles for a word.
 */
public interface SettingsCallbacks {
    void setWord(WordInfo word);
    void setSoundEnabled(boolean enabled);
    void setAutoplayEnabled(boolean enabled);
    void setSpeakEnabled(boolean enabled);
    void setNutrientEnabled(boolean enabled);
    void clear();
}
