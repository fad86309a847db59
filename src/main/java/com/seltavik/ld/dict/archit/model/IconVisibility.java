/*
 * Holds whether each of seven icons is shown or enabled. Every new instance copies the caller's
 * current values and replaces the one icon flag that an IconType names. There are two
 * constructors. The shorter one has no argument for showTermListEnabled and leaves it at its
 * default. The longer one sets all seven flags. Setters exist only for the contribute, next,
 * autoplay and autoplay-pause flags, so the previous, nutrient and term-list flags are fixed at
 * construction.
 */
package com.seltavik.ld.dict.archit.model;

public class IconVisibility {
    public enum IconType {
        CONTRIBUTE_ICON,
        PREVIOUS_ICON,
        NEXT_ICON,
        AUTOPLAY_ICON,
        AUTOPLAYPAUSE_ICON,
        NUTRIENT_ICON,
        SHOW_TERM_LIST_ICON
    }

    /**
     * Contribute, previous and next start on; autoplay, autoplay-pause and nutrient start off.
     */
    private boolean contributeEnabled = true;
    private boolean previousEnabled = true;
    private boolean nextEnabled = true;
    private boolean autoplayEnabled = false;
    private boolean autoplayPauseEnabled = false;
    private boolean nutrientEnabled = false;
    /**
     * Starts false and is set only by the nine-argument constructor.
     */
    private boolean showTermListEnabled;

    /**
     * Gives the starting state: contribute, previous and next on, all other flags off.
     */
    public IconVisibility() {}

    /**
     * Argument order is contribute, previous, autoplay, next, autoplayPause, nutrient. Each case
     * copies the others and stores value in the flag named by type. showTermListEnabled is never
     * assigned here, so it stays false. SHOW_TERM_LIST_ICON matches no case, so with that type
     * every field keeps its default and the other arguments are ignored. A null type throws
     * NullPointerException.
     */
    public IconVisibility(IconType type, boolean value, boolean contributeEnabled, boolean previousEnabled,
                          boolean autoplayEnabled, boolean nextEnabled, boolean autoplayPauseEnabled, boolean nutrientEnabled) {
        switch (type) {
            case CONTRIBUTE_ICON:
                this.contributeEnabled = value;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                break;
            case PREVIOUS_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = value;
                this.nutrientEnabled = nutrientEnabled;
                break;
            case NEXT_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = value;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                break;
            case AUTOPLAY_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = value;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                break;
            case AUTOPLAYPAUSE_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = value;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                break;
            case NUTRIENT_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = value;
                break;
        }
    }

    /**
     * Same argument order as the shorter constructor, with showTermListEnabled added at the end.
     * Here all seven types have a case, so SHOW_TERM_LIST_ICON stores value in
     * showTermListEnabled. For example, (AUTOPLAY_ICON, true, true, true, false, true, false,
     * false, true) gives autoplay true, autoplay-pause false, term list true, contribute, previous
     * and next true, and nutrient false.
     */
    public IconVisibility(IconType type, boolean value, boolean contributeEnabled, boolean previousEnabled,
                          boolean autoplayEnabled, boolean nextEnabled, boolean autoplayPauseEnabled, boolean nutrientEnabled,
                          boolean showTermListEnabled) {
        switch (type) {
            case CONTRIBUTE_ICON:
                this.contributeEnabled = value;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                this.showTermListEnabled = showTermListEnabled;
                break;
            case PREVIOUS_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = value;
                this.nutrientEnabled = nutrientEnabled;
                this.showTermListEnabled = showTermListEnabled;
                break;
            case NEXT_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = value;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                this.showTermListEnabled = showTermListEnabled;
                break;
            case AUTOPLAY_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = value;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                this.showTermListEnabled = showTermListEnabled;
                break;
            case AUTOPLAYPAUSE_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = value;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                this.showTermListEnabled = showTermListEnabled;
                break;
            case NUTRIENT_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = value;
                this.showTermListEnabled = showTermListEnabled;
                break;
            case SHOW_TERM_LIST_ICON:
                this.contributeEnabled = contributeEnabled;
                this.autoplayEnabled = autoplayEnabled;
                this.autoplayPauseEnabled = autoplayPauseEnabled;
                this.nextEnabled = nextEnabled;
                this.previousEnabled = previousEnabled;
                this.nutrientEnabled = nutrientEnabled;
                this.showTermListEnabled = value;
                break;
        }
    }

    public boolean isContributeEnabled() {
        return contributeEnabled;
    }

    /**
     * Unlike the constructors, these setters change one flag on an existing instance, so other
     * holders of the same object see the change.
     */
    public void setContributeEnabled(boolean contributeEnabled) {
        this.contributeEnabled = contributeEnabled;
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
    }

    public boolean isPreviousEnabled() {
        return previousEnabled;
    }

    public boolean isAutoplayEnabled() {
        return autoplayEnabled;
    }

    /**
     * autoplay and autoplay-pause are separate flags; no code here keeps them from both being true
     * or both false.
     */
    public void setAutoplayEnabled(boolean autoplayEnabled) {
        this.autoplayEnabled = autoplayEnabled;
    }

    public boolean isAutoplayPauseEnabled() {
        return autoplayPauseEnabled;
    }

    public void setAutoplayPauseEnabled(boolean autoplayPauseEnabled) {
        this.autoplayPauseEnabled = autoplayPauseEnabled;
    }

    public boolean isNutrientEnabled() {
        return nutrientEnabled;
    }

    public boolean isShowTermListEnabled() {
        return showTermListEnabled;
    }
}
