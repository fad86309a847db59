/*
 * Activity that shows a static layout without a title bar, logs a page view on start and sends a
 * tracking event on stop. If the app was not launched through the splash screen, it opens the
 * splash and finishes before any layout is set.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class WhatsNewInterstitial extends Activity{
    private boolean isFirstLaunch = true, isSelectionEnabled = false;
    private int selectedIndex = -1;
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.whatsnew_interstitial);
    }

    @Override
    protected void onStart() {
        // Analytics failures are printed and swallowed so the lifecycle still reaches
        // super.onStart.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("What's new Interstitial");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("What's new Interstitial");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
