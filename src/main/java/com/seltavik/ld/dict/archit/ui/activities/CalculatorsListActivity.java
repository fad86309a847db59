/*
 * Shows the calculator list screen and puts an interstitial ad in front of leaving it. onCreate
 * runs clear, which sends the user to the splash screen when the app was not launched through it,
 * then setupUi, which inflates the layout, builds a CalculatorListViewModel through
 * AreaViewModelFactory with this activity as its EnabledCallbacks and passes it the launch intent.
 * A feature-interstitial counter in AppPrefs rises on each creation and on each back press that
 * leaves without an ad; onBackPressed and onAdClosed together decide when the screen finishes.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel;
import com.seltavik.ld.dict.archit.callbacks.EnabledCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.AreaViewModelFactory;
import com.seltavik.ld.dict.binding.ListHeaderBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.palaeontology.R;

public class CalculatorsListActivity extends DrawerAdActivity implements EnabledCallbacks, AdCloseListener {
    private ListHeaderBinding binding;
    private Intent intent;
    private CalculatorListViewModel viewModel;
    private String fromPage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clear();
        setupUi();
    }

    private void clear() {
        AppHelper.installCrashLogger();
        // App was not started through the splash screen: restart from there
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }

        // Must run before setupUi calls setContentView, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        intent = getIntent();
        fromPage = intent.getStringExtra("fromPage");
    }

    private void setupUi() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculators_list);
        AreaViewModelFactory factory = new AreaViewModelFactory(getApplication(), this);
        viewModel = ViewModelProviders.of(this, factory).get(CalculatorListViewModel.class);
        // Zero heights collapse the add button and the category field so they take no room on this
        // screen.
        binding.addButton.getLayoutParams().height = 0;
        binding.categoryEdit.getLayoutParams().height = 0;
        // INVISIBLE hides the no-match text while keeping its space in the layout.
        binding.noMatchFoundText.setVisibility(View.INVISIBLE);
        binding.recyclerView.setHasFixedSize(false);
        viewModel.setup(this, intent);
        this.binding.setListViewModel(viewModel);
        // Counts this opening toward the threshold that onBackPressed checks before trying an ad.
        AppPrefs.setFeatureInterstitialCounter(this, AppPrefs.getFeatureInterstitialCounter(this) + 1);
        setupDrawer(getString(R.string.calculator_list_title), null, null, true);
    }

    @Override
    public void onBackPressed() {
        // Leaves without an ad when premium, when the counter is below 2, or when
        // showInterstitialAd returns false; the || chain tries the ad only once the first two
        // tests fail. Example: counter 1 goes straight back and becomes 2, while counter 2 for a
        // non-premium user tries the ad.
        if (AppPrefs.isPremium(this) || AppPrefs.getFeatureInterstitialCounter(this) < 2 || !showInterstitialAd(this)) {
            AppPrefs.setFeatureInterstitialCounter(this, AppPrefs.getFeatureInterstitialCounter(this) + 1);
            super.onBackPressed();
            return;
        }
        // An ad is showing, so the counter resets and the screen stays; onAdClosed finishes it
        // afterwards.
        AppPrefs.setFeatureInterstitialCounter(this, 0);
    }

    @Override
    protected void onStart() {
        // Analytics failures are printed and swallowed so super.onStart still runs.
        try {
            AppHelper.getInstance((Context) this).onResume(this);
            AppHelper.getInstance((Context) this).logSelectContent("All Calculators Page", "All Calculators Page opened");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance((Context) this).onTrackScreen("All Calculators Page");
            AppHelper.getInstance((Context) this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onAdClosed(boolean success) {
        // Only a successful close finishes, completing the back press that the ad interrupted.
        if (success) {
            finish();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.binding.recyclerView.setEnabled(enabled);
    }
}
