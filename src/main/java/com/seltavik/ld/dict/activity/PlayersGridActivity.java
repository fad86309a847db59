/*
 * Shows a searchable grid of museum entries through a view model that holds the items, the search
 * and the click handling. onCreate defers to the splash screen when needed; otherwise it builds
 * the view model, the binding and the fast scroller, then observes the view model's LiveData and
 * feeds each non-null list back into it. The view model calls back through ToggleCallbacks to
 * refresh, show or hide, and enable the grid. Back first clears the search, then may show an
 * interstitial once a stored counter reaches 2.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TableRow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.TitleItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;
import com.seltavik.ld.dict.archit.callbacks.ToggleCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.StiffnessViewModelFactory;
import com.seltavik.ld.dict.binding.PlayersGridBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.List;

public class PlayersGridActivity extends DrawerAdActivity implements ToggleCallbacks, AdCloseListener {

    private TitleItem adapter;
    private PlayersGridBinding binding;
    private MuseumListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app did not start through the splash screen, the splash opens instead.
        checkAppReady();
        // checkAppReady may call finish, and then no views are built.
        if (!isFinishing()) initViews();
    }

    private void initViews(){
        // The factory receives this activity, which is how the view model reaches the
        // ToggleCallbacks methods below.
        viewModel = ViewModelProviders.of(this, new StiffnessViewModelFactory(getApplication(), this)).get(MuseumListViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marvel_grid_list_palaeontology);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Item height is half the screen width plus 15 pixels, e.g. a 1080-pixel-wide screen gives
        // 555.
        width = ((width / 2)+15);
        TableRow.LayoutParams lprams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, width);
        viewModel.init(this,lprams);
        adapter = new TitleItem();
        binding.setTermsViewModel(adapter);
        binding.gridView.setHasFixedSize(false);
        binding.setGridViewModel(viewModel);
        binding.setActivity(this);
        FastScroller fastScroller = findViewById(R.id.fastscroller);
        // The view model connects the fast scroller to the grid.
        viewModel.updateScroller(fastScroller, binding.gridView);
        observeItems(viewModel);
        setupDrawer(getString(R.string.feature_title),null,null,true);
        // Counts opens across launches; onBackPressed compares it against 2.
        AppPrefs.setFeatureInterstitialCounter(this,AppPrefs.getFeatureInterstitialCounter(this)+1);
        showBannerAd(this,R.id.adViewLayout, R.id.adView);
    }
    private void checkAppReady(){
        AppHelper.installCrashLogger();
        // The app was not started through the splash screen, so restart from there
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
        }
    }

    private void observeItems(final MuseumListViewModel viewModel){
        // Each emitted list is handed to the view model; the observer is bound to this activity's
        // lifecycle.
        viewModel.getMuseums().observe(this, museums -> submitList(viewModel,museums));
    }

    private static void submitList(final MuseumListViewModel viewModel, final List museums) {
        // Null emissions are ignored, so the current items stay.
        if(museums != null){
            viewModel.setItems(museums);
        }
    }

    @Override
    public void onBackPressed() {
        // With text or focus in the search field, back clears and unfocuses it instead of leaving.
        if ((binding.searchTermView != null && binding.searchTermView.getText().toString().trim().length() > 0)||binding.searchTermView.hasFocus()) {
            binding.searchTermView.setText("");
            binding.searchTermView.setText("");
            // Turning focusability off removes focus, and focusable-in-touch-mode set again below
            // lets a later tap focus the field.
            binding.searchTermView.setFocusable(false);
            binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_hint, 0, 0, 0);
            binding.searchTermView.setFocusableInTouchMode(true);
        } else if (AppPrefs.isPremium(this) || AppPrefs.getFeatureInterstitialCounter(this) < 2) {
            super.onBackPressed();
        } else {
            // When the ad shows, the counter resets and onAdClosed finishes the screen; when it
            // does not, the counter grows and the screen closes at once.
            if (showInterstitialAd(this)) {
                AppPrefs.setFeatureInterstitialCounter(this,0);
            } else {
                AppPrefs.setFeatureInterstitialCounter(this,AppPrefs.getFeatureInterstitialCounter(this)+1);
                finish();
            }
        }
    }
    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(PlayersGridActivity.this).logEvent("Museums GridView Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(PlayersGridActivity.this).onTrackScreen("Museums GridView Page");
            AppHelper.getInstance(PlayersGridActivity.this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
    @Override
    protected void onResume(){
        // Re-enables grid taps on return; viewModel is null when initViews was skipped because the
        // activity was finishing.
        if (viewModel!=null)viewModel.clickEnabled = true;
        super.onResume();
    }
    @Override
    public void onAdClosed(boolean closed){
        if (closed){
            finish();
        }
    }

    @Override
    public void refreshView() {
        // Observes the view model's list again and moves the grid back to the top.
        observeItems(viewModel);
        binding.gridView.scrollToPosition(0);
    }

    @Override
    public void setResultsFound(boolean show) {
        // Hides the grid when the view model reports no results.
        if (show){
            binding.gridView.setVisibility(View.VISIBLE);
        }else {
            binding.gridView.setVisibility(View.GONE);
        }
    }
    @Override
    public void setListEnabled(boolean enable) {
        binding.gridView.setEnabled(enable);
        binding.gridView.setClickable(enable);
    }

    /**
     * Removes the search icon while the field has focus and puts it back when focus leaves an
     * empty field; it is public, so it can be reached through the activity handed to the binding.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                if (binding.searchTermView.getText().toString().trim().length() == 0) {
                    binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_hint, 0, 0, 0);
                }
            }
        }
    };
}
