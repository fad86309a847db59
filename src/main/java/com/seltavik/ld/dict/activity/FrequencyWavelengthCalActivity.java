/*
 * Hosts a frequency and wavelength calculator whose input is a WordViewModel bound to the layout,
 * with a CalculatorViewModel from ModulusViewModelFactory acting as presenter. onCreate first
 * sends the user through the splash when the app was not initialised, then builds the views. The
 * presenter calls back through TermsListCallbacks to move focus between the edit fields or to swap
 * in a new WordViewModel.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.CalculatorViewModel;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.ModulusViewModelFactory;
import com.seltavik.ld.dict.binding.DetailFragmentBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class FrequencyWavelengthCalActivity extends DrawerAdActivity
        implements TermsListCallbacks {
    private DetailFragmentBinding binding;
    private CalculatorViewModel viewModel;
    private WordViewModel input;

    // Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return inside ensureSplashShown only leaves that method, so initViews still runs
        // after finish is requested.
        ensureSplashShown();
        initViews();
    }

    // Init

    private void ensureSplashShown() {
        AppHelper.installCrashLogger();
        // A launchState of 0 means the app was started without the splash, so the splash is launched
        // and this activity closes.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }

    private void initViews() {
        ModulusViewModelFactory factory =
                new ModulusViewModelFactory( getApplication(), this);
        // ViewModelProviders keeps one CalculatorViewModel per activity scope, so it outlives
        // configuration changes while input is a new object on each onCreate.
        viewModel = ViewModelProviders.of(this, factory)
                .get(CalculatorViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frequency_wavelength_cal);
        // Scrolling movement lets the word and meaning views scroll their own text when it is
        // taller than the view.
        binding.wordView.setMovementMethod(new ScrollingMovementMethod());
        binding.meaningView.setMovementMethod(new ScrollingMovementMethod());
        input = new WordViewModel();
        // The same WordViewModel instance goes to the layout and to viewModel.init, so both work
        // on one input object.
        binding.setViewModel(input);
        binding.setPresenter(viewModel);
        viewModel.init(this, input);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        flagTrue = false;

    }

    // Callbacks

    @Override
    public void clear() {
        // Moves focus to meaningEdit, while refreshList below moves it to keywordEdit.
        binding.meaningEdit.requestFocus();
    }

    @Override
    public void refreshList() {
        binding.keywordEdit.requestFocus();
    }

    @Override
    public void setViewModel(WordViewModel input) {
        // Copies the four fields into a fresh WordViewModel and hands it to both the layout and
        // the presenter, so the two keep sharing one input object; the input field still points at
        // the first instance.
        String value = input.getValue();
        String modulus = input.getModulus();
        String frequencyOfSignal = input.getFrequencyOfSignal();
        String maxFrequencyOfSignal = input.getMaxFrequencyOfSignal();
        WordViewModel viewModel2 = new WordViewModel(value, modulus, frequencyOfSignal, maxFrequencyOfSignal);
        binding.setViewModel(viewModel2);
        viewModel.updateModel(viewModel2);
    }



    // AppHelper events

    @Override
    protected void onStart() {
        try{
            // The AppHelper calls run before super.onStart, and their failures are only printed,
            // so a logging error cannot stop the screen from starting.
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Frequency Wavelength Calculator Page");
        }
        catch(Exception e){
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try{
            // Tracking uses the same page name that onStart logs, and runs before onPause and
            // super.onStop.
            AppHelper.getInstance(this).onTrackEvent("Frequency Wavelength Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        super.onStop();
    }

}
