/*
 * Hosts a data-bound calculator screen. onCreate runs the launch-state check, then obtains an
 * EngineCalculatorViewModel from a factory and binds it as the layout's handler, alongside a
 * WordViewModel as the displayed values. The activity is passed to the factory and to init as the
 * ListCallbacks target, which receives clear and setViewModel. setViewModel copies all nine values
 * into a new WordViewModel and gives that one instance to both the binding and the view model.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.EngineCalculatorViewModel;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.BendingViewModelFactory;
import com.seltavik.ld.dict.binding.WordBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class MillingSpeedCalActivity extends DrawerAdActivity implements ListCallbacks

{
    private WordBindingBase binding;
    private EngineCalculatorViewModel viewModel;
    private WordViewModel values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its return only leaves verifyLaunchState; after finish() on launchState 0, onCreate
        // still goes on into setupViewModel.
        verifyLaunchState();
        setupViewModel();
    }

    private void setupViewModel() {
        BendingViewModelFactory factory = new BendingViewModelFactory(getApplication(), this);
        // ViewModelProviders keeps this instance across configuration changes, so calculator state
        // survives rotation while the binding is recreated.
        viewModel = ViewModelProviders.of(this, factory).get(EngineCalculatorViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_milling_speed_cal);
        values = new WordViewModel();
        binding.setViewModel(values);
        binding.setHandler(viewModel);
        // init receives the same values object the binding was just given, so the view model and
        // the layout start from identical inputs.
        viewModel.init(this,values);
        showBannerAd(MillingSpeedCalActivity.this,R.id.adViewLayout,R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"), null, null,true);
        flagTrue = false;
    }

    private void verifyLaunchState() {

        AppHelper.installCrashLogger();

        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }


    @Override
    protected void onStart() {
        // Analytics run before super.onStart and exceptions are only printed, so tracking cannot
        // interrupt the lifecycle.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Milling Speed Calculator Page");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStart();
    }
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Milling Speed Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onStop();
    }

    @Override
    public void clear() {
        // Only moves focus to the first input; no field values are reset here.
        binding.sourceEdit.requestFocus();
    }

    @Override
    public void setViewModel(WordViewModel values) {
        String first = values.getFirstValue();
        String second = values.getSecondValue();
        String third = values.getThirdValue();
        String fourth = values.getFourthValue();
        String fifth = values.getFifthValue();
        String sixth =  values.getSixthValue();
        String seventh =  values.getSeventhValue();
        String eighth =  values.getEighthValue();
        String ninth =  values.getNinthValue();
        // The nine values are copied in getter order into a new instance, which replaces the bound
        // one; the view model receives that same instance, so both refer to identical values.
        WordViewModel newValues = new WordViewModel(first,second,third,fourth,fifth,sixth,seventh,eighth,ninth);
        binding.setViewModel(newValues);
        viewModel.setInputValues(newValues);
    }
}
