package com.seltavik.ld.dict.archit.callbacks;

/**
 * showEmptyState swaps the list for the contribute layout; checkRate may show an interstitial.
 */
public interface DemoTermsCallbacks {
    void showEmptyState(boolean empty);
    void clear();
    void checkRate();
}
