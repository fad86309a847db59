package com.seltavik.ld.dict.archit.callbacks;

/**
 * setEmptyState swaps the list for the contribute layout; checkRate may show an interstitial.
 */
public interface DemoTermsCallbacks {
    void setEmptyState(boolean empty);
    void refresh();
    void checkRate();
    void watchVideo();
}
