/*
 * Shows a full-screen overlay with one news item from the shared HomeActivity.dictionaryItems
 * list, placed at a random height. It closes on a tap, after 15 seconds, or when the item is
 * opened. onCreate first asks FeedLoader to refill the list when it is missing or short, then
 * measures the screen. Only with a network and more than ten items does it shuffle the list, fill
 * the news views and call placeFlyerRandomly, which relies on the pixel sizes set earlier in
 * onCreate.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.binding.FactLayoutBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.model.DictionaryItem;
import com.seltavik.ld.dict.util.ScreenTimeTracker;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

@SuppressWarnings("unused")
public class FlyerActivity extends Activity {

	/**
	 * Screen size in dp and flyer bounds in pixels; placeFlyerRandomly shrinks flyerHeightPx, so
	 * after its call the field holds the usable vertical range rather than the screen height.
	 */
	private int screenHeight, screenWidth, flyerHeightPx, flyerWidthPx;
	private FactLayoutBinding binding;
	// Closes the flyer after a delay
	private Handler hideHandler;
	private Runnable hideRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this has to come
		// before the setContentView done through DataBindingUtil.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(null);
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.fragment_flyer);
		// A refill is started when the list is null or holds fewer than ten items.
		if (AppHelper.checkNetworkAndNotify(this, false, null)) { 
			if(HomeActivity.dictionaryItems==null)
				new FeedLoader().loadFeed();
			else
			{
				if(HomeActivity.dictionaryItems.size()<10)
					new FeedLoader().loadFeed();
			}
		}
		System.out.println("jai baba ki");
		System.out.println("jai baba ki");
		System.out.println("jai baba ki");
		System.out.println("jai baba ki");
		// A tap on the container closes the flyer, while a tap on newsLayout goes to its own
		// listener and opens the item instead.
		binding.container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Both panels start hidden and only newsLayout is shown again, in placeFlyerRandomly, so
		// without a network or enough items the overlay stays empty.
		binding.newsLayout.setVisibility(View.GONE); 
		binding.factLayout.setVisibility(View.GONE); 
		Point size = new Point();
		WindowManager w = getWindowManager(); 
		if(android.os.Build.VERSION.SDK_INT>=13) {
			w.getDefaultDisplay().getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		}
		else{
			Display d = w.getDefaultDisplay(); 
			screenWidth = d.getWidth(); 
			screenHeight = d.getHeight(); 
		} 
		// Converting to dp and back with applyDimension gives roughly the original pixel size:
		// 1080 px at densityDpi 480 is 360 dp, which becomes 1080 px again.
		screenHeight=Math.round(pixelsToDp(screenHeight, this));
		screenWidth=Math.round(pixelsToDp(screenWidth, this));
		flyerWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenWidth, getResources().getDisplayMetrics());
		flyerHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenHeight, getResources().getDisplayMetrics());

		Random rand = new Random();
		int  n = rand.nextInt(2);

		if (AppHelper.checkNetworkAndNotify(this, false, null)) { 
			if(HomeActivity.dictionaryItems!=null) 
				if(HomeActivity.dictionaryItems.size()>10){ 
					final ArrayList<DictionaryItem> items=HomeActivity.dictionaryItems;
					// Shuffles the shared list in place, so every holder of HomeActivity.dictionaryItems
					// sees the new order.
					Collections.shuffle(items);

					binding.newsDetail.setText(items.get(0).getDetail());
					binding.newsTitle.setText(items.get(0).getTitle());
					binding.newsLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// Opens the shown item's URL in NewsDetailWebViewActivity and finishes
							// the flyer so it is not left in the back stack.
							Intent intent = new Intent(FlyerActivity.this, NewsDetailWebViewActivity.class);
							intent.putExtra("url", items.get(0).getUrl());
							startActivity(intent);
							finish();
						}
					});
					placeFlyerRandomly();
					try{
						// A Handler made with no arguments uses the current thread's looper, here
						// the main one, so finish runs on the UI thread 15000 ms later.
						hideHandler = new Handler();
						hideRunnable = new Runnable() {
							@Override
							public void run() {
								finish();
							}
						};
					}catch(Exception e){
						e.printStackTrace();
					} 

					hideHandler.postDelayed(hideRunnable, 15000);
				} 
		} 

	}

	/**
	 * Sizes newsLayout to the full flyer width and a fifth of its height, then picks a top edge
	 * that keeps it on screen. Example: flyerHeightPx 1920 gives a height of 384, the range
	 * shrinks to 1920 - 384 - 64 = 1472, yPos is drawn from 0 to 1471, and any yPos under 54
	 * (384/7) moves down by 384.
	 */
	private void placeFlyerRandomly() {
		binding.newsLayout.setVisibility(View.VISIBLE);


		int xPos = 0;
		int yPos;
		int flyerWidth = 1 * flyerWidthPx;
		int flyerHeight = 1 * flyerHeightPx/5;

		binding.newsLayout.getLayoutParams().height = flyerHeight;
		binding.newsLayout.getLayoutParams().width = flyerWidth;
		flyerHeightPx = flyerHeightPx - flyerHeight - (flyerHeight / 6);
		System.out.println("Device height =  " +  flyerHeightPx);
		System.out.println("Device width =  " +  flyerWidthPx);
		// Random.nextInt throws when its bound is zero or less, so the reduced flyerHeightPx must
		// stay positive.
		yPos = new Random().nextInt(flyerHeightPx);
		System.out.println("Y original =  " +  yPos);

		if(yPos<(flyerHeight/7))
			yPos+=flyerHeight;
		System.out.println("Y shown =  " +  yPos);

		binding.newsLayout.setX(xPos);
		binding.newsLayout.setY(yPos);

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// ScreenTimeTracker is built with false on pause and with true in onStart.
		new ScreenTimeTracker(this, false).track();
	}

	@Override
	protected void onStart() { 
		super.onStart();
		try{
			// AppHelper failures are only printed, so the lifecycle callback always reaches its
			// tracking call.
			AppHelper.getInstance(this).onResume(getApplicationContext());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		new ScreenTimeTracker(this, true).track();
	}

	@Override
	protected void onStop() {
		try{
			AppHelper.getInstance(this).onPause(getApplicationContext());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		super.onStop();
	}

	/**
	 * Divides by densityDpi/160, the pixels per dp; at 320 dpi, 640 px gives 320 dp.
	 */
	public float pixelsToDp(float px, Context context) {
		float  dp = px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
		return dp;
	}
}
