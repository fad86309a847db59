/*
 * Sets up a data-bound settings form where a CableSizeViewModel from ForceViewModelFactory drives
 * a WordInfo input model, with a drawer and a banner ad around it. As PagerCallbacks, the activity
 * lets the view model replace the input, reset the form and read the spinner position and the
 * checked radio button. Both setItems and clear create a new WordInfo and hand it to the binding
 * and the view model together.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel;
import com.seltavik.ld.dict.archit.callbacks.PagerCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.ForceViewModelFactory;
import com.seltavik.ld.dict.binding.SettingsFormBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class CableSizeCal extends DrawerAdActivity implements PagerCallbacks{


    private WordInfo inputs;
    private SettingsFormBinding binding;
    private CableSizeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        initViews();
    }

    private void initViews() {
        ForceViewModelFactory factory = new ForceViewModelFactory(getApplication(),this);
        viewModel = ViewModelProviders.of(this, factory).get(CableSizeViewModel.class);
        binding = (SettingsFormBinding) DataBindingUtil.setContentView(this, R.layout.activity_cable_size_cal);
        // The form starts with the first radio button checked and the button row hidden; clear
        // restores this same state.
        binding.radioGroup.check(R.id.radioGroupButton0);
        binding.buttonLayout.setVisibility(View.INVISIBLE);
        binding.setSettingsViewModel(viewModel);
        inputs = new WordInfo();
        binding.setSettingsItem(inputs);
        // The view model and the binding share this inputs object until setItems or clear replaces
        // it.
        viewModel.setup(this,inputs);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        showBannerAd(this,R.id.adViewLayout,R.id.adView);
    }

    /**
     * Analytics errors are printed and swallowed so super.onStart still runs.
     */
    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Cable Size Calculator Page");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Cable Size Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Copies the six fields of the incoming WordInfo into a new one, echoes them to standard
     * output, then binds it and passes it to the view model.
     */
    @Override
    public void setItems(WordInfo list) {
        final String name = list.getWord();
        final String pronunciation = list.getPronunciation();
        final String partOfSpeech = list.getPartOfSpeech();
        final boolean isFavorite = list.isFavorite();
        final String wordSource= list.getSource();
        final String category = list.getCategory();
        System.out.println (" cableSize calc values :- "+ name + " "+ pronunciation + "  "+ partOfSpeech+ " "+ isFavorite+
                " "+wordSource + " " + category);
        WordInfo inputModel = new WordInfo(name,pronunciation,partOfSpeech,isFavorite,wordSource,category);
        binding.setSettingsItem(inputModel);
        viewModel.setInput(inputModel);
    }

    /**
     * Resets every input widget and moves the spinner to position 0, then installs a WordInfo with
     * null text fields and isFavorite false.
     */
    @Override
    public void clear() {
        binding.radioGroup.check(R.id.radioGroupButton0);
        binding.inputText.setText("");
        binding.secondInputText.setText("");
        binding.thirdInputText.setText("");
        binding.languageSpinner.setSelection(0);
        binding.buttonLayout.setVisibility(View.INVISIBLE);
        WordInfo inputModel = new WordInfo(null,null,null,false,null,null);
        binding.setSettingsItem(inputModel);
        viewModel.setInput(inputModel);

    }

    @Override
    public int getStartIndex() {
        return binding.languageSpinner.getSelectedItemPosition();
    }

    /**
     * Returns the view id of the checked radio button, not a count; RadioGroup reports -1 when
     * nothing is checked.
     */
    @Override
    public int getCount() {
        return binding.radioGroup.getCheckedRadioButtonId();
    }


    private void initState() {

    }
}
