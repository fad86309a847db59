package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.model.Term;

/**
 * Per-term view state: button, icon and background toggles, plus the current term, its position
 * and the show-all mode.
 */
public interface TermsViewCallbacks {
    void setButtonEnabled(ButtonVisibility.ButtonType type, boolean enabled);
    void setIconEnabled(IconVisibility.IconType icon, boolean enabled);
    void setBackgroundEnabled(BackgroundFlags.BackgroundType bg, boolean enabled);
    void showTerm(Term term);
    void setTermsEnabled(boolean enabled);
    void setPosition(int position);
    void setShowAll(boolean showAll);
    void clear();
}
