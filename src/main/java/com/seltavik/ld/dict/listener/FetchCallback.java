package com.seltavik.ld.dict.listener;

/**
 * Progress of the cross-app details fetch (AppHelper.fetchAppDetails).
 */
public interface FetchCallback {
    /**
     * Empty default, so listeners need only handle the three outcomes.
     */
    default void onFetchStarted() {
    }

    void onFetchSuccess();

    void onNoData();

    void onFetchFailed();
}
