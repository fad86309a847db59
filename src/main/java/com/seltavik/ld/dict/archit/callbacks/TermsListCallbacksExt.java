package com.seltavik.ld.dict.archit.callbacks;

import java.util.ArrayList;

import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.model.Term;

/**
 * Adds to TermsViewCallbacks parallel id and name lists, a scroll offset and an animation flag.
 * The ids and names are expected to be index-aligned.
 */
public interface TermsListCallbacksExt {
    void setButtonEnabled(ButtonVisibility.ButtonType type, boolean enabled);
    void setIconEnabled(IconVisibility.IconType icon, boolean enabled);
    void setBackgroundEnabled(BackgroundFlags.BackgroundType bg, boolean enabled);
    void showTerm(Term term);
    void setLists(ArrayList<String> ids, ArrayList<String> names);
    void setTermsEnabled(boolean enabled);
    void setPosition(int position);
    void setShowAll(boolean showAll);
    void setOffset(int offset);
    void setAnimated(boolean animated);
    void clear();
    void refreshList();
}
