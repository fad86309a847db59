/*
 * Shows a horizontal strip of timeline titles above a paged carousel of entries for the chosen
 * title. onCreate reads the titles from DataRepository and adds one column per title, holding the
 * title text and an image view, to mainLayout. It then shows a progress dialog and starts
 * LoadTimelineTask for the first title. The task fills timelineItems on a worker thread, or uses
 * the favourites when the intent carries fromFavPage. Back on the UI thread it rebuilds the pager
 * through setupViewPager and dismisses the dialog. Tapping a title centres it in the strip and
 * starts a new load for that title.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.adapter.TimelineAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class ImageActivity extends DrawerAdActivity {
	
	/**
	 * Container whose first child is the ViewPager; setupViewPager takes the pager from it rather
	 * than from the layout.
	 */
	PagerContainer		pagerHost;
	ViewPager			viewPager;
	TimelineAdapter		timelineAdapter;
	/**
	 * Replaced by each run of loadTimeline on the worker thread and read by setupViewPager only
	 * after onPostExecute, so the adapter sees the finished list.
	 */
	ArrayList<SearchResult>	 	timelineItems;
	SharedPreferences 		prefs3;
    /**
     * The screenWidth field comes from the "myPref" preference (default 0), and pagePadding is a
     * quarter of it: a stored width of 1080 gives 270 px of padding on each pager side, while a
     * missing preference gives no padding.
     */
    private int 			screenWidth, pagePadding;
	String 					selectedTitle;
	private ProgressDialog loadingDialog;
	private ArrayList<String> 		timelineTitles;
	HorizontalScrollView 	timelineScrollView;
	LinearLayout 			mainLayout;
	private LoadTimelineTask loadTask = null;
	/**
	 * Filled with one view per title on the normal path; it stays empty when the screen is opened
	 * from favourites.
	 */
	ArrayList<ImageView> imageViews;
	@Override
		protected
		void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			AppHelper.installCrashLogger();
			
			// SplashActivity.launchState of 0 sends the user through the splash screen instead; return stops
			// the rest of onCreate from running on a finishing activity.
			if(SplashActivity.launchState==0){
					AppHelper.launchSplashIfNeeded(this);
					finish();
					return;
				}

			// Precondition: the repository must return at least one title, since get(0) on an
			// empty list throws IndexOutOfBoundsException.
			timelineTitles = DataRepository.getInstance().getTimelineTitles();
			final String firstWord = timelineTitles.get(0).trim();
		setContentView(R.layout.image);
		prefs3 = getSharedPreferences("myPref", 0);
    	screenWidth = prefs3.getInt("screenWidth", 0);
    	pagePadding = screenWidth / 4;
		setupDrawer("Timeline",null, null,true);
		showBannerAd(ImageActivity.this,R.id.adViewLayout,R.id.adView);
		 this.pagerHost = (PagerContainer) findViewById(R.id.pager_container);
		 timelineScrollView = (HorizontalScrollView) findViewById(R.id.timeline);
		 mainLayout = (LinearLayout) findViewById(R.id.main);
		 loadingDialog = null;
		 // The dialog is shown before the task starts and is dismissed in onTimelineLoaded; being
		 // cancelable only lets the user close it, and the load keeps running.
		 loadingDialog = ProgressDialog.show(ImageActivity.this, null, getText(R.string.fetchData), true);
		 	loadingDialog.setCancelable(true);
		 	loadingDialog.show();
			// The first title is the initial selection; on the favourites path loadTimeline
			// ignores this argument.
			new LoadTimelineTask().execute(new String[]{firstWord});
		 imageViews = new ArrayList<ImageView>();
		 Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // This local shadows the field: it is the real display width in pixels, used below for
        // centring and margins, while the field holds the stored preference.
        final int screenWidth = size.x;
        if(getIntent().getBooleanExtra("fromFavPage", false)==true){ // opened from favourites: show a single fixed entry
        	DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int screenWidth2 = displaymetrics.widthPixels;
			// The favourites path builds a single "Collection" column with no click listener, so
			// the strip cannot trigger reloads.
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			final TextView textBUtton = new TextView(this);
			
			final ImageView imgBUtton = new ImageView(this);
			LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins( screenWidth/2, 0 , 0, 0);
			
			imgBUtton.setLayoutParams(params);
			textBUtton.setLayoutParams(params);
			textBUtton.setText("Collection");
			textBUtton.setTextColor(Color.WHITE);
			
			LinearLayout.LayoutParams	params1 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params1.setMargins(30, dpToPx(6), 30, 0);
			layout.addView(textBUtton,params1);
			layout.addView(imgBUtton ,params1);
			mainLayout.addView(layout);
        }else{
		// One clickable column per title, in repository order; each tap reloads the carousel for
		// that title.
		for (int i = 0; i < timelineTitles.size(); i++) {
			final TextView textBUtton = new TextView(this);
			
			final ImageView imgBUtton = new ImageView(this);
			imageViews.add(imgBUtton);	  
			
			final LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			textBUtton.setTextColor(getResources().getColor(R.color.white));
			textBUtton.setText(timelineTitles.get(i).trim());
			
			LinearLayout.LayoutParams	params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(30, dpToPx(6), 30, 0);
			layout.setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View view) {
					ImageActivity.this.loadingDialog = null;
					ImageActivity.this.loadingDialog = ProgressDialog.show(ImageActivity.this, null, ImageActivity.this.getText(R.string.fetchData), true);
					   ImageActivity.this.loadingDialog.setCancelable(true);
					   ImageActivity.this.loadingDialog.show();
					// Centring: px is the gap left on each side of the title. With a 1080 px
					// screen and a 200 px title, px = 440, and a column whose left edge is at 1500
					// scrolls to 1060, putting the title 440 px from the left edge.
					int px = (screenWidth - textBUtton.getWidth()) / 2;
					timelineScrollView.scrollTo(layout.getLeft() - px,
							layout.getTop());
		                       clear();
		                      selectedTitle = textBUtton.getText().toString();
		                      // Each tap starts its own task, and the dialog field now points at
		                      // this newest dialog, which its onTimelineLoaded dismisses.
		                      final LoadTimelineTask loadTask = new LoadTimelineTask();
		                      loadTask.execute(new String[]{selectedTitle});
				}
			});
			layout.addView(textBUtton,params);
			layout.addView(imgBUtton ,params);
		
			mainLayout.addView(layout);

		}
        }
	}
	 //Convert dp to pixels so that it can be used in Setting the height and width of view
	  public int dpToPx(int dp) {
	       // Scales by densityDpi/160 and truncates: 6 dp at 480 dpi gives 6 × 3 = 18 px; the
	       // string round trip returns the same int.
	       return Integer.parseInt(String.valueOf(""
	                       + (int) (dp * (getResources().getDisplayMetrics().densityDpi / 160f))));
	      }
	
	
	protected void onStart() {
    	// Analytics calls run before super.onStart and any exception is only printed, so a
    	// tracking failure never blocks the lifecycle.
    	try {
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Timeline");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

    	super.onStart();
    }
		@Override
		protected void onStop() {
			try {
				AppHelper.getInstance(this).onTrackEvent("Timeline");
				AppHelper.getInstance(this).onPause(this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			super.onStop();
		}

		@Override
		protected void onDestroy() {
			// A load may still be running when the activity is destroyed; dismissing here avoids
			// leaving the dialog window attached to a dead activity.
			if (loadingDialog != null)
				loadingDialog.dismiss();
			super.onDestroy();
		}

		public void clear() {
			for (int i = 0; i < imageViews.size(); i++) {
				ImageView imgBUtton = imageViews.get(i);
			
			}
			
		}
		/**
		 * Builds a fresh adapter over the current timelineItems on every load. The offscreen limit
		 * equals the item count, so every page stays instantiated. Disabled clipping plus side
		 * padding let neighbouring pages show at the edges.
		 */
		public void setupViewPager() {
			viewPager = pagerHost.getViewPager();
			
			 timelineAdapter = new TimelineAdapter(this, timelineItems);
			
			viewPager.setAdapter(timelineAdapter);
			
		    viewPager.setOffscreenPageLimit(timelineAdapter.getCount());
		    viewPager.setPageMargin(50);
			
		    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
				
					System.out.println("onPageScrollStateChanged " + arg0);
				}

				@Override
	            public void onPageScrolled(int arg0, float arg1, int arg2) {
	                System.out.println("onPageScrolled arg0(place) " + arg0);
	                System.out.println("onPageScrolled arg1(float val) " + arg1);
	                
	            }

				

				@Override
				public void onPageSelected(int page) {
					
					// Keeps the adapter's notion of the current page in step with the pager.
					timelineAdapter.setCurrentPage(page);
					
				
					System.out.println("onPageSelected " + page);
				}
			});
		    

			viewPager.setClipChildren(false);
			viewPager.setClipToPadding(false);
			this.viewPager.setPadding(this.pagePadding, 0, this.pagePadding, 0);

		}
		
		/**
		 * Raw AsyncTask: doInBackground calls loadTimeline on a worker thread, and onPostExecute
		 * hands its result to onTimelineLoaded on the UI thread.
		 */
		public class LoadTimelineTask extends AsyncTask {

				@Override
				protected Object doInBackground(Object[] params) {

					return loadTimeline((String[]) params);
				}

				@Override
				protected void onPostExecute(Object result) {

					onTimelineLoaded((Integer) result);
				}

				@Override
				protected void onPreExecute() {

					super.onPreExecute();
				}

				protected Integer loadTimeline(String... name) {
					// The selected title; it is unused when favourites are loaded.
					final String paragraphName = (String) name[0];
					if(getIntent().getBooleanExtra("fromFavPage", false)==true){
						timelineItems = DataRepository.getInstance().getFavouriteItems();
					}else{
					timelineItems = DataRepository.getInstance().getTimelineItems(paragraphName);
					}
					
					// The result is always null; the Integer cast in onPostExecute accepts null
					// and onTimelineLoaded never reads it.
					return null;
				}

				protected void onTimelineLoaded(Integer paragraphContent) {
				
					
					// setupViewPager takes the pager from pagerHost again, so this reference is
					// reassigned immediately.
					viewPager = null;
								setupViewPager();
								loadingDialog.dismiss();
							
							}

			}
        
	}
