/*
 * Hosts a calculator screen whose inputs and result are kept in a ListItem shared by the layout
 * binding and the view model. setupViews creates both and gives the view model this activity as
 * DetailCallbacks, through which it calls clear and showDetail. Each callback builds a new
 * ListItem, binds it and passes it to the view model, so both keep seeing the same object.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.viewmodel.ImpedanceCalculatorViewModel;
import com.seltavik.ld.dict.archit.callbacks.DetailCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.LoadViewModelFactory;
import com.seltavik.ld.dict.binding.BaseCalcBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class PowerFactorCal extends DrawerAdActivity implements DetailCallbacks {
    private ImpedanceCalculatorViewModel viewModel;
    private BaseCalcBinding binding;
    private ListItem model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doNothing();
        setupViews();
    }


    private void setupViews() {
        // The factory gets this activity so the view model can call clear and showDetail.
        viewModel = ViewModelProviders.of(this, new LoadViewModelFactory(getApplication(),this)).get(ImpedanceCalculatorViewModel.class);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_power_factor_cal);
        binding.setImpedanceModel(viewModel);
        model = new ListItem();
        binding.setCalculator(model);
        // The same model instance goes to the binding and to init, so edits seen by one are seen
        // by the other.
        viewModel.init(this,model);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        showBannerAd(this,R.id.adViewLayout, R.id.adView);
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent(getString(R.string.power_factor_calculator) + " PAGE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent(getString(R.string.power_factor_calculator) + " Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    private void doNothing() {

    }

    @Override
    public void clear() {
        binding.answerLayout.setVisibility(View.INVISIBLE);
        binding.resultLabel.setText("");
        binding.firstInput.setText("");
        binding.secondInput.setText("");
        ListItem clearedModel = new ListItem(null,null,null,false);
        binding.setCalculator(clearedModel);
        viewModel.setInputValues(clearedModel);
    }

    @Override
    public void showDetail(ListItem inputValues) {
        // In this screen the ListItem fields carry calculator values: image URL holds the
        // capacitance input, link the result label, description the frequency input and active the
        // button state.
        String capacitanceInput = inputValues.getImageUrl();
        String resultLabel = inputValues.getLink();
        String frequencyInput = inputValues.getDescription();
        boolean btnState = inputValues.isActive();
        System.out.println("PowerFactore values : "+capacitanceInput+" "+resultLabel+ " "+frequencyInput+" "+btnState);
        // Copies the values into a fresh object in the order they were read, then binds it and
        // hands it to the view model.
        ListItem newModel = new ListItem(capacitanceInput,resultLabel,frequencyInput,btnState);
        binding.setCalculator(newModel);
        viewModel.setInputValues(newModel);
    }
}
