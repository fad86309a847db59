package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.model.Term;

/**
 * Per-term view state: button, icon and background toggles, plus the current term, the
 * highlighted description and the single-term mode.
 */
public interface TermsViewCallbacks {
    void setButtonEnabled(ButtonVisibility.ButtonType type, boolean enabled);
    void setIconVisible(IconVisibility.IconType icon, boolean enabled);
    void setBackgroundState(BackgroundFlags.BackgroundType bg, boolean enabled);
    void onTermLoaded(Term term);
    void showFavoriteHint(boolean enabled);
    void highlightDescription(int position);
    void setSingleTermMode(boolean showAll);
    void onWatchVideoSelected();
}
