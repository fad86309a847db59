/*
 * Hands a ListItem to the host for display, or asks it to clear.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.ListItem;

public interface DetailCallbacks {
    void showDetail(ListItem item);

    void clear();
}
