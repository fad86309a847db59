/*
 * Passes a WordInfo to showInputs, switches four separately numbered controls on or off with one
 * setter each, and clears the host.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordInfo;

public interface SettingsCallbacks {
    void showInputs(WordInfo word);
    void setFirstEnabled(boolean enabled);
    void setSecondEnabled(boolean enabled);
    void setThirdEnabled(boolean enabled);
    void setFourthEnabled(boolean enabled);
    void clear();
}
