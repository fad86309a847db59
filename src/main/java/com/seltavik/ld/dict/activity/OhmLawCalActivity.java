/*
 * Hosts a data-bound calculator screen that works on a three-field WordInfo. onCreate runs the
 * launch-state check, then obtains a ResistanceCalculatorViewModel from a factory and binds it as
 * the fragment model, with a WordInfo as the item model. The activity is passed to the factory and
 * to init as the ItemCallbacks target. clear resets the inputs to an all-null WordInfo, and
 * onWordSelected copies the given values into a new one. In both cases one instance is handed to
 * both the binding and the view model.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.ResistanceCalculatorViewModel;
import com.seltavik.ld.dict.archit.callbacks.ItemCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.ShearViewModelFactory;
import com.seltavik.ld.dict.binding.DetailLayoutBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class OhmLawCalActivity extends DrawerAdActivity implements ItemCallbacks

{
    private DetailLayoutBinding binding;
    private ResistanceCalculatorViewModel viewModel;
    private WordInfo values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return inside verifyLaunchState does not end onCreate, so setupViewModel also runs
        // after a splash redirect.
        verifyLaunchState();
        setupViewModel();
    }

    private void verifyLaunchState() {

        AppHelper.installCrashLogger();

        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }

    private void setupViewModel() {
        ShearViewModelFactory factory = new ShearViewModelFactory(getApplication(), this);
        viewModel = ViewModelProviders.of(this, factory).get(ResistanceCalculatorViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ohm_law_cal);
        // Lets titleText scroll its own text when the content is longer than the view.
        binding.titleText.setMovementMethod(new ScrollingMovementMethod());
        values = new WordInfo();
        binding.setItemModel(values);
        // The view model is bound as the fragment model before init, so the layout can reach it as
        // soon as it is bound.
        binding.setFragmentModel(viewModel);
        viewModel.init(this,values);
        showBannerAd(OhmLawCalActivity.this,R.id.adViewLayout,R.id.adView);
        setupDrawer(getIntent().getStringExtra("title"), null, null,true);
        flagTrue = false;
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Ohm's Calculator Page");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onStart();
    }
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Ohm's Calculator Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onStop();
    }

    @Override
    public void clear() {
        // The three text fields are emptied before the model is replaced, so the screen is blank
        // even before the binding rebinds.
        binding.currentInput.setText("");
        binding.answerInput.setText("");
        binding.titleText.setText("");
        binding.currentInput.requestFocus();
        ;
        // An all-null WordInfo resets both the binding and the view model, keeping them holding
        // the same empty instance.
        WordInfo newValues = new WordInfo(null,null,null);
        binding.setItemModel(newValues);
        viewModel.setInputValues(newValues);
    }

    @Override
    public void onWordSelected(WordInfo values) {
        String imageUrl = values.getImageUrl();
        String word = values.getWord();
        String audioUrl = values.getAudioUrl();
        System.out.println("ohm law values :- "+imageUrl+ " "+word+" "+audioUrl);

        // Values are copied in the constructor's argument order (imageUrl, word, audioUrl), the
        // same order used in clear; swapping them would misplace inputs.
        WordInfo newValues = new WordInfo(imageUrl,word,audioUrl);
        binding.setItemModel(newValues);
        viewModel.setInputValues(newValues);
    }
}
