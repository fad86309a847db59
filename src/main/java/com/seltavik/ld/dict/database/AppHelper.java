/*
 * Static helpers for the app's screens: toasts and connectivity checks, the daily term
 * notification, a tracked image download, Firestore sync of the user's favourites, the cross-app
 * listing cache, the rating dialog, analytics, and small view, date and string utilities. Several
 * methods share the "myPref" preferences file: the download id, the extraction flag and the rating
 * stop date all live there. Favourites flow from the local store to the user's
 * favourite_collection in syncFavourites and then back through reconcileFavourites, and
 * saveWordContribution and removeWordContribution keep single documents in step under the same
 * document names. fetchAppDetails reads one mapping document and then one detail document per
 * listed app, saving each and counting completions until the last one fires the success callback.
 * The analytics-backed instance methods rely on getInstance having run first, because that call is
 * what sets the analytics object.
 */
package com.seltavik.ld.dict.database;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.Placeholder;
import com.seltavik.ld.dict.listener.AnimationCallback;
import com.seltavik.ld.dict.listener.FetchCallback;
import com.seltavik.ld.dict.listener.SyncCallback;
import com.seltavik.ld.dict.model.AppInfo;
import com.seltavik.ld.dict.model.AppListItem;
import com.seltavik.ld.dict.model.ContributionData;
import com.seltavik.ld.dict.model.PendingContribution;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.ContributeTask;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * Nearly everything is static. The one instance matters only for the analytics logging methods,
 * which read the static analytics field set by getInstance.
 */
public class AppHelper {

    /**
     * Lazily created singleton. It stays null until the first getInstance call.
     */
    private static AppHelper instance;
    /**
     * Set once, together with instance, from the context passed to the first getInstance call. It
     * stays null if the logging methods run before that.
     */
    private static FirebaseAnalytics analytics;

