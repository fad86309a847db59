package com.seltavik.ld.dict.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.listener.SyncCallback;

/**
 * Syncs the EduBank with the signed-in user's Firestore favourites: the favourites not yet on the
 * server are uploaded, then the local table is reconciled with the server (AppHelper.syncFavourites).
 * The callback of the latest startSync hears the result; the service stops itself when it is done.
 */
public class SyncEdubankWithFirebaseService extends Service {

    private static SyncCallback syncCallback;

    public static void startSync(Context context, Intent intent, SyncCallback callback) {
        // Static because the started service gets only the intent; each call replaces the callback
        // for runs that have not started yet.
        syncCallback = callback;
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Captured at start, so each run reports to the callback set just before it.
        final SyncCallback callback = syncCallback;
        // Only ids with is_synced=0 are looked up and uploaded; an empty list is still handed to
        // syncFavourites.
        AppHelper.syncFavourites(DataRepository.getInstance().getTermsByIds(FavoritesManager.getInstance().getUnsyncedFavoriteIds()),
                new SyncCallback() {
                    @Override
                    public void onSyncStart() {
                        // A start does not stop the service; only a complete or failed sync does.
                        callback.onSyncStart();
                    }

                    @Override
                    public void onSyncComplete() {
                        callback.onSyncComplete();
                        // stopSelf(startId) is ignored if a newer start arrived, so the later sync
                        // keeps running.
                        stopSelf(startId);
                    }

                    @Override
                    public void onSyncFailed() {
                        callback.onSyncFailed();
                        stopSelf(startId);
                    }
                }, AppPrefs.getUserEmailId(this));
        // If the process is killed during a sync, the service is not restarted and the callback
        // hears nothing.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
