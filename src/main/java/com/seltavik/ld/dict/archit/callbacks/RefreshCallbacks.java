package com.seltavik.ld.dict.archit.callbacks;

/**
 * Asks the host to reload its content.
 */
public interface RefreshCallbacks {
    void refresh();
}
