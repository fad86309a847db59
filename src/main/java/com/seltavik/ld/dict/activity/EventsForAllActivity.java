/*
 * Shows historical events one month at a time in a pager. The month starts at the current calendar
 * month. Each arrow tap moves it by one, relabels the header with the month name, reloads that
 * month's events from DataRepository and updates the arrows. The left arrow is disabled and dimmed
 * at January and the right at December, and both arrows pulse continuously.
 */
package com.seltavik.ld.dict.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.adapter.EventsAdapter;
import com.seltavik.ld.dict.binding.DateTabsBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class EventsForAllActivity extends DrawerAdActivity {

	/**
	 * month is 1-based, with January as 1, while Calendar.MONTH and the month-name array are
	 * 0-based.
	 */
	private int month, day, year;
	private ArrayList<String> events;
	private ActionBar actionBar2;
	private DateTabsBinding binding;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_events_common);
		showBannerAd(this, R.id.adViewLayout, R.id.adView);
		setupDrawer("Events", null, null, true);
		this.enabled = false;
		day = getIntent().getIntExtra("day", 0);
		Calendar now = Calendar.getInstance();
		// Converts from Calendar's 0-based month. March gives 2 + 1 = 3, and getMonths()[3 - 1]
		// yields the name for March.
		month = now.get(Calendar.MONTH)+1;
		year = getIntent().getIntExtra("year", 0);
		binding.selectDate.setText(new DateFormatSymbols().getMonths()[month - 1]);
		loadEvents();
		updateArrows();
		pulseView(binding.arrowRight);
		pulseView(binding.arrowLeft);
		binding.arrowLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// updateArrows disables this arrow at month 1, so taps arrive from month 2 or
				// later; for example, 5 becomes 4.
				if (month > 0) {
					month = month - 1;
					binding.selectDate.setText(new DateFormatSymbols().getMonths()[month - 1]);
					loadEvents();
					updateArrows();
				}
			}
		});
		binding.arrowRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// updateArrows disables this arrow at month 12, so taps arrive from month 11 or
				// earlier; for example, 11 becomes 12.
				if (month <= 12) {
					month = month + 1;
					binding.selectDate.setText(new DateFormatSymbols().getMonths()[month - 1]);
					loadEvents();
					updateArrows();
				}
			}
		});
	}
	
	private void pulseView(View arrowView)
	{
	    final float minScale = 0.8f;
	    final float maxScale = 1.0f;
	    final float unitxRefSpeed = 1900;
	    // Each arrow scales horizontally 1.0 to 0.8 and back, and vertically 1.0 to 0.9 and back,
	    // with 1900 ms per cycle. Both animations repeat indefinitely with the same duration, so
	    // they stay in step.
	    ObjectAnimator scaleX = ObjectAnimator.ofFloat(arrowView, View.SCALE_X, maxScale, minScale, maxScale);	//1.0, 0.8, 1.0
	    scaleX.setDuration((long) unitxRefSpeed);
	    scaleX.setRepeatCount(ValueAnimator.INFINITE);
	    scaleX.start();
	    ObjectAnimator scaleY = ObjectAnimator.ofFloat(arrowView, View.SCALE_Y, maxScale, 0.9f, maxScale);	//1.0, 0.9, 1.0
	    scaleY.setDuration((long)unitxRefSpeed);
	    scaleY.setRepeatCount(ValueAnimator.INFINITE);
	    scaleY.start();
	}


	private void updateArrows() {
		if (month == 1) {
			binding.arrowLeft.setEnabled(false);
			binding.arrowLeft.setImageResource(R.drawable.arrow_left_dimm);
			
		} else {
			binding.arrowLeft.setEnabled(true);
			binding.arrowLeft.setImageResource(R.drawable.arrow_left);
		}
		if (month == 12) {
			binding.arrowRight.setEnabled(false);
			binding.arrowRight.setImageResource(R.drawable.arrow_right_dimm);
		} else {
			binding.arrowRight.setEnabled(true);
			binding.arrowRight.setImageResource(R.drawable.arrow_right);
		}
	}

	private void loadEvents() {
		events = DataRepository.getInstance().getEventsForMonth(month);
		// For a month with no events, a toast appears and the pager keeps its current adapter,
		// while the header already shows the new month name.
		if (events.size() <= 0) {
			AppHelper.showToast(this,	getResources().getString(R.string.no_result_found), 0);
		} else {
			actionBar2 = getSupportActionBar();
			EventsAdapter adapter = new EventsAdapter(this, events, month);
			binding.pager.setAdapter(adapter);
		}
	}

	protected void onStart() {
		try {
			AppHelper.getInstance((Context) this).onResume(this);
			AppHelper.getInstance((Context) this).logEvent("Historical Events Detail Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	protected void onStop() {
		try {
			AppHelper.getInstance((Context) this).onTrackEvent("Historical Events Detail Page");
			AppHelper.getInstance((Context) this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

}
