package com.seltavik.ld.dict.archit.callbacks;

/**
 * setEmptyState swaps the list for the contribute layout; checkRate shows the rewarded video.
 */
public interface DemoTermsCallbacks {
    void setEmptyState(boolean empty);
    void refresh();
    void checkRate();
}
