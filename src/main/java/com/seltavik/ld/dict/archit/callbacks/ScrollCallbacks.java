/*
 * Sends a ListItem to the host, clears it, or reads two selection indices back.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.ListItem;

public interface ScrollCallbacks {
    void updateModel(ListItem item);
    void clear();
    int getSystemSelection();
    int getPowerSelection();
}
