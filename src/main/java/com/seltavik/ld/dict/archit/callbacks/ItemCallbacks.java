/*
 * Reports a selected WordInfo to the host, or asks the host to clear.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordInfo;

public interface ItemCallbacks {
    void onWordSelected(WordInfo word);
    void clear();
}
