package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.DetailPresenter;
import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.factory.StrainViewModelFactory;
import com.seltavik.ld.dict.binding.EditWordBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * Calculator screen bound to a DetailPresenter; it acts as the presenter's ListCallbacks so input
 * changes come back through setViewModel.
 */
public class DifferentialPressureCalActivity extends DrawerAdActivity implements ListCallbacks {

	private EditWordBindingBase binding;
	private DetailPresenter viewModel;
	private WordViewModel inputModel;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLifecycle();
		setupViews();
	}

	/**
	 * The return only leaves this method, so onCreate still runs setupViews after finish() when
	 * the app restarts.
	 */
	private void initLifecycle() {
		AppHelper.installCrashLogger();
		// App state was lost; restart from the splash screen
		if (SplashActivity.launchState == 0) {
			AppHelper.launchSplashIfNeeded(this);
			finish();
			return;
		}
	}

	private void setupViews() {
		// The factory receives this activity so the presenter can call back into clear and
		// setViewModel.
		viewModel = ViewModelProviders.of(this, new StrainViewModelFactory(this.getApplication(), DifferentialPressureCalActivity.this)).get(DetailPresenter.class);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_differential_pressure_cal);
		inputModel = new WordViewModel();
		this.binding.setPresenter(inputModel);
		this.binding.setViewModel(viewModel);
		// init runs after both binding variables are set, so the presenter starts from the same
		// input model the layout shows.
		viewModel.init(this, inputModel);
		showBannerAd(this, R.id.adViewLayout, R.id.adView);
		this.binding.titleView.setMovementMethod(new ScrollingMovementMethod());
		setupDrawer(this.getIntent().getStringExtra("title"), null, null, true);
		this.flagTrue = false;
	}

	@Override
	protected void onStart() {
		try {
			AppHelper.getInstance((Context) this).onResume(this);
			AppHelper.getInstance((Context) this).logEvent("Differential Pressure Calculator Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	public void clear() {
		this.binding.wordField.requestFocus();
	}

	@Override
	public void setViewModel(WordViewModel listEnteredModel) {
		String description = listEnteredModel.getDescription();
		String etymology = listEnteredModel.getEtymology();
		String variants = listEnteredModel.getVariants();
		String variantsSeparated = listEnteredModel.getVariantsSeparated();
		String createdBy = listEnteredModel.getCreatedBy();
		WordViewModel mModel = new WordViewModel(description, etymology, variants, variantsSeparated, createdBy, "");
		this.binding.setPresenter(mModel);
		this.viewModel.setWordModel(mModel);
	}

	protected void onStop() {
		try {
			AppHelper.getInstance((Context) this).onTrackEvent("Differential Pressure Calculator Page");
			AppHelper.getInstance((Context) this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

}
