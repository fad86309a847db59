/*
 * Shows one term from the list given by the launch intent and carries state changes into the data
 * binding. onCreate builds TermDetailViewModel through EnergyViewModelFactory, hands it the
 * intent, this activity and three state objects, and then binds those objects and the view model
 * to the layout. The TermsViewCallbacks methods below later swap in new state objects, show a
 * loaded term or open a group. A visit counter kept in AppPrefs decides on back whether an
 * interstitial is shown; when one is, the activity finishes only after that ad reports closed.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.callbacks.TermsViewCallbacks;
import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.EnergyViewModelFactory;
import com.seltavik.ld.dict.binding.DrawerLayoutBaseBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.listener.RewardListener;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * Term detail screen: the term of the id list it is started with (extras wordIds, termpos,
 * catname and the source flags that TermDetailViewModel reads), with paging, favourite, edit,
 * speech and autoplay run by the view model. Like the large-image detail, it counts visits
 * toward an interstitial on back.
 */
public class DemoTermsDetailActivity extends DrawerAdActivity implements TermsViewCallbacks, AdCloseListener, RewardListener {

    private DrawerLayoutBaseBinding binding;
    private TermDetailViewModel viewModel;
    /**
     * Set only when back has opened an interstitial; onAdClosed reads it to finish the screen
     * after the ad.
     */
    private boolean finishAfterAd = false;
    /**
     * These three fields are replaced, not mutated, by the set callbacks below, so they always
     * hold the instance most recently given to the binding.
     */
    private BackgroundFlags backgroundState;
    private IconVisibility iconState;
    private ButtonVisibility buttonState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // Without a finished launch the splash is started instead and this screen closes before
        // any view model exists; the null checks in onPause and onDestroy cover this path.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_termsdetail);
        viewModel = ViewModelProviders.of(this, new EnergyViewModelFactory(getApplication(), this)).get(TermDetailViewModel.class);
        backgroundState = new BackgroundFlags();
        iconState = new IconVisibility();
        buttonState = new ButtonVisibility();
        // The binding receives the same three objects passed to setup, so both start from one
        // shared state.
        viewModel.setup(getIntent(), this, backgroundState, iconState, buttonState);

        binding.setQuizHandler(viewModel);
        binding.setOptionsModel(backgroundState);
        binding.setHintModel(iconState);
        binding.setTimerModel(buttonState);

        // Counts every creation, not every back press: after three visits the next back tries an
        // interstitial. For example, with the counter at 2, this visit stores 3 and its back press
        // qualifies.
        AppPrefs.setTermDetailInterstitialCounter(this, AppPrefs.getTermDetailInterstitialCounter(this) + 1);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        // The toolbar is the view the binding exposes as divider, cast to Toolbar.
        setupDrawer(viewModel.getPageTitle(), (Toolbar) binding.divider, null, true);
    }

    @Override
    public void onBackPressed() {
        // Short-circuit order matters: the ad is requested only for non-premium users at a count
        // of 3 or more. If showInterstitialAd returns false the counter is kept and back works
        // normally; if it returns true, finishing waits for onAdClosed and the count restarts at
        // 0.
        if (!AppPrefs.isPremium(this) && AppPrefs.getTermDetailInterstitialCounter(this) >= 3 && showInterstitialAd(this)) {
            finishAfterAd = true;
            AppPrefs.setTermDetailInterstitialCounter(this, 0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // Analytics failures, including a null view model, are printed and swallowed so that
        // super.onStart always runs.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent(viewModel.getPageTitle() + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent(viewModel.getPageTitle() + " Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        if (viewModel != null) {
            // Playback is reset whenever the screen leaves the foreground, not only when it
            // closes.
            viewModel.resetPlayback();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Speech is stopped before shutdown so that nothing keeps speaking once the screen is
        // gone.
        if (viewModel != null && viewModel.tts != null) {
            viewModel.tts.stop();
            viewModel.tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onAdClosed(boolean closed) {
        if (closed && finishAfterAd) {
            // The flag is cleared first so that a later close event cannot finish the screen
            // again.
            finishAfterAd = false;
            finish();
        }
    }

    /** The unlock changes which terms can be paged to, so the app starts again from the splash. */
    @Override
    public void onVideoRewarded(boolean rewarded) {
        if (rewarded) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // CLEAR_TOP with NEW_TASK restarts from the splash over the existing activities
            // instead of stacking on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setButtonEnabled(ButtonVisibility.ButtonType type, boolean value) {
        // A new ButtonVisibility is built from the changed type and value plus every flag of the
        // current one, then rebound; how type and value combine with the copied flags is decided
        // by that constructor.
        buttonState = new ButtonVisibility(type, value, buttonState.isAddToFavoriteEnabled(), buttonState.isAutoplayEnabled(),
                buttonState.isNextEnabled(), buttonState.isPreviousEnabled(), buttonState.isSpeakEnabled());
        binding.setTimerModel(buttonState);
    }

    @Override
    public void setIconVisible(IconVisibility.IconType type, boolean value) {
        // Same rebuild-and-rebind pattern as setButtonEnabled, copying all seven icon flags.
        iconState = new IconVisibility(type, value, iconState.isContributeEnabled(), iconState.isPreviousEnabled(),
                iconState.isAutoplayEnabled(), iconState.isNextEnabled(), iconState.isAutoplayPauseEnabled(),
                iconState.isNutrientEnabled(), iconState.isShowTermListEnabled());
        binding.setHintModel(iconState);
    }

    @Override
    public void setBackgroundState(BackgroundFlags.BackgroundType type, boolean value) {
        // Same rebuild-and-rebind pattern, copying the six background flags.
        backgroundState = new BackgroundFlags(type, value, backgroundState.isEnabled(), backgroundState.isSpeakEnabled(),
                backgroundState.isSpeakDefaultEnabled(), backgroundState.isPreviousBgEnabled(),
                backgroundState.isNextBgEnabled(), backgroundState.isAutoplayBgEnabled());
        binding.setOptionsModel(backgroundState);
    }

    @Override
    public void onTermLoaded(Term term) {
        binding.setDrawerModel(term);
    }

    @Override
    public void showFavoriteHint(boolean show) {
        // Every call opens the sign-in dialog, whatever value show has.
        showSignInDialog(true);
    }

    @Override
    public void highlightDescription(int position) {
        // The group is expanded before it is selected, so that the selection scrolls to the opened
        // group.
        binding.expandableList.expandGroup(position);
        binding.expandableList.setSelectedGroup(position);
    }

    /** The view model already hides paging for a one-term list; nothing else changes here. */
    @Override
    public void setSingleTermMode(boolean singleTerm) {
    }

    @Override
    public void onWatchVideoSelected() {
        // The outcome arrives in onVideoRewarded, which restarts the app only when rewarded is
        // true.
        showRewardedVideo(this);
    }
}
