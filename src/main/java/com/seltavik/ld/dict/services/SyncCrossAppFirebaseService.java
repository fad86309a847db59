/*
 * Starts the cross-app fetch for this app's id and language, passing the app_list rows already
 * stored, and stops itself once the fetch reports success, no data or failure. startSync must set
 * the static fields before the service starts, because onStartCommand reads them.
 */
package com.seltavik.ld.dict.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.listener.FetchCallback;

/**
 * Fetches this app's cross-promotion list from the cross-app Firestore into the database
 * (AppHelper.fetchAppDetails), then stops; the caller's FetchCallback hears how it went.
 */
public class SyncCrossAppFirebaseService extends Service {
    /**
     * The app id passed to fetchAppDetails for every fetch.
     */
    private static final int APP_ID = 243;
    private static String language;
    /**
     * Static and shared by every start; a later startSync overwrites the callback and language of
     * an earlier one.
     */
    private static FetchCallback callback;

    public static void startSync(Context context, Intent intent, String language, FetchCallback callback) {
        SyncCrossAppFirebaseService.language = language;
        SyncCrossAppFirebaseService.callback = callback;
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Copied now, so this fetch reports to the callback current when it began even if
        // startSync runs again.
        final FetchCallback listener = callback;
        AppHelper.fetchAppDetails(APP_ID, language, FavoritesManager.getInstance().getAppList(), new FetchCallback() {
            @Override
            public void onFetchSuccess() {
                listener.onFetchSuccess();
                // stopSelf(startId) stops the service only if no newer start request has arrived
                // since this one.
                stopSelf(startId);
            }

            @Override
            public void onNoData() {
                listener.onNoData();
                stopSelf(startId);
            }

            @Override
            public void onFetchFailed() {
                listener.onFetchFailed();
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY: if the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
