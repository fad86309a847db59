/*
 * Hands a WordViewModel to the host, clears it, or refreshes its list.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordViewModel;

public interface TermsListCallbacks {
    void setViewModel(WordViewModel word);
    void clear();
    void refreshList();
}
