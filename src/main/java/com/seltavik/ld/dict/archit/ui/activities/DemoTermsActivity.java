/*
 * Shows the terms of one category with a search field, a fast scroller and ad hooks. checkSplash
 * keeps the launch intent, accepts an ACTION_VIEW intent with data as a valid launch, and
 * otherwise relaunches the splash screen when it was skipped. setupUi then builds an ItemPresenter
 * through TemperatureViewModelFactory with this activity as its DemoTermsCallbacks, initialises it
 * from the intent, binds it along with a fresh TitleItem, and feeds each non-null filtered list
 * into updateTerms. Through the callbacks the presenter swaps the list for the contribute layout
 * and triggers interstitials and rewarded videos; a granted reward re-filters by the TitleItem's
 * title. Back closes the drawer first, then clears the search, and only then leaves.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.TitleItem;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.archit.callbacks.DemoTermsCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.TemperatureViewModelFactory;
import com.seltavik.ld.dict.binding.DemoTermsBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.listener.RewardListener;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.List;

public class DemoTermsActivity extends DrawerAdActivity implements DemoTermsCallbacks, RewardListener, AdCloseListener {
    private Intent intent;
    private DemoTermsBinding binding;
    private ItemPresenter viewModel;
    /**
     * Bound to the layout as its terms view model; its title drives the re-filter after a rewarded
     * video.
     */
    private TitleItem adapterData;
    /**
     * Gaining focus removes the search icon; losing focus restores it only if the text is blank
     * after trimming, so "  " brings the icon back but "a" does not.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (binding.searchTermView.getText().toString().trim().length() == 0) {
                binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_hint, 0, 0, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkSplash();
        setupUi();
    }

    private void checkSplash() {
        // Kept in a field because setupUi passes it to the presenter's init.
        intent = getIntent();

        String action = intent.getAction();
        String data = intent.getDataString();
        // A VIEW intent with data counts as a proper launch, so the splash check below lets it
        // through.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            SplashActivity.launchState = 1;
        }

        AppHelper.installCrashLogger();
        // App was not started through the splash screen: restart from there
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }

    private void setupUi() {
        TemperatureViewModelFactory factory = new TemperatureViewModelFactory(getApplication(), this);
        viewModel = ViewModelProviders.of(this, factory).get(ItemPresenter.class);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_list_of_terms);
        this.adapterData = new TitleItem();
        this.binding.setTermsViewModel(this.adapterData);
        this.viewModel.init(this.intent);
        this.binding.recyclerView.setHasFixedSize(false);
        this.binding.setListViewModel(this.viewModel);
        this.binding.setActivity(this);
        FastScroller scroll = findViewById(R.id.fastscroller);
        this.viewModel.updateScroller(scroll, this.binding.recyclerView);
        saveCrossAppItem(this.viewModel);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        this.binding.navigationBinding.navigationView.setNavigationItemSelectedListener(this);
    }

    private void saveCrossAppItem(ItemPresenter viewModel) {
        // Each filtered list the presenter publishes goes to submitTerms while this activity is
        // started.
        viewModel.getFilteredLiveData().observe(this, detail ->
                submitTerms(viewModel, detail));
    }

    /**
     * Raw List matches whatever element type getFilteredLiveData emits; null is skipped.
     */
    private static void submitTerms(ItemPresenter viewModel, List list) {
        if (list != null) {
            viewModel.updateTerms(list);
        }
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance((Context) this).onResume(this);
            AppHelper.getInstance((Context) this).logSelectContent("Terms Page", "onStart");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard opened for the search field before the screen leaves the foreground;
        // getSystemService may return null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.binding.searchTermView.getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupDrawer(this.viewModel.getDisplayCategory(), (Toolbar) this.binding.toolbarView, this.binding.drawerLayout, true, this.binding.navigationBinding.navigationView);
        // Clears the inherited flag, then finishes and restarts this activity from the same
        // intent, rebuilding the screen.
        if (pendingFlagAlt) {
            pendingFlagAlt = false;
            finish();
            startActivity(getIntent());
        }
    }

    @Override
    public void onBackPressed() {
        // 8388611 is GravityCompat.START
        if (this.binding.drawerLayout != null && this.binding.drawerLayout.isDrawerOpen(8388611)) {
            this.binding.drawerLayout.closeDrawer(8388611);
        } else if (this.binding.searchTermView != null && this.binding.searchTermView.getText().toString().trim().length() > 0 || this.binding.searchTermView.hasFocus()) {
            // && binds tighter than ||, so this branch runs for non-blank text, and also for a
            // focused field even when it is empty. It empties the field, drops focus, restores the
            // hint icon, hides the contribute layout and lets a touch focus the field again.
            this.binding.searchTermView.setText("");
            // setFocusable(false) removes focus before setFocusableInTouchMode(true) below turns
            // focusability back on, so a later tap can focus the field.
            this.binding.searchTermView.setFocusable(false);
            this.binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_hint, 0, 0, 0);
            this.binding.contributeLayout.setVisibility(View.GONE);
            this.binding.searchTermView.setFocusableInTouchMode(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance((Context) this).onTrackScreen("Terms Page");
            AppHelper.getInstance((Context) this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void refresh() {
        // Observes the filtered list again and returns to the top of the list.
        saveCrossAppItem(viewModel);
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void checkRate() {
        showInterstitialAd(this);
    }

    @Override
    public void onAdClosed(boolean closed) {
        // checkRate's interstitial leaves the user on the list.
    }

    @Override
    public void watchVideo() {
        // A granted or refused reward comes back through onVideoRewarded.
        showRewardedVideo(this);
    }

    @Override
    public void setEmptyState(boolean show) {
        // GONE on the hidden view releases its space, so only one of the contribute layout and the
        // list fills the screen.
        if (show) {
            binding.contributeLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.contributeLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoRewarded(boolean success) {
        if (success) {
            // Only a granted reward re-filters, using the current title of the bound TitleItem.
            viewModel.filterTerms(adapterData.getTitle());
        }
    }
}
