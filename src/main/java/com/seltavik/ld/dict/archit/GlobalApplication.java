package com.seltavik.ld.dict.archit;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.database.DataRepository;

/**
 * The application class: holds the "myPref" preferences and the process-wide sync flags, opens the
 * data layer at the process's start (a screen that Android rebuilds runs before any splash), and
 * hands out the Firestore instances.
 */
public class GlobalApplication extends Application {
    /** True once the EduBank favourites have been synced with Firestore in this process. */
    public static boolean favouritesSynced = false;
    /** True while a cross-app sync has been started in this process and has not succeeded yet. */
    public static boolean crossAppSyncPending = false;
    /** True once the cross-app promotion data has been fetched. */
    public static boolean crossAppDataLoaded = false;
    public static SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so screens can read prefs from the start.
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        DataRepository.getInstance(this);
    }

    public static FirebaseFirestore getFirestore() {
        // This is the default Firebase app's instance.
        return FirebaseFirestore.getInstance();
    }

    /**
     * The cross-promotion data (app_detail/...) lives in the same store, under its own paths.
     */
    public static FirebaseFirestore getCrossAppFirestore() {
        // This is the same default instance that getFirestore() returns.
        return FirebaseFirestore.getInstance();
    }
}
