package com.seltavik.ld.dict.listener;

/**
 * Progress of the EduBank favourites sync with Firestore (AppHelper.syncFavourites).
 */
public interface SyncCallback {
    /**
     * onSyncStart and onSyncSkipped have empty defaults; complete and failed must be handled.
     */
    default void onSyncStart() {
    }

    void onSyncComplete();

    default void onSyncSkipped() {
    }

    void onSyncFailed();
}
