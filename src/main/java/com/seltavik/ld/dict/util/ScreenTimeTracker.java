package com.seltavik.ld.dict.util;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Times how long a screen stays in front: a tracker made with started=true marks the start, one
 * made with started=false logs the seconds since then to analytics as "screen_time".
 */
public class ScreenTimeTracker {
    /**
     * Static and keyed by the activity's simple class name, so the start and stop trackers can be
     * different objects. Two open instances of one screen share a key.
     */
    private static final HashMap<String, Long> startTimes = new HashMap<>();
    private final Activity activity;
    private final boolean started;

    public ScreenTimeTracker(Activity activity, boolean started) {
        this.activity = activity;
        this.started = started;
    }

    public void track() {
        String screen = activity.getClass().getSimpleName();
        if (started) {
            startTimes.put(screen, System.currentTimeMillis());
        } else {
            // Removing the start means a stop with no start, or a second stop, logs nothing.
            Long start = startTimes.remove(screen);
            if (start != null) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
                // Integer division truncates: 1999 ms logs 1 second.
                bundle.putLong("seconds", (System.currentTimeMillis() - start) / 1000);
                FirebaseAnalytics.getInstance(activity).logEvent("screen_time", bundle);
            }
        }
    }
}
