package com.seltavik.ld.dict.listener;

/**
 * Told when an interstitial that DrawerAdActivity.showInterstitialAd showed has been closed.
 */
public interface AdCloseListener {
    /**
     * Called once for each close; the flag is passed by the showing code.
     */
    void onAdClosed(boolean closed);
}
