/*
 * Runs a horsepower and watt conversion screen through data binding. A ListItem carries the input
 * text (name), the result label (description) and an active flag; the same instance is bound to
 * the layout and given to WattCalViewModel, so the two stay in sync. The ViewModel gets this
 * activity through its factory as ScrollCallbacks and calls back to read both spinner positions,
 * reset the form or push a new result.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.viewmodel.WattCalViewModel;
import com.seltavik.ld.dict.archit.callbacks.ScrollCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.DeflectionViewModelFactory;
import com.seltavik.ld.dict.binding.CalculatorBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class HorsePowerWattCal extends DrawerAdActivity implements ScrollCallbacks {
    private CalculatorBinding binding;
    private WattCalViewModel viewModel;
    private ListItem prisedata;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        doNothing();
        setUpViews();
    }

    private void setUpViews() {
        // The ViewModel is created before the layout is inflated; the factory passes this activity
        // as the callback target.
        viewModel = ViewModelProviders.of(this, new DeflectionViewModelFactory(getApplication(), this)).get(WattCalViewModel.class);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_horse_power_watt_cal);
        // Initial target label is "Watts", the same state that clear() restores with spinner
        // position 0.
        setUnitLabel(0);
        binding.labelContainer.setVisibility(View.INVISIBLE);
        binding.setActivity(this);
        binding.setWattViewModel(viewModel);
        prisedata = new ListItem();
        binding.setPowerCalcViewModel(prisedata);
        // init is called after prisedata is bound, so the ViewModel works on the same instance the
        // layout shows.
        viewModel.init(this, prisedata);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).
                    logEvent("Horsepower and watt Calculator Page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Horsepower and watt Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Resets the label, input and both spinners to position 0, and the target text to "Watts" to
     * match. The binding and the ViewModel both get one new empty ListItem so they stay in sync.
     */
    @Override
    public void clear() {
        binding.labelContainer.setVisibility(View.INVISIBLE);
        binding.label.setText("");
        binding.inputField.setText("");
        binding.unitSpinner.setSelection(0);
        binding.spinner.setSelection(0);
        binding.toTextView.setText("Watts");
        ListItem data = new ListItem(null,null,false);
        binding.setPowerCalcViewModel(data);
        viewModel.setListItem(data);
    }

    @Override
    public int getPowerSelection() {
        return binding.unitSpinner.getSelectedItemPosition();
    }

    @Override
    public int getSystemSelection() {
        return binding.spinner.getSelectedItemPosition();
    }

    @Override
    public void updateModel(ListItem data) {
        String inputText = data.getName();
        String label = data.getDescription();
        boolean type = data.isActive();
        System.out.println("horese power :- "+""+ inputText + " " + label +" " + type);
        ListItem data1 = new ListItem(inputText,label,type);
        binding.setPowerCalcViewModel(data1);
        viewModel.setListItem(data1);
    }

    /**
     * Position 0 shows "Watts"; every other position shows "HorsePower", so position 1 gives
     * "HorsePower".
     */
    public void setUnitLabel(int pos) {
        if (pos == 0) {
            binding.toTextView.setText("Watts");
        } else {
            binding.toTextView.setText("HorsePower");
        }
    }

    private void doNothing(){

    }
}
