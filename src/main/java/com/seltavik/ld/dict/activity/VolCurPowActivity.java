/*
 * Screen for a voltage, current, resistance and power calculator driven by an OhmsLawViewModel
 * through data binding. A WordInfo shared by the layout and the view model carries the four
 * values, read through getImageUrl, getWord, getMeaning and getExample in that order. The view
 * model calls back to lock or unlock single inputs and to show a finished result via showInputs,
 * which locks the whole form. Analytics page events are sent on start and stop.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.callbacks.SettingsCallbacks;
import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.FrequencyViewModelFactory;
import com.seltavik.ld.dict.binding.WordDetailBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class VolCurPowActivity extends DrawerAdActivity implements SettingsCallbacks {

    private OhmsLawViewModel viewModel;

    private WordDetailBindingBase binding;
    private WordInfo values;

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
        // The factory receives this activity so that the view model can call the SettingsCallbacks
        // methods below.
        viewModel = ViewModelProviders.of(this, new FrequencyViewModelFactory(getApplication(), this)).get(OhmsLawViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voltage_current_resistance_power_cal);

        values = new WordInfo();
        binding.setWordModel(values);
        binding.setViewModel(viewModel);
        // The view model and the layout are given the same WordInfo instance.
        viewModel.attach(this, values);
        setupDrawer(getIntent().getStringExtra("title"),null,null,true);
        showBannerAd(this,R.id.adViewLayout,R.id.adView);
    }


    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Voltage-Current-Resistance-Power Calculater page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Voltage-Current-Resistance-Power Calculater page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Clearing re-enables every input and the calculate button, undoing the locks set by showInputs.
     */
    @Override
    public void clear() {
        // The fields are handled in the same order as in showInputs: editText4, editText1,
        // editText3, editText2.
        binding.editText4.setText("");
        binding.editText1.setText("");
        binding.editText3.setText("");
        binding.editText2.setText("");
        binding.editText4.setEnabled(true);
        binding.editText1.setEnabled(true);
        binding.editText3.setEnabled(true);
        binding.editText2.setEnabled(true);
        binding.editText4.requestFocus();
        binding.button1.setEnabled(true);
        // Four empty strings reset the model held by both the binding and the view model.
        WordInfo wordInfo = new WordInfo("","","","");
        binding.setWordModel(wordInfo);
        viewModel.setInputModel(wordInfo);
    }

    @Override
    public void setFirstEnabled(boolean enable) {
        // Toggles editText4, the input that showInputs handles first; the second, third and fourth
        // setters map to editText1, editText3 and editText2.
        if(enable)
        {
            binding.editText4.setEnabled(true);
        }
        else{
            binding.editText4.setEnabled(false);
        }
    }

    @Override
    public void setSecondEnabled(boolean enable) {
        if(enable)
        {
            binding.editText1.setEnabled(true);
        }
        else
        {
            binding.editText1.setEnabled(false);
        }
    }

    @Override
    public void setThirdEnabled(boolean enable) {
        if(enable)
        {
            binding.editText3.setEnabled(true);
        }
        else
        {
            binding.editText3.setEnabled(false);
        }
    }

    @Override
    public void setFourthEnabled(boolean enable) {
        if(enable)
        {
            binding.editText2.setEnabled(true);
        }
        else
        {
            binding.editText2.setEnabled(false);
        }
    }

    @Override
    public void showInputs(WordInfo inputModel) {
        // Locks every input and the calculate button, so the shown result cannot be edited until
        // clear runs.
        binding.button1.setEnabled(false);
        binding.editText4.setEnabled(false);
        binding.editText1.setEnabled(false);
        binding.editText3.setEnabled(false);
        binding.editText2.setEnabled(false);
        // The WordInfo getters are reused as slots: the image url holds voltage, the word holds
        // current, the meaning holds resistance and the example holds power.
        String voltage = inputModel.getImageUrl();
        String current = inputModel.getWord();
        String resistance = inputModel.getMeaning();
        String power = inputModel.getExample();
        System.out.println("VolCurPow values :- "+ voltage +" "+ current +" "+ resistance +" "+ power);
        // A new instance is set on both the binding and the view model, so they keep sharing one
        // model.
        WordInfo newInputModel = new WordInfo(voltage, current, resistance, power);
        binding.setWordModel(newInputModel);
        viewModel.setInputModel(newInputModel);


    }

}
