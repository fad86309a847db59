/*
 * Hosts a series/parallel calculator for resistors or capacitors on a data-bound layout. initViews
 * builds a SeriesParallelViewModel through a factory that is handed this activity as its
 * LayoutCallbacks. After attach, the view model drives the screen through those callbacks: it adds
 * input rows, shows values and the result text, toggles the answer area and resets everything. The
 * intent's "title" extra chooses the row-count label and the drawer title.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.SubtitleItem;
import com.seltavik.ld.dict.archit.viewmodel.SeriesParallelViewModel;
import com.seltavik.ld.dict.archit.callbacks.LayoutCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.VelocityViewModelFactory;
import com.seltavik.ld.dict.binding.AnswerScreenBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class SimpleCalculationCalculators extends DrawerAdActivity implements LayoutCallbacks {

    private AnswerScreenBinding binding;
    private String calcTitle = "";
    private SeriesParallelViewModel viewModel;
    private SubtitleItem calculatorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkAppState();
        initViews();
    }

    /**
     * When the app was not started through the splash screen, this launches the splash and
     * finishes the activity.
     */
    private void checkAppState() {
        AppHelper.installCrashLogger();
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_calculators);

        // The factory receives the application and this activity, which is the callback target the
        // view model reports layout changes to.
        VelocityViewModelFactory factory = new VelocityViewModelFactory(getApplication(), this);
        viewModel = ViewModelProviders.of(this, factory).get(SeriesParallelViewModel.class);
        // The answer area starts hidden and appears only when the view model calls
        // setResultVisible(true).
        binding.answerLayout.setVisibility(View.INVISIBLE);

        // The "title" extra is required, since calling contains on a missing extra throws. A title
        // containing "Resistor" selects the resistor label; any other title gets the capacitor
        // label.
        if (getIntent().getStringExtra("title").contains("Resistor"))
            binding.totalLayoutsLabel.setText("No. of Resistors :");
        else
            binding.totalLayoutsLabel.setText("No. of Capacitors :");

        // attach runs after the label is set and before the bindings are attached.
        viewModel.attach(this, getIntent());
        // A blank SubtitleItem is bound first; showValues later rebinds whatever item the view
        // model supplies.
        calculatorModel = new SubtitleItem();
        binding.setAnswerEntry(calculatorModel);
        binding.setAnswerViewModel(viewModel);
        setupDrawer(getIntent().getStringExtra("title"), null, null, true);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Serial Parallel Calculators Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Serial Parallel Calculators Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void clear() {
        binding.allViewsLayout.removeAllViews();
    }

    @Override
    public void setResultVisible(boolean isLoading) {
        if (isLoading)
            binding.answerLayout.setVisibility(View.VISIBLE);
        else
            binding.answerLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetLayout() {
        binding.allViewsLayout.removeAllViews();
        binding.answerEditText.setText("");
        binding.totalLayoutsText.setText("");
        binding.answerLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void addRow(LinearLayout layout) {
        binding.allViewsLayout.addView(layout);
    }

    @Override
    public void showValues(SubtitleItem calculatorModel) {
        binding.setAnswerEntry(calculatorModel);
    }

    @Override
    public void showResult(String resultText) {
        binding.totalLayoutsText.setText(resultText);
    }
}
