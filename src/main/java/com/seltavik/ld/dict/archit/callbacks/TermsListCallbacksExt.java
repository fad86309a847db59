/*
 * Extends TermsViewCallbacks with setting id and name lists, an int offset, an animation flag and
 * a list refresh.
 */
package com.seltavik.ld.dict.archit.callbacks;

import java.util.ArrayList;

public interface TermsListCallbacksExt extends TermsViewCallbacks {
    void setLists(ArrayList<String> ids, ArrayList<String> names);
    void setOffset(int offset);
    void setAnimated(boolean animated);
    void refreshList();
}
