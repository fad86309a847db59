/*
 * Shows a title-less exit confirmation dialog with Yes and Not Now buttons and, for non-premium
 * users, a medium-rectangle banner ad below it. Either button finishes the activity, and the
 * overridden finish hands the caller a result whose is_to_app_exit extra tells whether Yes was
 * pressed. The exitConfirmed flag is the only state shared between the click handlers, finish and
 * the back-key handler. Ad visibility is driven by the ispremium and is_ad_non_personalized flags
 * in the myPref preferences.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AppExitActivity extends Activity {

    private LinearLayout adLayout;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Set only by the Yes button, just before it finishes; finish reads it to fill the result and
     * onBackPressed reads it to decide whether back is honoured.
     */
    private boolean exitConfirmed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_exit);
        // Must be assigned before loadBannerAd runs, since that method reads the premium and
        // personalization flags from it.
        prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.exitTitle)).setText("Exit");
        ((TextView) findViewById(R.id.exitMsg)).setText(getResources().getString(R.string.exit_app_msg));
        Button yesButton = ((Button) findViewById(R.id.exitYes));
        yesButton.setText("Yes");
        Button laterButton = ((Button) findViewById(R.id.exitLater));
        laterButton.setText("Not Now");
        RelativeLayout parentLayoutCustomDialog = (RelativeLayout)findViewById(R.id.main_parent_layout);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitConfirmed=true;
                AppExitActivity.this.finish();
            }
        });
        // Not Now finishes with exitConfirmed still false, so the caller receives
        // is_to_app_exit=false.
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppExitActivity.this.finish();
            }
        });
        loadBannerAd();
    }

    public void loadBannerAd(){

        try {
            adLayout = (LinearLayout) findViewById(R.id.adViewLayout);
            // Without preferences no ad is shown
            boolean isPremiumVersion = true;
            if (prefs != null) {
                isPremiumVersion = prefs.getBoolean("ispremium", false);
            }
            // For non-premium users the container is emptied before a fresh AdView is added, so a
            // second call does not stack two ads.
            if (!isPremiumVersion) {
                adLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                adLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                adLayout.removeAllViews();
                adView = new AdView(this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(getString(R.string.adUnitBannerId));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adView.setLayoutParams(layoutParams);
                adLayout.addView(adView);
                try {
                    AdRequest adRequestBuilder= null;
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // When the user opted out of personalized ads, the npa=1 extra is attached for
                    // the AdMob adapter; otherwise a plain request is built.
                    if(prefs.getBoolean("is_ad_non_personalized", false)) {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                        adRequestBuilder = builder.build();
                    }
                    else{
                        adRequestBuilder = builder.build();
                    }
                    adView.loadAd(adRequestBuilder);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // Layout is re-requested so the container grows to the loaded ad's
                            // size.
                            adLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            adLayout.requestLayout();
                            adView.requestLayout();
                        }

                        // On failure the container's height is set to 0 and laid out again, so an
                        // empty ad slot takes no space in the dialog.
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Code to be executed when an ad request fails.
                            adLayout.getLayoutParams().height = 0;
                            adLayout.requestLayout();
                            super.onAdFailedToLoad(errorCode);
                        }
                    });
                }catch (Exception e){
                    if(adLayout!=null) {
                        adLayout.getLayoutParams().height = 0;
                        adLayout.requestLayout();
                    }
                    e.printStackTrace();
                }
            } else {
                // Premium users get a zero-height ad container.
                adLayout.getLayoutParams().height = 0;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every exit through finish returns RESULT_OK, and the decision travels in the boolean extra:
     * Yes gives true, Not Now gives false.
     */
    @Override
    public void finish() {
        // Prepare data intent

        Intent data = new Intent();
        data.putExtra("is_to_app_exit", exitConfirmed);
        // Activity finished ok, return the data
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * The back key is ignored unless exitConfirmed is true, so the dialog is normally closed only
     * through its buttons.
     */
    @Override
    public void onBackPressed() {
        if(exitConfirmed){
            super.onBackPressed();
        }
    }
}
