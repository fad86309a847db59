package com.seltavik.ld.dict.archit.callbacks;

/**
 * Enables or disables previous and next navigation.
 */
public interface ToggleCallbacks {
    void setPreviousEnabled(boolean enabled);
    void setNextEnabled(boolean enabled);
    void clear();
}
