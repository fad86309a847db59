/*
 * Hosts a data-bound screen with a drawer and a banner ad, where a HeadLossViewModel built by
 * PressureViewModelFactory acts as presenter over a WordViewModel holding the inputs. The activity
 * implements ListCallbacks so the presenter can ask it to refocus the name field or swap in a new
 * input model. Lifecycle start and stop are reported to AppHelper under the same page name.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.PressureViewModelFactory;
import com.seltavik.ld.dict.binding.SearchFragmentBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class BernoulliTheoremCalActivity extends DrawerAdActivity implements ListCallbacks{


    private WordViewModel inputs;
    private SearchFragmentBinding binding;
    private HeadLossViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkSplashStatus();
        initViews();
    }

    /**
     * Installs the crash logger first; when SplashActivity.launchState is still 0, the splash is
     * launched and this activity is finished.
     */
    private void checkSplashStatus() {
        AppHelper.installCrashLogger();
        // Go back through the splash screen when the app was not started there
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
        }
    }

    /**
     * The view model is obtained before binding because the binding needs it as presenter; setup
     * then links it with this activity and the shared inputs object.
     */
    private void initViews() {
        PressureViewModelFactory factory = new PressureViewModelFactory(getApplication(),this);
        viewModel = ViewModelProviders.of(this, factory).get(HeadLossViewModel.class);
        binding = (SearchFragmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_bernoulli_theorem_cal);
        binding.wordView.setMovementMethod(new ScrollingMovementMethod());
        inputs = new WordViewModel();
        binding.setViewModel(inputs);
        binding.setPresenter(viewModel);
        viewModel.setup(this,inputs);
        showBannerAd(this,R.id.adViewLayout,R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        flagTrue = false;
    }

    /**
     * Analytics failures are caught and printed so they never stop the lifecycle call to super.
     */
    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Bernoulli Theorem Calculator Page");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStart();
    }

    /**
     * Reports the same page name that onStart logged, then pauses tracking.
     */
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Bernoulli Theorem Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Moves focus back to the name field.
     */
    @Override
    public void clear() {
        binding.nameEdit.requestFocus();
    }

    /**
     * Copies all eight fields of input into a new WordViewModel and gives that same object to both
     * the binding and the presenter, so the screen and the presenter stay in step.
     */
    @Override
    public void setViewModel(WordViewModel input) {
        final String name = input.getName();
        final String pronunciation = input.getPronunciation();
        final String partOfSpeech = input.getPartOfSpeech();
        final String category = input.getCategory();
        final String wordSource = input.getWordSource();
        final String meaning = input.getMeaning();
        final String instanceDateTime = input.getInstanceDateTime();
        final String instanceSearchedWord = input.getInstanceSearchedWord();
        WordViewModel inputModel = new WordViewModel(name, pronunciation, partOfSpeech, category, wordSource, meaning, instanceDateTime, instanceSearchedWord);
        binding.setViewModel(inputModel);
        viewModel.setInput(inputModel);
    }
}
