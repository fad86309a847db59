/*
 * Runs a horsepower calculator form through data binding. A WordViewModel holds seven string
 * inputs: amount, rate, time and delay, plus a second rate, time and delay. The same instance is
 * bound to the form and given to HpCalculatorViewModel. The ViewModel gets this activity through
 * its factory as TermsListCallbacks and calls back to move focus or push new values; setViewModel
 * rebinds the form and the ViewModel to one shared copy.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.InertiaViewModelFactory;
import com.seltavik.ld.dict.binding.EditFormBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class HorsepowerCalActivity extends DrawerAdActivity implements TermsListCallbacks {
    private EditFormBinding binding;
    private HpCalculatorViewModel viewModel;
    private WordViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The splash gate is called first; when the splash has not run (launchState 0), it starts
        // the splash and finishes this activity.
        checkSplashGate();
        setUpViews();
    }

    private void setUpViews() {
        viewModel = ViewModelProviders.of(this, new InertiaViewModelFactory(getApplication(), this)).get(HpCalculatorViewModel.class);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_horse_power_cal);
        // Lets long text in the value and label views scroll inside the view instead of being cut
        // off.
        binding.valueText.setMovementMethod(new ScrollingMovementMethod());
        binding.labelText.setMovementMethod(new ScrollingMovementMethod());
        model = new WordViewModel();
        binding.setFormModel(model);
        binding.setDetailModel(viewModel);
        // init is called after the model is bound, so the ViewModel and the form share one
        // WordViewModel instance.
        viewModel.init(this,model);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        flagTrue = false;
    }

    private void checkSplashGate(){
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("HorsePower Calculator Page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("HorsePower Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void clear() {
        binding.labelText.requestFocus();
    }

    @Override
    public void refreshList() {
        binding.noteInput.requestFocus();
    }

    @Override
    public void setViewModel(WordViewModel data) {
        String amt = data.getAmount();
        String rt = data.getRate();
        String time = data.getTime();
        String delay = data.getDelay();
        String rt1 = data.getRate2();
        String time1 = data.getTime2();
        String delay1 = data.getDelay2();
        WordViewModel model1 = new WordViewModel(amt,rt,time,delay,rt1,time1,delay1);
        binding.setFormModel(model1);
        viewModel.setInputValues(model1);
    }
}
