package com.seltavik.ld.dict.archit.callbacks;

/**
 * Asks the host to flip the select-all state of its list.
 */
public interface RefreshCallbacks {
    void toggleSelectAll();
}
