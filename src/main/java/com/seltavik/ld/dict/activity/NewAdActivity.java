/*
 * A full-screen two-button promotion page. After the launch-state check it inflates techad_layout.
 * The left icon simply closes the page, while the right icon opens a sponsor page in a custom tab
 * and closes this one. onStart and onStop report "Ad Page" to analytics.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.binding.TwoIconBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * Extends plain Activity, so it has no drawer or banner ad, unlike the other screens here.
 */
public class NewAdActivity extends Activity {
    private TwoIconBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            // Returning here skips the binding setup, so nothing is inflated on an activity that
            // is finishing.
            return;
        }
        binding = DataBindingUtil.setContentView(this,R.layout.techad_layout);
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String url = "http://www.sponsor.example";
                // Finishing right after opening the tab removes this page from the back stack, so
                // returning from the tab goes to the previous screen.
                AppHelper.openCustomTab(com.seltavik.ld.dict.activity.NewAdActivity.this,url);
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        // Exceptions from analytics are only printed so they never block super.onStart.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Ad Page");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStart();
    }




    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Ad Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onStop();
    }

}
