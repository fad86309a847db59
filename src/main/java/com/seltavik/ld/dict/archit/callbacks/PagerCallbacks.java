/*
 * Gives the host a WordInfo, clears it, or reads its start index and count.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordInfo;

public interface PagerCallbacks {
    void setItems(WordInfo items);
    void clear();
    int getStartIndex();
    int getCount();
}
