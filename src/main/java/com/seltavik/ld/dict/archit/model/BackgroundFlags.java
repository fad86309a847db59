/*
 * Carries six on/off flags for background actions and builds each new instance from a full set of
 * current values, replacing the one flag that a BackgroundType names. Callers pass the whole
 * current state with every change, so an instance is a snapshot rather than something edited in
 * place. The only exception is nextBgEnabled, which has a setter.
 */
package com.seltavik.ld.dict.archit.model;

public class BackgroundFlags {
    public enum BackgroundType {
        ADD_TO_FAVORITE,
        SPEAK,
        PREVIOUS_BG,
        SPEAK_DEFAULT,
        NEXT_BG,
        AUTOPLAY_BG
    }

    private boolean enabled;
    /**
     * Speaking starts on; every other flag starts off.
     */
    private boolean speakEnabled = true;
    private boolean speakDefaultEnabled;
    private boolean previousBgEnabled;
    private boolean nextBgEnabled;
    private boolean autoplayBgEnabled;

    /**
     * Gives the starting state: speakEnabled true, all the rest false.
     */
    public BackgroundFlags() {

    }

    /**
     * Each case copies every argument through unchanged, except the flag named by type, which
     * takes value. For example, (SPEAK, false, true, true, false, false, false, false) yields
     * enabled true, speakEnabled false and the rest false. A null type throws NullPointerException
     * at the switch.
     */
    public BackgroundFlags(BackgroundType type, boolean value, boolean enabled, boolean speakEnabled, boolean speakDefaultEnabled,
                           boolean previousBgEnabled, boolean nextBgEnabled, boolean autoplayBgEnabled) {
        switch (type) {
            // ADD_TO_FAVORITE targets the field called enabled.
            case ADD_TO_FAVORITE:
                this.enabled = value;
                this.speakEnabled = speakEnabled;
                this.speakDefaultEnabled = speakDefaultEnabled;
                this.previousBgEnabled = previousBgEnabled;
                this.nextBgEnabled = nextBgEnabled;
                this.autoplayBgEnabled = autoplayBgEnabled;
                break;
            case SPEAK:
                this.enabled = enabled;
                this.speakEnabled = value;
                this.speakDefaultEnabled = speakDefaultEnabled;
                this.previousBgEnabled = previousBgEnabled;
                this.nextBgEnabled = nextBgEnabled;
                this.autoplayBgEnabled = autoplayBgEnabled;
                break;
            case PREVIOUS_BG:
                this.enabled = enabled;
                this.speakEnabled = speakEnabled;
                this.speakDefaultEnabled = speakDefaultEnabled;
                this.previousBgEnabled = value;
                this.nextBgEnabled = nextBgEnabled;
                this.autoplayBgEnabled = autoplayBgEnabled;
                break;
            case SPEAK_DEFAULT:
                this.enabled = enabled;
                // SPEAK_DEFAULT also turns speakEnabled off whatever the argument says, so turning
                // the default voice on or off always clears the speak flag.
                this.speakEnabled = false;
                this.speakDefaultEnabled = value;
                this.previousBgEnabled = previousBgEnabled;
                this.nextBgEnabled = nextBgEnabled;
                this.autoplayBgEnabled = autoplayBgEnabled;
                break;
            case NEXT_BG:
                this.enabled = enabled;
                this.speakEnabled = speakEnabled;
                this.speakDefaultEnabled = speakDefaultEnabled;
                this.previousBgEnabled = previousBgEnabled;
                this.nextBgEnabled = value;
                this.autoplayBgEnabled = autoplayBgEnabled;
                break;
            case AUTOPLAY_BG:
                this.enabled = enabled;
                this.speakEnabled = speakEnabled;
                this.speakDefaultEnabled = speakDefaultEnabled;
                this.previousBgEnabled = previousBgEnabled;
                this.nextBgEnabled = nextBgEnabled;
                this.autoplayBgEnabled = value;
                break;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSpeakEnabled() {
        return speakEnabled;
    }

    public boolean isSpeakDefaultEnabled() {
        return speakDefaultEnabled;
    }

    /**
     * This is the only flag that can change after construction.
     */
    public void setNextBgEnabled(boolean nextBgEnabled) {
        this.nextBgEnabled = nextBgEnabled;
    }

    public boolean isNextBgEnabled() {
        return nextBgEnabled;
    }

    public boolean isAutoplayBgEnabled() {
        return autoplayBgEnabled;
    }

    public boolean isPreviousBgEnabled() {
        return previousBgEnabled;
    }
}
