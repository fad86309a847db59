/*
 * Hands a WordViewModel to the host, or asks the host to clear.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordViewModel;

public interface ListCallbacks {
    void setViewModel(WordViewModel word);
    void clear();
}
