/*
 * Lists categories, opens a terms screen for the one picked, and can hold that pick until an
 * interstitial closes. onCreate first treats an ACTION_VIEW intent with data as a valid launch,
 * otherwise relaunches the splash screen when it was skipped, and counts the visit in AppPrefs.
 * setupUi then builds an ItemListViewModel through TorqueViewModelFactory with this activity as
 * its CategoryCallbacks, and feeds each non-null list from its LiveData back through updateItems.
 * The view model drives ads through clear and setCategory, and onAdClosed either opens the stored
 * category or finishes.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.activity.SearchActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel;
import com.seltavik.ld.dict.archit.callbacks.CategoryCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.TorqueViewModelFactory;
import com.seltavik.ld.dict.binding.DrawerBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.List;

public class CategoriesActivity extends DrawerAdActivity implements CategoryCallbacks, AdCloseListener {
    /**
     * Category stored by setCategory and opened by onAdClosed when pendingSelection is set.
     */
    private String selectedCategory;
    private DrawerBinding binding;
    private ItemListViewModel viewModel;
    /**
     * Boxed, but it starts as false and is only assigned from a boolean, so the unboxing in
     * onAdClosed never meets null.
     */
    private Boolean pendingSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkDeepLink();
        setupUi();
        flagFalseA = true;
    }

    private void checkDeepLink() {
        Intent intent = getIntent();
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

        // Each creation that passes the splash check raises the counter that onBackPressed
        // compares with 3.
        AppPrefs.setCategoryInterstitialCounter(this, AppPrefs.getCategoryInterstitialCounter(this) + 1);
    }

    private void setupUi() {
        TorqueViewModelFactory factory = new TorqueViewModelFactory(getApplication(), this);
        viewModel = ViewModelProviders.of(this, factory).get(ItemListViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catlist);
        binding.setDrawerViewModel(viewModel);
        binding.recyclerView.setHasFixedSize(false);
        viewModel.createAdapter(this);
        observeCategories(viewModel);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        binding.navigationContainer.navigationView.setNavigationItemSelectedListener(this);
    }

    private void observeCategories(ItemListViewModel viewModel) {
        // LiveData calls this only while the activity is at least started, and it delivers the
        // latest list when the activity starts.
        viewModel.getItems().observe(this, new Observer<List<ChoiceItem>>() {
            @Override
            public void onChanged(List<ChoiceItem> items) {
                updateCategories(items);
            }

            public void updateCategories(List<ChoiceItem> items) {
                // Null lists are dropped so updateItems never receives null.
                if (items != null) {
                    viewModel.updateItems(items);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance((Context) this).onResume(this);
            AppHelper.getInstance((Context) this).logEvent("Categories Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // 8388611 is GravityCompat.START
        if (this.binding.drawerLayout != null && this.binding.drawerLayout.isDrawerOpen(8388611)) {
            // An open drawer is closed first, and the back press ends there.
            this.binding.drawerLayout.closeDrawer(8388611);
        } else if (AppPrefs.isPremium(this) || AppPrefs.getCategoryInterstitialCounter(this) < 3 || !showInterstitialAd(this)) {
            // Goes back when premium, with fewer than 3 counted visits, or when showInterstitialAd
            // returns false. Back presses here do not raise the counter, so only visits count.
            // Example: on the third visit a non-premium user whose ad shows reaches the else
            // branch.
            super.onBackPressed();
        } else {
            // The reset means three more visits are needed before the next ad; onAdClosed then
            // finishes the screen.
            AppPrefs.setCategoryInterstitialCounter(this, 0);
        }
    }

    @Override
    public void onAdClosed(boolean success) {
        if (success) {
            // A selection parked by setCategory wins over finishing; the flag is cleared first so
            // a later close does not reopen it.
            if (pendingSelection) {
                pendingSelection = false;
                onCategoryClicked(selectedCategory);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume with this screen's toolbar, drawer and navigation view.
        setupDrawer(getString(R.string.table_of_contentpage), (Toolbar) binding.overlayView, binding.drawerLayout, true, binding.navigationContainer.navigationView);
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance((Context) this).onTrackEvent("Categories Page");
            AppHelper.getInstance((Context) this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, so every item counts as handled, including those that super
        // processed.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        return true;
    }

    @Override
    public void onCategoryClicked(String category) {
        // The analytics value is trimmed, while the extra carries the category unchanged.
        AppHelper.getInstance((Context) this).logSelectContent("Selected_Category", category.trim());
        Intent intent = new Intent(getApplicationContext(), DemoTermsActivity.class);
        intent.putExtra("catname", category);
        startActivity(intent);
    }

    @Override
    public boolean clear() {
        // Returns showInterstitialAd's result so the view model learns whether an ad is showing.
        return showInterstitialAd(this);
    }

    @Override
    public void setCategory(boolean show, String category) {
        // Stored for onAdClosed: when show is true, the next successful ad close opens this
        // category instead of finishing.
        pendingSelection = show;
        selectedCategory = category;
    }
}
