/*
 * Screen for a torque and power calculator built on data binding. A MomentViewModel, created
 * through a factory that receives this activity as its callback, does the calculation. The layout
 * and the view model share one WordViewModel holding the inputs and the result. The view model
 * calls clear and refreshList to move focus between inputs, and setViewModel to publish a new
 * result. Page views are logged on start and stop.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.CalculatorViewModelFactory;
import com.seltavik.ld.dict.binding.TorquePowerCalBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class TorquePowerCalActivity extends DrawerAdActivity implements TermsListCallbacks {

    private MomentViewModel viewModel;

    private TorquePowerCalBinding binding;
    private WordViewModel values;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppLaunched();
        setupView();
    }

    /**
     * Sends the user to the splash screen and finishes this activity when the app was not launched
     * through the splash.
     */
    private void checkAppLaunched() {
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;

        }
    }

    private void setupView() {
        // The factory passes this activity to the view model so that it can call the callback
        // methods below.
        viewModel = ViewModelProviders.of(this, new CalculatorViewModelFactory(getApplication(), this)).get(MomentViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_torque_power_cal);
        // Scrolling movement lets long text in these two text views scroll inside their fixed
        // size.
        binding.forceText.setMovementMethod(new ScrollingMovementMethod());
        binding.momentText.setMovementMethod(new ScrollingMovementMethod());

        // One instance is given to both the binding and the view model, so edits in the layout and
        // calculations in the view model act on the same object.
        values = new WordViewModel();
        binding.setCalculation(values);
        binding.setViewModel(viewModel);
        viewModel.setContextAndCalculation(this,values);

        showBannerAd(this,R.id.adViewLayout,R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"),null,null,true);
        flagTrue = false;
    }


    @Override
    protected void onStart() {
        // Analytics errors are caught and printed so they never stop the lifecycle call; the page
        // name logged here matches the one tracked in onStop.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Torque Power Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Torque Power Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void clear() {
        // Only moves focus to the force input; the view model invokes it through the callback
        // interface.
        binding.forceInput.requestFocus();
    }

    @Override
    public void refreshList() {
        binding.distanceInput.requestFocus();
    }

    @Override
    public void setViewModel(WordViewModel vm) {
        String resultString = vm.getResult();
        String q1Name = vm.getFirstQuantity();
        String q2Name = vm.getSecondQuantity();
        String constant = vm.getConstant();
        String multiplyBy = vm.getMultiplyBy();
        String unit = vm.getUnit();
        // Copies all six fields into a new instance and sets it on both the binding and the view
        // model, so both keep pointing at the same current model.
        WordViewModel newVm = new WordViewModel(resultString, q1Name, q2Name,constant,multiplyBy,unit);
        binding.setCalculation(newVm);
        viewModel.setCalculation(newVm);
    }
}