    /**
     * Only the first call creates the instance and binds analytics to ctx. Later calls return the
     * same object and ignore their ctx argument.
     */
    public static AppHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new AppHelper();
            analytics = FirebaseAnalytics.getInstance(ctx);
        }
        return instance;
    }


    /**
     * A null or zero-length message shows nothing. A message made only of spaces is still shown,
     * because the text is not trimmed. The toast is centred vertically instead of sitting at the
     * platform's default position.
     */
    public static void showToast(Context ctx, String msg, int duration) {
        if (msg != null && !msg.equalsIgnoreCase("")) {
            Toast toast = Toast.makeText(ctx, msg, duration);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }


    /**
     * Reads SplashActivity's static launchState and starts the splash only when it is 0, so
     * calling this from several screens is harmless once that value has changed. NEW_TASK with
     * CLEAR_TOP brings an existing splash forward in its task and clears the activities above it,
     * instead of stacking a new copy.
     */
    public static void launchSplashIfNeeded(Activity activity) {
        if (SplashActivity.launchState == 0) {
            Intent intent = new Intent().setClass(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

    }


    private static Thread.UncaughtExceptionHandler crashLogger;

    /**
     * Replaces the process-wide default handler. Uncaught exceptions are printed and then passed
     * on to the handler that was in place at the first call, if any. The logger is made once, so
     * repeated calls do not stack loggers on each other.
     */
    public static void installCrashLogger() {
        if (crashLogger == null) {
            // The previous default handler is captured only on the first call. Later calls reuse
            // the logger built then, so a handler installed in between is not chained.
            final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            crashLogger = new Thread.UncaughtExceptionHandler() {

                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    throwable.printStackTrace();
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, throwable);
                    }
                }
            };
        }
        // This runs on every call, not just the first. A repeat call therefore puts the logger
        // back over any default handler set since.
        Thread.setDefaultUncaughtExceptionHandler(crashLogger);
    }


    /**
     * Returns true only when there is an active network and it reports connected. Unlike
     * checkNetworkAndNotify it never shows anything and does not guard against exceptions.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Same test as isNetworkAvailable, but it optionally explains a failure with a toast. Any
     * exception, for example unboxing a null isNotify when offline, is caught and the result stays
     * false.
     */
    public static Boolean checkNetworkAndNotify(Context ctx, Boolean isNotify, String msg) {
        Boolean status = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                status = true;
            } else {
                if (isNotify) {
                    // A null or blank msg falls back to the checknetwork string resource. Any
                    // other text is shown as given.
                    Toast toast = Toast.makeText(ctx, (msg == null || msg.trim().equals(""))
                            ? ctx.getResources().getString(R.string.checknetwork) : msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * Posts text under notificationID, the id of the term it tells of, so a repeated id replaces
     * the earlier notification; a tap opens that term through the splash and Home. On Android O
     * and above the channel is created on every call. Creating an existing channel id again keeps
     * one channel.
     */
    public static void showDailyNotification(Context context, String notification, int notificationID) {
        // The term id is also the request code, so each term gets its own PendingIntent. With
        // flags 0, an existing match for the same id is returned as is, and its extras already
        // carry that id. The splash receives fromWOD true and wordsid set to the id.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationID, new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fromWOD", true).putExtra("wordsid", notificationID), 0);

        // The same id names both the channel created below and the channel the builder posts to.
        // On O and above the two must match, or the notification has no channel.
        final String CHANNEL_ID = "dict_daily_notifications";

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = context.getResources().getString(R.string.app_name) + " Daily Notifications";
            String description = "Term of the day to make you dive into the sea of knowledge!";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // IMPORTANCE_DEFAULT, lights in blue and vibration apply to the channel. Settings
            // given here do not alter a channel that already exists.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }


        // BigTextStyle repeats the text so that long terms can expand in the shade. Collapsed, the
        // same text shows on one line under the app name as title.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(getNotificationIcon())
                        .setContentIntent(contentIntent)
                        .setContentTitle((CharSequence) context.getString(R.string.app_name))
                        .setContentText(notification)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(notification));

        // Only the large icon sits inside this try. If loading it fails, the notification is still
        // built and posted, just without that icon.
        try {
            Bitmap bmp;
            // On O and above the icon comes from PackageManager through getAppIconBitmap, which
            // can flatten an adaptive icon. Below O the launcher mipmap is decoded directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bmp = getAppIconBitmap(context.getPackageManager(), context.getPackageName());
            } else {
                bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            }
            mBuilder.setLargeIcon(bmp);
        } catch (Exception e) {
            e.printStackTrace();
        }


        mNotificationManager.notify(notificationID, mBuilder.build());
    }


    /**
     * From Lollipop the small icon is the dedicated logo_notification drawable. Older versions
     * fall back to the launcher mipmap.
     */
    public static int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.logo_notification;
        } else {
            return R.mipmap.ic_launcher;
        }
    }


    /**
     * Starts one DownloadManager job for the image archive, unless a tracked download is still
     * active or the extraction flag is set. In that case it only shows msg_downloading_progress.
     * The file goes into the app's external files directory under the fixed name dbimages.zip.
     */
    public static void startImageDownload(Context context) {
        if (!isDownloadInProgress(context) && !isExtracting(context)) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(
                        "myPref", Context.MODE_PRIVATE);
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://downloads.example/images/pet_animal.zip"));
                request.setDescription("Images");
                request.setTitle(context.getString(R.string.app_name));
                request.setDestinationInExternalFilesDir(context,
                        null, "dbimages.zip");


                // enqueue returns the system's id for the job. It is saved under downloadId,
                // replacing any earlier id, which is what lets isDownloadInProgress find this job
                // later.
                long downloadId = dm.enqueue(request);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("downloadId", downloadId);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, R.string.msg_downloading_progress, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Looks up the last saved downloadId in DownloadManager. With no id saved the filter uses 0.
     * An empty cursor means the result stays false.
     */
    public static boolean isDownloadInProgress(Context context) {
        boolean isDownloading = false;
        SharedPreferences prefs = context.getSharedPreferences(
                "myPref", Context.MODE_PRIVATE);
        try {

            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(prefs.getLong("downloadId", 0));

            Cursor cursor = dm.query(q);
            if (cursor.moveToFirst()) {
                int status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // Paused, pending and running all count as in progress, so a stalled job still
                // blocks a new start. Successful and failed jobs do not count.
                if (DownloadManager.STATUS_PAUSED == cursor.getInt(status) ||
                        DownloadManager.STATUS_PENDING == cursor.getInt(status) ||
                        DownloadManager.STATUS_RUNNING == cursor.getInt(status)) {
                    isDownloading = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDownloading;
    }


    /**
     * Reads the isExtracting flag from the same myPref file. An absent flag counts as false.
     */
    public static boolean isExtracting(Context context) {
        boolean isExtracting = false;
        SharedPreferences prefs = context.getSharedPreferences(
                "myPref", Context.MODE_PRIVATE);
        if (prefs.getBoolean("isExtracting", false)) {
            isExtracting = true;
        }
        return isExtracting;
    }


    /**
     * Does nothing when offline or when nothing is pending. The network check passes false, so no
     * toast appears.
     */
    public static void uploadPendingContributions(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "myPref", Context.MODE_PRIVATE);

        ArrayList<PendingContribution> pendingContributionsList = FavoritesManager.getInstance().getPendingContributions();
        // With no saved address, "abcd" is what gets passed to ContributeTask.
        String emailId = prefs.getString("useremailid", "abcd");
        if (AppHelper.checkNetworkAndNotify(context, false, null) && pendingContributionsList != null &&
                pendingContributionsList.size() > 0) {
            System.out.println("Contribution started from DB, count:" + pendingContributionsList.size() +
                    " name:" + pendingContributionsList.get(0).getName());
            // Only the first pending item is handed to a ContributeTask in this call. The rest of
            // the list is not touched here.
            new ContributeTask(context, pendingContributionsList.get(0), emailId, true).execute();
        }
    }


    /**
     * Pushes the given terms to the user's favourite_collection in one batch, then reconciles the
     * local table with the server. onSyncStart is always called first. With no signed-in user
     * only onSyncFailed follows. A null or empty list skips the upload and goes straight to
     * reconciliation.
     */
    public static void syncFavourites(ArrayList<Term> termArrayList, final SyncCallback callback, final String emailId) {
        callback.onSyncStart();
        String userId = getUserId();
        if (userId != null) {
            final String userID = userId;
            final FirebaseFirestore firestore = GlobalApplication.getFirestore();
            WriteBatch batch = firestore.batch();

            final String collectionName = "entity_master";
            if (termArrayList != null && termArrayList.size() > 0) {
                for (int i = 0; i < termArrayList.size(); i++) {
                    // The document name is entity_master_ followed by the term id, so id 42
                    // becomes entity_master_42. saveWordContribution and removeWordContribution
                    // build the same name, so all three address one document per term.
                    String docName = collectionName + "_" + termArrayList.get(i).getId();
                    final ContributionData contributeModel = new ContributionData();
                    contributeModel.setEntityId(termArrayList.get(i).getId());
                    contributeModel.setEntityName(termArrayList.get(i).getName());
                    contributeModel.setCategoryId(termArrayList.get(i).getCategoryId());
                    contributeModel.setCollectionName(collectionName);
                    contributeModel.setEmailId(emailId);
                    contributeModel.setAppId("243");

                    final Map<String, Object> contributionData = contributeModel.toMap();
                    // batch.set replaces any existing document with the same name, so re-uploading
                    // a favourite does not create duplicates. Nothing reaches the server until
                    // commit.
                    batch.set(firestore.collection("user_contribution")
                            .document("dict").collection("user_collection")
                            .document(userID).collection("favourite_collection").document(docName), contributionData);

                }
                // Firebase Task listeners run on the main thread by default. The reconciliation
                // they start moves its database work off that thread itself.
                batch.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A successful commit is only logged. The sync callback is reported later,
                        // by reconcileFavourites.
                        if (task.isSuccessful()) {
                            System.out.println("Data saved non sync ids");
                        } else {
                            System.out.println("Data not saved :" + task.getException());
                            callback.onSyncFailed();
                            return;
                        }
                        // Reconciliation runs only after the batch commit succeeded, so a
                        // failed upload cannot remove local favourites the server does not
                        // hold.
                        reconcileFavourites(userID, firestore, callback);
                    }
                });

            } else {
                // With nothing to upload, the server list is read directly. This path still
                // removes local favourites that have no server document.
                reconcileFavourites(userID, firestore, callback);
            }
        } else {
            // Without a signed-in user there is no server path to use, so the sync ends after
            // onSyncStart with only this failure.
            callback.onSyncFailed();
        }
    }


    /**
     * Brings the local favourites table in line with the user's favourite_collection on the
     * server. Server documents are added or updated locally, and local ids with no server document
     * are removed. Failure of the read or of scheduling the work reports onSyncFailed. Success
     * reports onSyncComplete on the main thread.
     */
    private static void reconcileFavourites(final String userID, final FirebaseFirestore firestore, final SyncCallback callback) {
        // The path has the same shape as the one syncFavourites writes to, so the read sees the
        // documents just committed.
        firestore.collection("user_contribution")
                .document("dict").collection("user_collection").document(userID)
                .collection("favourite_collection").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull final Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            try {
                                // Each successful read gets a fresh single-thread executor. This
                                // keeps the local table updates off the main thread, where this
                                // listener runs.
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (QueryDocumentSnapshot document : task.getResult()) {
                                            // entity_id may arrive as a number or a string.
                                            // toString then parseInt accepts either, so 42L and
                                            // "42" both become 42.
                                            int entityId = Integer.parseInt(document.get("entity_id").toString());
                                            // A server favourite already stored locally is
                                            // updated. One that is missing is added through
                                            // addFavorite with 0 as its first argument.
                                            if (FavoritesManager.getInstance().isFavorite(entityId)) {
                                                FavoritesManager.getInstance().updateFavourite(entityId);
                                            } else {
                                                FavoritesManager.getInstance().addFavorite(0, entityId);
                                            }
                                        }
                                        // local favourites missing on the server are removed
                                        ArrayList<Integer> entityIds = FavoritesManager.getInstance().getFavoriteIds();
                                        // The flag is declared once outside the loop. Each local
                                        // id therefore has to set it again, either through the
                                        // matching scan or through the empty-result check below.
                                        boolean removeFavourites = false;
                                        // Example: server ids {5, 7} and local ids [7, 9]. For 7,
                                        // doc 5 sets the flag true, then doc 7 sets it false and
                                        // breaks, so 7 is kept. For 9, no document matches, so the
                                        // flag ends true and 9 is removed.
                                        for (int i = 0; i < entityIds.size(); i++) {
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                int entityId = Integer.parseInt(document.get("entity_id").toString());
                                                // entityId is an int, so the Integer from the list
                                                // is unboxed. The comparison is by value, not by
                                                // reference.
                                                if (entityIds.get(i) == entityId) {
                                                    removeFavourites = false;
                                                    break;
                                                } else {
                                                    removeFavourites = true;
                                                }
                                            }

                                            // With no server documents the inner loop never runs,
                                            // and the flag would keep the previous id's value.
                                            // This forces removal of every local id in that case.
                                            if (task.getResult().size() == 0) {
                                                removeFavourites = true;
                                            }


                                            if (removeFavourites) {
                                                // Checks that the id is still a favourite before
                                                // removing it. The removal log line prints either
                                                // way.
                                                if (FavoritesManager.getInstance().isFavorite(entityIds.get(i))) {
                                                    FavoritesManager.getInstance().removeFavorite(entityIds.get(i));
                                                }
                                                System.out.println("saved data removed: " + entityIds.get(i));
                                            } else {
                                                System.out.println("data Found in db: " + entityIds.get(i));
                                            }
                                        }

                                        // Static marker set once the local table matches the
                                        // server. It is set before the delayed callback is posted.
                                        GlobalApplication.favouritesSynced = true;

                                        // The work above runs on a background executor, so the
                                        // completion callback is handed back to the main looper
                                        // with a 200 ms delay. Callers can then update views from
                                        // onSyncComplete.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                System.out.println("Favourites Refresh called");
                                                callback.onSyncComplete();
                                            }
                                        }, 200);
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onSyncFailed();

                            }
                        } else {
                            System.out.println("Error getting documents: " + task.getException());
                            callback.onSyncFailed();
                        }
                    }
                });

    }


    /**
     * Single-document version of the upload in syncFavourites, with the same fields and document
     * name. It runs fire-and-forget: the outcome is only logged, and with no signed-in user
     * nothing is sent.
     */
    public static void saveWordContribution(Term term, String emailId) {
        String userId = getUserId();
        if (userId != null) {
            try {
                final FirebaseFirestore firestore = GlobalApplication.getFirestore();
                final String collectionName = "entity_master";
                String docName = collectionName + "_" + term.getId();
                final ContributionData contributeModel = new ContributionData();
                contributeModel.setEntityId(term.getId());
                contributeModel.setEntityName(term.getName());
                contributeModel.setCategoryId(term.getCategoryId());
                contributeModel.setCollectionName(collectionName);
                contributeModel.setEmailId(emailId);
                contributeModel.setAppId("243");

                final Map<String, Object> contributionData = contributeModel.toMap();
                firestore.collection("user_contribution")
                        .document("dict").collection("user_collection")
                        .document(userId).collection("favourite_collection")
                        .document(docName).set(contributionData)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    System.out.println("Data saved word..");
                                } else {
                                    System.out.println("Data not saved :" + task.getException());
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Deletes the document saveWordContribution writes for this entity id. Firestore treats
     * deleting a document that does not exist as a success, so the log shows success in that case
     * too.
     */
    public static void removeWordContribution(int entityId) {
        String userId = getUserId();
        if (userId != null) {
            try {
                final FirebaseFirestore firestore = GlobalApplication.getFirestore();
                final String collectionName = "entity_master";
                String docName = collectionName + "_" + entityId;
                firestore.collection("user_contribution")
                        .document("dict").collection("user_collection")
                        .document(userId).collection("favourite_collection")
                        .document(docName).delete()
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    System.out.println("Data saved word removed");
                                } else {
                                    System.out.println("Data not saved :" + task.getException());
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns null when nobody is signed in or when any exception occurs. The sync and
     * contribution methods treat null as "skip the server work".
     */
    public static String getUserId() {
        String userId = null;
        try {
            if (FirebaseAuth.getInstance() != null) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    userId = user.getUid();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }


    /**
     * Renders the view at its current size onto an ARGB_8888 bitmap. A view that has not been laid
     * out yet has width or height 0, and Bitmap.createBitmap rejects that with an
     * IllegalArgumentException.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view != null) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The background is painted first, or plain white when the view has none, so
            // transparent areas come out white instead of clear. The view is then drawn on top.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }


    /**
     * Empty; calling it has no effect.
     */
    public void onResume(Context c) {

    }


    /**
     * Empty; calling it has no effect.
     */
    public void onPause(Context c) {

    }


    /**
     * Empty; no event is sent. Event logging goes through logEvent instead.
     */
    public void onTrackEvent(String eventName) {

    }


    /**
     * Empty; no screen view is recorded.
     */
    public void onTrackScreen(String screenName) {

    }


    /**
     * Spaces become underscores before sending, so "Open Term" is logged as "Open_Term". The event
     * carries an empty bundle. A NullPointerException from calling this before getInstance is
     * caught and only printed.
     */
    public void logEvent(String eventName) {
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(eventName.replaceAll(" ", "_"), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the standard select_content event. itemId fills both ITEM_ID and ITEM_NAME.
     */
    public void logSelectContent(String contentType, String itemId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemId);
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void showAppRateDialog(final Activity activity) {
        // Reads the stop date from myPref. The editor made here is shared by the
        // later-and-feedback button handlers.
        final SharedPreferences prefs = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // The key name contains spaces and must match the one scheduleRateReminder writes. The
        // default of 0 means the dialog is due on the very first check.
        long stopRate = prefs.getLong("stop apprater for days", 0);
        // The dialog shows once today's local midnight reaches the stored stop date. After a 1-day
        // snooze the stop date is tomorrow's midnight, and tomorrow's getTodayMillis equals it, so
        // the dialog shows again from that day on.
        if (stopRate <= getTodayMillis()) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_app_rate);

            final TextView rateTitle = (TextView) dialog.findViewById(R.id.rateTitle);
            final TextView rateMsg = (TextView) dialog.findViewById(R.id.rateMsg);
            rateTitle.setText(activity.getString(R.string.rate_us));
            rateMsg.setText(activity.getString(R.string.appirater_msg_1));


            final Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
            btnRate.setText(activity.getString(R.string.rate) + " " + activity.getString(R.string.app_name));
            btnRate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rating snoozes the dialog for 30 days and then opens the app's store page
                    // through a plain ACTION_VIEW intent. The launch counters are left alone on
                    // this path.
                    scheduleRateReminder(30, prefs);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    dialog.dismiss();
                }
            });


            final Button btnRemindLater = (Button) dialog.findViewById(R.id.btnLater);
            btnRemindLater.setText(activity.getString(R.string.remind_me_later_app_rater_text));
            btnRemindLater.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remind-later snoozes for 7 days and restarts the launch_count and
                    // date_firstlaunch counters. apply commits both puts together.
                    scheduleRateReminder(7, prefs);
                    editor.putLong("launch_count", 0);
                    editor.putLong("date_firstlaunch", System.currentTimeMillis());
                    editor.apply();
                    dialog.dismiss();
                }
            });


            final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            btnCancel.setText(activity.getString(R.string.feedback_matters));
            btnCancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The feedback button snoozes for only 1 day, restarts the counters and opens
                    // an email chooser with the fixed address and subject. The editor is applied
                    // after the chooser starts.
                    scheduleRateReminder(1, prefs);
                    editor.putLong("launch_count", 0);
                    editor.putLong("date_firstlaunch", System.currentTimeMillis());

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@dictionary-app.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                            activity.getString(R.string.subject_prefix_android_text) + " "
                                    + activity.getString(R.string.app_name));
                    emailIntent.setType("message/rfc822");
                    v.getContext().startActivity(Intent.createChooser(emailIntent, "Send Email"));
                    editor.apply();

                    dialog.dismiss();

                }
            });
            // Not cancelable: back presses and taps outside do not dismiss it, so the user must
            // press one of the three buttons, and each of them sets a new stop date.
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    /**
     * Stores and returns local midnight of the day that lies the given number of days ahead. For
     * example, called at 14:30 with 7, c1 lands seven days later at 14:30. Formatting it as
     * dd/MM/yyyy and parsing it back drops the time of day. The value is written through
     * GlobalApplication.prefs under the key showAppRateDialog reads.
     */
    public static long scheduleRateReminder(int days, SharedPreferences prefs) {
        long stopUntil = 0;
        SharedPreferences.Editor editor = GlobalApplication.prefs.edit();
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, days);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        String todayDT = dateFormat.format(c.getTime());
        String futureDT = dateFormat.format(c1.getTime());
        try {
            Date futureDate = dateFormat.parse(futureDT);
            long todayTime = dateFormat.parse(todayDT).getTime();
            stopUntil = futureDate.getTime();
            editor.putLong("stop apprater for days", stopUntil);
            editor.apply();
            System.out.print("" + todayTime + stopUntil);
        } catch (Exception e) {
            System.out.println(e);
        }
        return stopUntil;
    }


    /**
     * Returns the first non-null of display name, email and phone number. It returns null when
     * none is set or nobody is signed in.
     */
    public static String getUserName() {
        FirebaseUser user = null;
        if (FirebaseAuth.getInstance() != null) {
            user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                if (user.getDisplayName() != null) {
                    return user.getDisplayName();
                } else if (user.getEmail() != null) {
                    return user.getEmail();
                } else if (user.getPhoneNumber() != null) {
                    return user.getPhoneNumber();
                }
            }
        }
        return null;

    }


    /**
     * Returns the signed-in user's photo URI as a string, or null when there is no user or no
     * photo.
     */
    public static String getUserPhotoUrl() {
        FirebaseUser user = null;
        String userPhotoUrl = null;
        if (FirebaseAuth.getInstance() != null) {
            user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                if (user.getPhotoUrl() != null) {
                    userPhotoUrl = user.getPhotoUrl().toString();
                }
            }
        }
        System.out.println("User Image:" + userPhotoUrl);
        return userPhotoUrl;

    }


    /**
     * Offline, nothing opens, and checkNetworkAndNotify shows the default checknetwork toast.
     * Online, the page opens in a Custom Tab whose toolbar colours come from headerColor and
     * darkHeaderColor, with the page title shown.
     */
    public static void openCustomTab(Context context, String url) {
        if (checkNetworkAndNotify(context, true, null)) {
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.headerColor));
            intentBuilder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.darkHeaderColor));
            intentBuilder.setShowTitle(true);


            CustomTabsIntent customTabsIntent = intentBuilder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        }
    }


    public static void fetchAppDetails(final int appId, final String language,
                                             final List<AppListItem> listItems,
                                             final FetchCallback callback) {
        // onFetchStarted is reported before any read. Every later outcome arrives through
        // onNoData, onFetchSuccess or onFetchFailed.
        callback.onFetchStarted();
        // Uses the cross-app Firestore instance rather than the one used for favourites.
        final FirebaseFirestore firestore = GlobalApplication.getCrossAppFirestore();

        // The previously saved app list is cleared on its own background executor. A failure there
        // is only logged and does not stop the fetch.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FavoritesManager.getInstance().clearAppList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The mapping document lives at /app_detail/<appId>/mapping/app_list. It lists app ids by
        // section, together with the section intervals.
        firestore.document("/app_detail/" + appId + "/mapping/app_list").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    // Completion counter owned by this listener. The nested detail callbacks
                    // increment it, and it is reset before the detail reads start.
                    int completedCount;
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        try {
                            // getResult throws when the read failed. That lands in the outer
                            // catch, which reports onFetchFailed.
                            final DocumentSnapshot documentSnapshot = task.getResult();
                            final AppInfo appListModel = new AppInfo();
                            appListModel.setAppId(appId);

                            // Firestore returns integer arrays as lists of Long. A missing field
                            // gives null, and that section is then simply left out.
                            ArrayList<Long> factFileList = (ArrayList<Long>) documentSnapshot.get("app_list_factfile");
                            ArrayList<Long> flyerList = (ArrayList<Long>) documentSnapshot.get("app_list_flyer");
                            ArrayList<Long> featuredAppList = (ArrayList<Long>) documentSnapshot.get("app_list_featured");
                            ArrayList<Long> moreGameList = (ArrayList<Long>) documentSnapshot.get("app_list_more_games");
                            // A missing interval becomes 0. Otherwise its string form is parsed,
                            // so 3L becomes "3" and then 3. A value that is not an integer string
                            // throws here and ends in onFetchFailed.
                            final int featuredInterval = documentSnapshot.get("featured_interval") == null ? 0 :
                                    Integer.parseInt(String.valueOf(documentSnapshot.get("featured_interval")));
                            appListModel.setFeaturedInterval(featuredInterval);
                            final int factfileInterval = documentSnapshot.get("factfile_interval") == null ? 0 :
                                    Integer.parseInt(String.valueOf(documentSnapshot.get("factfile_interval")));
                            appListModel.setFactfileInterval(factfileInterval);
                            final int flyerInterval = documentSnapshot.get("flyer_interval") == null ? 0 :
                                    Integer.parseInt(String.valueOf(documentSnapshot.get("flyer_interval")));
                            appListModel.setFlyerInterval(flyerInterval);

                            // union of the lists while preserving the order
                            final ArrayList<Long> appList = new ArrayList<>();
                            if (factFileList != null) {
                                appList.addAll(factFileList);
                            }
                            // Each later list first removes its ids and then appends them, so
                            // every id appears once, at the position set by the last list that
                            // holds it. For example, factfile [1, 2, 3] and featured [2, 4] give
                            // [1, 3, 2, 4].
                            if (featuredAppList != null) {
                                appList.removeAll(featuredAppList);
                                appList.addAll(featuredAppList);
                            }
                            if (flyerList != null) {
                                appList.removeAll(flyerList);
                                appList.addAll(flyerList);
                            }
                            if (moreGameList != null) {
                                appList.removeAll(moreGameList);
                                appList.addAll(moreGameList);
                            }
                            // With an empty union no detail reads start, and onNoData is
                            // called.
                            if (appList.size() == 0) {
                                callback.onNoData();
                            } else {
                                completedCount = 0;
                                // The total is fixed before any detail read starts. The counter is
                                // compared against this value, not against the live list.
                                final int totalCount = appList.size();
                                // A null or empty language falls back to english. The value is
                                // lowercased in the path, so "English" reads the same document as
                                // "english".
                                String languageVal = "english";
                                if (language != null && !language.equalsIgnoreCase("")) {
                                    languageVal = language;
                                }
                                for (int appCount = 0; appCount < appList.size(); appCount++) {
                                    // For app id 12 and language english, the path is
                                    // /app_detail/12/localized_detail/english.
                                    String url = "/app_detail/" + appList.get(appCount)
                                            + "/localized_detail/"
                                            + languageVal.toLowerCase();
                                    System.out.println("Sync path:" + url);
                                    firestore.document(url).get()
                                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull final Task<DocumentSnapshot> task) {
                                                    try {
                                                        // Parsing and saving each detail document runs on
                                                        // its own new single-thread executor, off the main
                                                        // thread where the listener fires.
                                                        Executors.newSingleThreadExecutor().execute(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                // A failed read, or any missing field below, throws
                                                                // and is caught by the catch that closes this try.
                                                                // That entry is not saved, but it is still counted
                                                                // further down.
                                                                DocumentSnapshot documentSnapshot = task.getResult();
                                                                final AppInfo appListModel = new AppInfo();
                                                                final Placeholder appDetailModel = new Placeholder();
                                                                System.out.println("fire base data get from firebase");
                                                                // The id is kept as a string so it can be compared
                                                                // below with the string form of each Long list
                                                                // entry.
                                                                String id = documentSnapshot.get("app_id").toString();
                                                                appListModel.setAppId(Integer.parseInt(id));
                                                                appListModel.setAppName(documentSnapshot.get("app_name").toString());
                                                                appListModel.setAppLogoUrl(documentSnapshot.get("app_logo_url").toString());
                                                                appListModel.setFactfile(documentSnapshot.get("factfile").toString());
                                                                appListModel.setFeatured(documentSnapshot.get("featured").toString());
                                                                appListModel.setFlyer(documentSnapshot.get("flyer").toString());
                                                                appListModel.setPlayStoreUrl(documentSnapshot.get("play_store_url").toString());
                                                                appListModel.setFlyerInterval(flyerInterval);
                                                                appListModel.setFeaturedInterval(featuredInterval);
                                                                appListModel.setFactfileInterval(factfileInterval);
                                                                appListModel.setPlayStoreLogoUrl(documentSnapshot.get("play_store_logo_url").toString());
                                                                int playStoreStatus = Integer.parseInt(documentSnapshot.get("app_play_store_status").toString());
                                                                // A status of 1 marks the app as live in the store.
                                                                // Any other integer marks it as not live.
                                                                if (playStoreStatus == 1) {
                                                                    appListModel.setPlayStoreLive(true);
                                                                } else {
                                                                    appListModel.setPlayStoreLive(false);
                                                                }
                                                                // The featured flag is set whether or not the app is
                                                                // among listItems. Only the other three flags depend
                                                                // on that check.
                                                                if (featuredAppList != null) {
                                                                    for (int j = 0; j < featuredAppList.size(); j++) {
                                                                        if (String.valueOf(featuredAppList.get(j)).equalsIgnoreCase(id)) {
                                                                            appListModel.setInFeaturedList(true);
                                                                            break;
                                                                        }
                                                                    }
                                                                }

                                                                boolean exist = false;
                                                                // the remaining list flags are set only for apps not among the given items
                                                                try {
                                                                    if (listItems != null) {
                                                                        for (int i = 0; i < listItems.size(); i++) {
                                                                            // Matches by getId between listItems and the new
                                                                            // model. Any exception in the scan leaves exist
                                                                            // false, so all flags are then set.
                                                                            if (listItems.get(i).getId() == appListModel.getId()) {
                                                                                exist = true;
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                if (!exist) {
                                                                    if (factFileList != null) {
                                                                        for (int j = 0; j < factFileList.size(); j++) {
                                                                            if (String.valueOf(factFileList.get(j)).equalsIgnoreCase(id)) {
                                                                                appListModel.setInFactfileList(true);
                                                                                break;
                                                                            }
                                                                        }
                                                                    }

                                                                    if (flyerList != null) {
                                                                        for (int j = 0; j < flyerList.size(); j++) {
                                                                            if (String.valueOf(flyerList.get(j)).equalsIgnoreCase(id)) {
                                                                                appListModel.setInFlyerList(true);
                                                                                break;
                                                                            }
                                                                        }
                                                                    }


                                                                    if (moreGameList != null) {
                                                                        for (int j = 0; j < moreGameList.size(); j++) {
                                                                            if (String.valueOf(moreGameList.get(j)).equalsIgnoreCase(id)) {
                                                                                appListModel.setInMoreGamesList(true);
                                                                                break;
                                                                            }
                                                                        }
                                                                    }

                                                                }


                                                                try {
                                                                    // Each app is saved as soon as it is parsed, so
                                                                    // saves can finish in any order across the
                                                                    // executors.
                                                                    FavoritesManager.getInstance().saveAppInfo(appListModel);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                // Each result runs on its own executor, so the count
                                                                // is taken under a lock, after the save: onFetchSuccess
                                                                // fires once, when the last app is saved. A detail read
                                                                // that throws is logged and still counted, so the
                                                                // callback is still reached.
                                                                boolean last;
                                                                // appList is the one object that all the detail
                                                                // callbacks share, so it serves as the lock for the
                                                                // counter.
                                                                synchronized (appList) {
                                                                    last = ++completedCount == totalCount;
                                                                }
                                                                if (last) {
                                                                    // onFetchSuccess runs on the background executor
                                                                    // thread, not the main thread. A caller that changes
                                                                    // views there has to post back to the main thread
                                                                    // itself.
                                                                    callback.onFetchSuccess();
                                                                }
                                                            }
                                                        });

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }

                        } catch (Exception e) {
                            // This catch covers only the mapping read and the loop that starts the
                            // detail reads. Failures of single detail reads never reach
                            // onFetchFailed.
                            e.printStackTrace();
                            callback.onFetchFailed();
                        }
                    }
                });

    }


    /**
     * Returns local midnight at the start of today, by formatting the current time to a
     * day-month-year string and parsing it back. It returns 0 if parsing fails.
     */
    public static long getTodayMillis() {
        long diff = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy");

        String todayDT = dateFormat.format(c.getTime());
        try {
            Date dateF = dateFormat.parse(todayDT);
            diff = dateF.getTime();
        } catch (Exception e) {
            System.out.print(e);
        }
        return diff;
    }


    /**
     * Both ends are inclusive. For min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1 gives 1
     * to 6. If max is less than min, the bound is not positive and nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }


    /**
     * Returns the package's icon as a bitmap. A BitmapDrawable's own bitmap is returned directly.
     * An adaptive icon is flattened by drawing its background and then its foreground. Any other
     * drawable type, or an unknown package, gives null.
     */
    public static Bitmap getAppIconBitmap(PackageManager packageManager, String packageName) {
        try {
            Drawable d = packageManager.getApplicationIcon(packageName);
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
            if (d instanceof AdaptiveIconDrawable) {
                AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) d;
                Drawable backgroundDr = adaptiveIconDrawable.getBackground();
                Drawable foregroundDr = adaptiveIconDrawable.getForeground();
                Drawable[] drr = new Drawable[2];
                drr[0] = backgroundDr;
                drr[1] = foregroundDr;
                // The layer order matters: index 0 is drawn first, so the foreground ends up on
                // top of the background.
                LayerDrawable layerDrawable = new LayerDrawable(drr);
                // A LayerDrawable's intrinsic size is the largest intrinsic size among its layers.
                // The bitmap is sized to fit both layers.
                int width = layerDrawable.getIntrinsicWidth();
                int height = layerDrawable.getIntrinsicHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return bitmap;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Scales the view down to 0.8 and back to 1.0 on both axes over 450 ms with a linear curve.
     * That gives 225 ms for each half.
     */
    public static void shrinkBounce(final View view, final AnimationCallback callback) {
        PropertyValuesHolder sX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f);
        PropertyValuesHolder sY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, sX, sY);
        objectAnimator.setDuration(450).setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The Android animator also calls onAnimationEnd after a cancel, so the callback's
                // end hook runs for cancelled animations too. The cancel hook itself does nothing.
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }


    /**
     * Same as shrinkBounce, but the view grows to 1.2 and returns to 1.0 over 450 ms.
     */
    public static void growBounce(final View view, final AnimationCallback callback) {
        PropertyValuesHolder sX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f, 1.0f);
        PropertyValuesHolder sY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f, 1.0f);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, sX, sY);
        objectAnimator.setDuration(450).setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }


    /**
     * Enables every non-null view when isChecked is true and disables it otherwise. Null entries
     * are skipped, but a null array throws.
     */
    public static void setViewsEnabled(View[] views, boolean isChecked) {
        for (View item : views) {
            if (item != null) {
                if (isChecked) {
                    item.setEnabled(true);
                } else {
                    item.setEnabled(false);
                }
            }
        }
    }


    /**
     * Returns null for null input. Otherwise the words are rejoined with single spaces, and each
     * piece is prefixed with a space, so the result starts with one. For example, "big  cat"
     * splits into "big", an empty piece and "cat", and becomes " Big Cat".
     */
    public static String capitalizeWords(String str) {
        if (str != null) {
            String DEFAULT_DELIMITERS = " ";
            String retStr = "";
            String[] strArr = str.trim().split(DEFAULT_DELIMITERS);
            if (strArr.length > 0) {
                for (int i = 0; i < strArr.length; i++) {
                    // Runs of spaces produce empty pieces after the split. Skipping them collapses
                    // the runs into single spaces.
                    if (strArr[i].isEmpty()) {
                        continue;
                    }
                    String firstCh = strArr[i].substring(0, 1);
                    // firstCh is a single character, so the second pattern is just a test for an
                    // ASCII letter. Digits pass the test too, but uppercasing leaves a digit
                    // unchanged.
                    if (firstCh.matches("[0-9]") || firstCh.matches(".*[a-zA-Z]+.*")) {
                        char[] arr = strArr[i].toCharArray();
                        arr[0] = Character.toUpperCase(arr[0]);
                        retStr += " " + arr[0] + strArr[i].substring(1);

                    } else {
                        // A first character that is neither an ASCII letter nor a digit, such as é
                        // or a quote, is kept as it is, so "élan" stays unchanged apart from the
                        // leading space.
                        retStr += " " + strArr[i].charAt(0) + strArr[i].substring(1);
                    }

                }
            }
            return retStr;
        } else {
            return str;
        }

    }


}
