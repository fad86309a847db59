/*
 * Screen for a Young's modulus calculator built on data binding with a StressViewModel. The
 * factory hands this activity to the view model as its TermsListCallbacks, and a single
 * WordViewModel is shared by the layout and the view model. The view model uses the callbacks to
 * move focus between inputs or to publish a new result through setViewModel. Page events are
 * logged on start and stop under the same name.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.StressViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.StressViewModelFactory;
import com.seltavik.ld.dict.binding.FormBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class YoungModulusCalActivity extends DrawerAdActivity implements TermsListCallbacks {

    private StressViewModel viewModel;

    private FormBinding binding;
    private WordViewModel values;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppLaunched();
        setupView();
    }

    private void checkAppLaunched() {
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;

        }
    }

    private void setupView() {
        // Created through the factory so the view model keeps this activity for its callbacks.
        viewModel = ViewModelProviders.of(this, new StressViewModelFactory(getApplication(), this)).get(StressViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_young_modulus_cal);
        // Lets the two header texts scroll when their content is longer than the view.
        binding.subheaderText.setMovementMethod(new ScrollingMovementMethod());
        binding.headerText.setMovementMethod(new ScrollingMovementMethod());

        values = new WordViewModel();
        // In this layout the model variable is named viewModel, and the StressViewModel is bound
        // as the presenter.
        binding.setViewModel(values);
        binding.setPresenter(viewModel);
        // This is the same values instance as the binding's, so the view model calculates from
        // what the layout edits.
        viewModel.setContextAndCalculation(this, values);

        showBannerAd(this,R.id.adViewLayout,R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"),null,null,true);
        flagTrue = false;
    }


    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Young's Modulus Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Young's Modulus Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void clear() {
        // Focuses the first input; the view model calls this.
        binding.editText1.requestFocus();
    }

    @Override
    public void refreshList() {
        // Moves focus to editText3 when the view model calls back.
        binding.editText3.requestFocus();
    }

    @Override
    public void setViewModel(WordViewModel vm) {
        String resultString = vm.getResult();
        String q1Name = vm.getFirstQuantity();
        String q2Name = vm.getSecondQuantity();
        String constant = vm.getConstant();
        String multiplyBy = vm.getMultiplyBy();
        String unit = vm.getUnit();
        // Six fields are copied into a fresh instance, which is set on both the binding and the
        // view model.
        WordViewModel newVm = new WordViewModel(resultString, q1Name, q2Name,constant,multiplyBy,unit);
        binding.setViewModel(newVm);
        viewModel.setCalculation(newVm);
    }
}
