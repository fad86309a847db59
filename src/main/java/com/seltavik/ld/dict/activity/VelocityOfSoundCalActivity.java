/*
 * Screen for a velocity of sound calculator that uses data binding with a ConversionViewModel. The
 * view model is built through a factory that gets this activity as its ListCallbacks, and it
 * shares one WordViewModel with the layout. The view model calls clear to reset the form and
 * setViewModel to publish computed values. Page views are logged around onStart and onStop.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.ConversionViewModelFactory;
import com.seltavik.ld.dict.binding.AnswerFragmentBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class VelocityOfSoundCalActivity extends DrawerAdActivity implements ListCallbacks {

    private ConversionViewModel viewModel;

    private AnswerFragmentBindingBase binding;
    private WordViewModel values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppLaunched();
        setupView();
    }
    /**
     * Redirects to the splash screen and finishes when the app was not launched through it.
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
        // The view model is obtained before the layout is set, so it can be bound right after
        // inflation.
        viewModel = ViewModelProviders.of(this, new ConversionViewModelFactory(getApplication(), this)).get(ConversionViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_velocity_of_sound_cal);

        binding.textView1.setMovementMethod(new ScrollingMovementMethod());
        binding.textView2.setMovementMethod(new ScrollingMovementMethod());

        values = new WordViewModel();
        binding.setWordModel(values);
        binding.setViewModel(viewModel);
        // Attaching gives the view model this activity for callbacks and the same values object
        // the layout is bound to.
        viewModel.attach(this, values);

        showBannerAd(this,R.id.adViewLayout,R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"),null,null,true);
        flagTrue = false;
    }

    @Override
    protected void onStart() {
        // Analytics failures are printed and swallowed so super.onStart still runs; the page name
        // matches the one tracked in onStop.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Velocity of Sound Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Velocity of Sound Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void clear() {
       // Empties the three inputs and both outputs, then focuses editText3 as the first field to
       // fill.
       binding.editText3.setText("");
       binding.editText1.setText("");
       binding.editText2.setText("");
       binding.textView1.setText("");
       binding.textView2.setText("");
       binding.editText3.requestFocus();
       // The five empty strings replace the bound model in both the binding and the view model, so
       // old values do not carry into the next calculation.
       WordViewModel viewModel = new WordViewModel("","","","","");
       binding.setWordModel(viewModel);
       this.viewModel.setValues(viewModel);
    }

    @Override
    public void setViewModel(WordViewModel vm) {
        String speed = vm.getResult();
        String pfPressure = vm.getFirstQuantity();
        String adIndex = vm.getSecondQuantity();
        String multiplyBy = vm.getMultiplyBy();
        String desiredUnit = vm.getUnit();
        System.out.println("Velocity Of Sound value : - "+ speed +" "+ pfPressure +" "+ adIndex +" "+ multiplyBy +" "+ desiredUnit);
        // Builds a fresh model from the five values and hands the same instance to the binding and
        // the view model, keeping the two in step.
        WordViewModel newModel = new WordViewModel(speed, pfPressure, adIndex, multiplyBy,desiredUnit);
        binding.setWordModel(newModel);
        this.viewModel.setValues(newModel);
    }
}
