/*
 * Hosts a resistor color-code calculator driven by ColorCodeViewModel. Through the
 * SpinnerCallbacks methods the activity hands it spinner adapters and selected positions, and it
 * shows the WordViewModel results that come back in displayResult. onCreate first checks the
 * launch state, then binds a starting WordViewModel and the view model to the layout and attaches
 * both. onStart and onStop report the page to AppHelper.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel;
import com.seltavik.ld.dict.archit.viewmodel.factory.RatioViewModelFactory;
import com.seltavik.ld.dict.archit.callbacks.SpinnerCallbacks;
import com.seltavik.ld.dict.binding.SpinnerBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class ResistanceColorCodeCalActivity extends DrawerAdActivity implements SpinnerCallbacks
{
	private SpinnerBindingBase binding;
	private ColorCodeViewModel viewModel;
	private WordViewModel resistorModel;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The launch check runs before any layout is set, so a missing launch sends the user to
		// the splash screen first.
		checkAccess();
		setupUi();
	}

	private void checkAccess()
	{
		AppHelper.installCrashLogger();
		// A launchState of 0 starts the splash flow through AppHelper and finishes this activity.
		if (SplashActivity.launchState == 0)
		{
			AppHelper.launchSplashIfNeeded(this);
			finish();
			return;
		}
	}

	private void setupUi()
	{
		RatioViewModelFactory factory = new RatioViewModelFactory(this.getApplication(), this);
		// The view model is built through a factory that gets both the Application and this
		// activity.
		viewModel = ViewModelProviders.of(this, factory).get(ColorCodeViewModel.class);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_resistor_color_code_cal);
		showBannerAd(this, R.id.adViewLayout, R.id.adView);
		resistorModel = new WordViewModel();

		binding.setItem(resistorModel);
		binding.setViewModel(viewModel);
		// attach runs after both binding variables are set, so callbacks from the view model find
		// the spinners already inflated.
		viewModel.attach(this, resistorModel);

		String title = getIntent().getStringExtra("title");
		setupDrawer(title, null, null, true);
		flagTrue = false;
	}

	@Override
	protected void onStart()
	{
		// Analytics failures are only printed, so they never stop the super call that follows.
		try
		{
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Resistance Color Code Calculator Page");
		}
		catch(Exception E)
		{
			E.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		try
		{
			AppHelper.getInstance(this).onTrackEvent("Resistance Color Code Calculator Page");
			AppHelper.getInstance(this).onPause(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	public void setSpinnerAdapters(ArrayAdapter<String> strip1, ArrayAdapter<String> strip2, ArrayAdapter<String> strip3, ArrayAdapter<String> bandHouse4)
	{
		binding.strip1.setAdapter(strip1);
		binding.strip2.setAdapter(strip2);
		binding.strip3.setAdapter(strip3);
		binding.tolerance.setAdapter(bandHouse4);
	}

	@Override
	public void clear()
	{
		// Each of the four spinners is reset to its first entry, position 0.
		binding.strip1.setSelection(0);
		binding.strip2.setSelection(0);
		binding.strip3.setSelection(0);
		binding.tolerance.setSelection(0);
	}

	// build a new result model from the changed values and hand it to the binding and the view model
	@Override
	public void displayResult(WordViewModel resistorModel)
	{
		String band = resistorModel.getFirstValue();
		String multiplier = resistorModel.getSecondValue();

		WordViewModel result = new WordViewModel(band, multiplier);
		binding.setItem(result);
		viewModel.setResultModel(result);
	}

	@Override
	public int getStrip1Selection()
	{
		return binding.strip1.getSelectedItemPosition();
	}

	@Override
	public int getStrip2Selection()
	{
		return binding.strip2.getSelectedItemPosition();
	}

	@Override
	public int getMultiplierSelection()
	{
		// The position of strip3 is reported as the multiplier selection.
		return binding.strip3.getSelectedItemPosition();
	}

	@Override
	public int getToleranceSelection()
	{
		return binding.tolerance.getSelectedItemPosition();
	}
}
