/*
 * Shows one term out of a list of term ids passed in the intent: its description text, an
 * expandable list of attribute name/value pairs and an optional image, with previous and next
 * navigation. A TextToSpeech engine is created on a Handler post shortly after onCreate. Once it
 * is ready, the speak toggle reads the current term and the play button reads every term from the
 * current one to the last. Both modes queue text with QUEUE_ADD and poll every 800 ms on a
 * Handler, queuing the next attribute pair whenever the engine goes idle. termPosition,
 * speakIndex, speaking, termNames and termDescriptions are shared between loadTerm, speakNextItem,
 * those runnables and onPause, which stops speech and cancels both runnables.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.adapter.DescriptionAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.ContentBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.AttributeDao;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.listener.AdCloseListener;

import java.util.ArrayList;
import java.util.Locale;

public class FeatureDetailActivity extends DrawerAdActivity implements AdCloseListener{

	private TextToSpeech textToSpeech;
	/**
	 * True while either the speak toggle or autoplay is reading. It blocks opening the image and
	 * starting autoplay, and the autoplay runnable stops once it is cleared.
	 */
	private boolean speaking = false;
	private static int counter;
	private String title;
	private String imageUrl;
	private ArrayList<String> termNames;
	private ArrayList<String> termDescriptions;
	private String currentText;
	/**
	 * Index into termNames and termDescriptions of the next attribute pair to speak. speakNextItem
	 * advances it, and loadTerm and both start paths reset it to 0.
	 */
	private int speakIndex;
	StringBuilder speakBuffer=null;
	private Handler speechHandler;
	private Runnable speechRunnable;
	private String screenName;
	private boolean resumed = false;
	/**
	 * Set only in onInit when the status is not ERROR. Until then the speak toggle does nothing
	 * and the play button only sets the keep-screen-on flag and logs the event.
	 */
	private boolean ttsReady = false;
	private Handler initHandler;
	private Runnable initRunnable;
	private boolean premium;
	private ContentBinding binding;

	private int unusedCount = 0;

	private  String imageDirectory;
	private ArrayList<Object>arrListReg = new ArrayList<>();
	private boolean pausedFlag=false;	
	private Handler autoPlayHandler;
	private Runnable autoPlayRunnable;
	/**
	 * Index into termIds of the term on screen.
	 */
	private int termPosition;
	private ArrayList<Integer> termIds;
	private boolean firstLoad=true;
	private boolean imageLoaded=false;
	private int contentHeight=0;

	private String cachedText=null;
	private String dataSetName=null;


	protected void onCreate(Bundle savedInstanceState) {



		super.onCreate(savedInstanceState);

		AppHelper.installCrashLogger();

		// A launchState of 0 sends the user through the splash screen. The return keeps the rest
		// of onCreate from binding views and reading intent extras.
		if (SplashActivity.launchState == 0) {

			AppHelper.launchSplashIfNeeded(this);

			finish();

			return;

		}

		binding=DataBindingUtil.setContentView(this, com.seltavik.ld.dict.palaeontology.R.layout.activity_feature_detail_view);


		premium=AppPrefs.isPremium(this);
		// Images live under the external database path when it is set, and under the internal path
		// otherwise. For example, "/data/db" becomes "/data/db/dbimages/".
		if(AppPrefs.getExternalDbPath(this).equalsIgnoreCase("")){
			imageDirectory=AppPrefs.getInternalDbPath(this);
		}else{
			imageDirectory=AppPrefs.getExternalDbPath(this);
		}
		imageDirectory = imageDirectory +"/dbimages/";
		// Counted on every opening of this screen. onBackPressed compares the count with 2 and
		// resets it to 0 when it tries an interstitial.
		AppPrefs.setFeatureInterstitialCounter(this, AppPrefs.getFeatureInterstitialCounter(this)+1);

		binding.descriptionText.setMovementMethod(new ScrollingMovementMethod());
		binding.playButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.play);
		binding.contentLayout.measure(0, 0);
		final RelativeLayout rl=(RelativeLayout)findViewById(com.seltavik.ld.dict.palaeontology.R.id.main_parent_layout);
		rl.measure(0,0);
		binding.termImage.measure(0,0);
		int screenWidth=AppPrefs.getScreenWidth(this);


		binding.contentLayout.getHeight();
		contentHeight=binding.contentLayout.getMeasuredHeight();
		// Roughly 18.5% of the screen width, for example 1080 - (int)(1080 * 0.815) = 1080 - 880 =
		// 200.
		int height=screenWidth-(int) (screenWidth*0.815);
		System.out.println("Height= "+height);

		LinearLayout.LayoutParams imageParams=new LinearLayout.LayoutParams(height, height);
		// The 200 above is treated as dp and converted to pixels, giving 400 px at a density of
		// 2.0. It is applied to both sides so the image stays square.
		int heightInPixels = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
		binding.termImage.getLayoutParams().height=heightInPixels;
		binding.termImage.getLayoutParams().width=heightInPixels;	

		showBannerAd(this, com.seltavik.ld.dict.palaeontology.R.id.adViewLayout, com.seltavik.ld.dict.palaeontology.R.id.adView);

		Intent in = getIntent();
		termIds = new ArrayList<>();
		// The id list must be supplied, because updateNavButtons and loadTerm index it straight
		// away. The start position defaults to 0.
		termIds=in.getIntegerArrayListExtra("usp_detail_term_ids");		
		termPosition=in.getIntExtra("usp_detail_term_pos", 0);
		dataSetName = in.getStringExtra("usp_data_set_name");
		title=in.getStringExtra("usp_detail_title");


		setupDrawer(title, null, null, true);

		updateNavButtons();

		loadTerm(termPosition);		

		// Checked means idle. A click flips the state before onClick runs, so an unchecked toggle
		// starts reading and a checked one stops it.
		binding.speakToggle.setChecked(true);
		binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.speak);

		//image button
		binding.termImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The full-screen image view opens only while nothing is being read.
				if (!speaking) {
						Bundle mBundle = new Bundle();
						mBundle.putString("imageurl", imageUrl);

						Intent intent = new Intent(FeatureDetailActivity.this,
								FullScreenViewActivity.class);
						intent.putExtras(mBundle);
						startActivity(intent);
				}

			}
		});
		
		binding.nextButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The arrows are refreshed before loadTerm, so their states reflect the new
				// position.
				if(termPosition<termIds.size()){
					termPosition ++;
					updateArrowStates();
					loadTerm(termPosition);					
				}

			}
		});				
		
		binding.previousButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(termPosition>0){
					termPosition --;
					updateArrowStates();
					loadTerm(termPosition);	
				}

			}
		});



		binding.speakToggle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Clicks are ignored until the speech engine has reported a successful init.
				if(ttsReady){
					// Checked again here means the user pressed to stop. Speech, the
					// keep-screen-on flag, the play button and the arrows are all restored.
					if (((ToggleButton) v).isChecked()) {
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.speak);

						textToSpeech.stop();
						binding.playButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.play);
						binding.playButton.setEnabled(true);

						binding.previousButton.setEnabled(true);
						binding.nextButton.setEnabled(true);

						speaking = false;

						updateNavButtons();

						// Cancels the polling runnable, so no further attribute pairs are queued.
						if(speechHandler!=null&&speechRunnable!=null)
							speechHandler.removeCallbacks(speechRunnable );

					} else {
						try{

							getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
							AppHelper.getInstance(FeatureDetailActivity.this).logEvent("Audio Clicked");

						}catch(Exception exception){
							exception.printStackTrace();
						}	
						speaking = true;
						binding.playButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.play_disable);
						binding.playButton.setEnabled(false);
						if(termIds.size()==1){
							binding.previousButton.setVisibility(View.INVISIBLE);
							binding.nextButton.setVisibility(View.INVISIBLE);
						}else{
							binding.previousButton.setVisibility(View.VISIBLE);
							binding.nextButton.setVisibility(View.VISIBLE);
						}
						binding.previousButton.setEnabled(false);
						binding.previousButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.previous_disable);
						binding.nextButton.setEnabled(false);
						binding.nextButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.next_disable);

						binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.audiodisable1);

						// The description is queued first and the first attribute pair is appended
						// behind it, so the description plays before any pair.
						textToSpeech.speak(binding.descriptionText.getText().toString(),
								TextToSpeech.QUEUE_ADD, null);
						speakIndex = 0;
						if (speakIndex < termNames.size())
							speakNextItem();
						speechHandler = new Handler();

						// Runs while the engine is idle. It queues the next pair, or, once every
						// pair is spoken, restores the idle UI and returns without reposting. With
						// 3 pairs, the start queues pair 0 (speakIndex 1), later polls queue pairs
						// 1 and 2, and the poll that finds speakIndex 3 ends reading.
						speechRunnable = new Runnable() {
							@Override
							public void run() {
								if (!(textToSpeech.isSpeaking())) {

									if (speakIndex >= termNames.size()) {

										getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

										textToSpeech.stop();
										speaking=false;
										binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.speak);

										binding.speakToggle.setChecked(true);

										speechHandler.removeCallbacks(speechRunnable );
										binding.playButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.play);
										binding.playButton.setEnabled(true);

										binding.previousButton.setEnabled(true);
										binding.nextButton.setEnabled(true);
										updateNavButtons();
										return;
									}
									else{

										speakNextItem();
									}												
								}
								speechHandler.postDelayed(this, 800);
							}
						};

						// The first poll runs almost at once, and each poll reposts itself 800 ms
						// later.
						speechHandler.postDelayed(speechRunnable, 1);

					}
				}
			}

		});


		// -----------------End of speak button
		// functionality-----------------------

		binding.playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View vv) {
				try{

					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

					AppHelper.getInstance(FeatureDetailActivity.this).logEvent("Autoplay Clicked");

				}catch(Exception exception){
					exception.printStackTrace();
				}	
				// Autoplay starts only when the engine is ready and no reading is in progress.
				if(ttsReady){
					if(!speaking){					

						// Cancels any earlier autoplay runnable and speech before a new run
						// begins.
						if(autoPlayHandler!=null){
							if(autoPlayRunnable!=null)
								autoPlayHandler.removeCallbacks(autoPlayRunnable );
							if(textToSpeech!=null)
								textToSpeech.stop();
						}
						binding.playButton.setEnabled(false);
						binding.playButton.setVisibility(View.INVISIBLE);
						binding.stopButton.setVisibility(View.VISIBLE);
						binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.audiodisable);
						binding.speakToggle.setEnabled(false);

						binding.previousButton.setEnabled(false);
						binding.nextButton.setEnabled(false);
						if(termIds.size()==1){
							binding.previousButton.setVisibility(View.INVISIBLE);
							binding.nextButton.setVisibility(View.INVISIBLE);
						}else{
							binding.previousButton.setVisibility(View.VISIBLE);
							binding.nextButton.setVisibility(View.VISIBLE);
						}
						binding.previousButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.previous_disable);
						binding.nextButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.next_disable);
						// Only the description is queued here. The first attribute pair is queued
						// by the runnable on its first idle poll.
						speakIndex = 0;
						textToSpeech.speak(binding.descriptionText.getText().toString(),
								TextToSpeech.QUEUE_ADD, null);
						speaking = true;
						autoPlayHandler = new Handler();
						autoPlayRunnable= new Runnable() {

							public void run() {

								// Each idle poll has four outcomes. A cleared speaking flag ends
								// the run, remaining pairs are queued one at a time, a finished
								// term advances to the next one, and a finished last term restores
								// the UI.
								if (!(textToSpeech.isSpeaking())) {
									if(!speaking){											

										textToSpeech.stop();
										speaking=false;
										autoPlayHandler.removeCallbacks(autoPlayRunnable);
										return;
									}
									if (speakIndex < termNames.size()) {
										speakNextItem();
									} else {
										
										// With 3 terms, position 1 advances to 2 through loadTerm,
										// which queues the new term's text and first pair because
										// speaking is still true. At position 2, autoplay ends.
										if(termPosition+1<termIds.size()){
											termPosition=termPosition+1;
											loadTerm(termPosition);											

										}
										else{
											binding.stopButton.setVisibility(View.INVISIBLE);
											binding.playButton.setVisibility(View.VISIBLE);
											binding.playButton.setEnabled(true);
											autoPlayHandler.removeCallbacks(autoPlayRunnable);
											binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.speak);
											binding.speakToggle.setEnabled(true);

											binding.previousButton.setEnabled(true);
											binding.nextButton.setEnabled(true);
											updateNavButtons();
											speaking=false;
											textToSpeech.stop();
											return;
										}

									}
								}
								else if(!speaking){	

									autoPlayHandler.removeCallbacks(autoPlayRunnable);
									textToSpeech.stop();
									return;
								}

								autoPlayHandler.postDelayed(this, 800);

							}
						};

						autoPlayHandler.postDelayed(autoPlayRunnable, 1);



					}

				}

			}
		});

		binding.stopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Ends autoplay directly by cancelling its runnable, rather than waiting for the
				// next poll to see speaking as false.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				speaking=false;

				textToSpeech.stop();
				binding.stopButton.setVisibility(View.INVISIBLE);
				binding.playButton.setVisibility(View.VISIBLE);
				binding.playButton.setEnabled(true);
				autoPlayHandler.removeCallbacks(autoPlayRunnable);
				binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.speak);
				binding.speakToggle.setEnabled(true);

				binding.previousButton.setEnabled(true);
				binding.nextButton.setEnabled(true);
				updateNavButtons();
			}
		});





		// The engine is created from a runnable posted 10 ms later. onInit then sets US English
		// and marks it ready.
		try{
			initHandler = new Handler();
			initRunnable = new Runnable() {

				public void run() {	
					textToSpeech = new TextToSpeech(FeatureDetailActivity.this,new TextToSpeech.OnInitListener() {

						@Override
						public void onInit(int status) {
								if (status != TextToSpeech.ERROR) {
									textToSpeech.setLanguage(Locale.US);							
									ttsReady=true;
							}
						}
					});
					initHandler.removeCallbacks(initRunnable);
				}
			};


		}catch(Exception e){
			e.printStackTrace();
		}		

		initHandler.postDelayed(initRunnable, 10);



	}

	/**
	 * A single term hides the arrows and play and stop. Otherwise the arrows and play are shown
	 * and stop is left as it is. For 3 terms at position 2, previous is enabled and next is
	 * disabled.
	 */
	private void updateNavButtons() {
		if (termIds.size() == 1) {
			binding.previousButton.setVisibility(View.INVISIBLE);
			binding.nextButton.setVisibility(View.INVISIBLE);
			binding.playButton.setVisibility(View.GONE);
			binding.stopButton.setVisibility(View.GONE);
		} else {
			binding.previousButton.setVisibility(View.VISIBLE);
			binding.nextButton.setVisibility(View.VISIBLE);
			binding.playButton.setVisibility(View.VISIBLE);
		}
		if(termPosition>0){
			binding.previousButton.setEnabled(true);
			binding.previousButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.previous_arrow);
		}
		else{
			binding.previousButton.setEnabled(false);
			binding.previousButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.previous_disable);
		}
		if(termPosition+1<termIds.size()){
			binding.nextButton.setEnabled(true);
			binding.nextButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.next_arrow);
		}else{
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.next_disable);
		}
		
	}

	protected void onStart() {

		// Analytics failures are caught, so super.onStart still runs.
		try{
			AppHelper.getInstance(this).onResume(this);

			AppHelper.getInstance(this).logEvent(screenName+" Page");

		}catch(Exception e){
			e.printStackTrace();
		}

		super.onStart();
	}

	protected void onResume() {


		pausedFlag=false;
		resumed = false;	

		super.onResume();


	}

	@Override
	protected void onStop() {
		try{

			AppHelper.getInstance(this).onTrackEvent(screenName+" Page");
			AppHelper.getInstance(this).onPause(this);

		}catch(Exception exception){
			exception.printStackTrace();
		}
		super.onStop();
	}

	/**
	 * A normal back happens for premium users, for a counter below 2, or when showInterstitialAd
	 * returns false. showInterstitialAd is tried only for a non-premium user with a counter of at
	 * least 2. Otherwise the counter resets and the screen stays open.
	 */
	@Override
	public void onBackPressed() {
		if (AppPrefs.isPremium(this) ||(AppPrefs.getFeatureInterstitialCounter(this) < 2) || !showInterstitialAd(this))
			super.onBackPressed();
		else
			AppPrefs.setFeatureInterstitialCounter(this, 0);
	}	

	/**
	 * Returns every control to its idle state, stops speech and cancels both polling runnables.
	 * The toggle is set checked to match idle.
	 */
	public void onPause() {
		if (textToSpeech != null)
			textToSpeech.stop();
		binding.stopButton.setVisibility(View.INVISIBLE);
		binding.playButton.setVisibility(View.VISIBLE);
		binding.playButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.play);
		if (speechHandler != null && speechRunnable != null)
			speechHandler.removeCallbacks(speechRunnable);
		if(autoPlayHandler!=null&&autoPlayRunnable!=null)
			autoPlayHandler.removeCallbacks(autoPlayRunnable );
		binding.speakToggle.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.speak);
		binding.speakToggle.setEnabled(true);
		binding.speakToggle.setChecked(true);

		binding.playButton.setEnabled(true);

		
		updateNavButtons();
		
		speaking = false;
		super.onPause();

	}

	/**
	 * Needs speakIndex below termNames.size(), which both callers check. It queues the attribute
	 * name and then its value. A value containing "|" is split on "#@#", and only the text before
	 * the first "|" of each entry is spoken, joined with commas. For example, "Red|x#@#Blue" is
	 * spoken as "Red ,Blue,".
	 */
	private void speakNextItem() {

		speakBuffer = new StringBuilder("");
		textToSpeech.speak(termNames.get(speakIndex),
				TextToSpeech.QUEUE_ADD, null);

		String string=termDescriptions.get(speakIndex);
		if(string.contains("|")){
			String[] strings =null;
			if(string.contains("#@#")){
				// The extra trailing separator adds no entry, because String.split drops trailing
				// empty strings.
				string=string+"#@#";
				strings=string.split("#@#");
			}else{
				strings=new String[]{string};
			}

			// Only the part before "|" of each entry is spoken
			for (int i = 0; i < strings.length; i++) {
				if(strings[i].contains("|")){
					String label=strings[i].substring(0, strings[i].indexOf("|"));
					speakBuffer.append(label+" ,");
				}else{
					speakBuffer.append(strings[i]+",");
				}				
			}
		}
		if(string.contains("|"))
			textToSpeech.speak(speakBuffer.toString(),
					TextToSpeech.QUEUE_ADD, null);
		else{
			textToSpeech.speak(termDescriptions.get(speakIndex),
					TextToSpeech.QUEUE_ADD, null);
		}

		// Expands and selects the group being read, so the list follows the speech.
		binding.featureList.expandGroup(speakIndex);
		binding.featureList.setSelectedGroup(speakIndex);
		speakIndex++;
	}

	/**
	 * Replaces the text, attribute lists, list adapter and image for the term at position. If
	 * reading is in progress, it also queues the new term's description and first pair.
	 */
	private void loadTerm(int position) {
		speakIndex = 0;
		binding.featureList.setVisibility(View.VISIBLE);
		currentText =DataRepository.getInstance().getTermText(termIds.get(position), dataSetName);
		binding.termImage.setVisibility(View.GONE);
		binding.descriptionText.setText(currentText);		
		termNames = null;
		termNames =AttributeDao.getInstance().getUsedAttributeValues();
		termDescriptions = null;
		termDescriptions =AttributeDao.getInstance().getRowValues(termIds.get(position));

		ArrayList<String>temp=new ArrayList<String>();
		ArrayList<String>temp1=new ArrayList<String>();
		// Only pairs with a non-null value are kept, and "~~" becomes a newline. Names [A,B,C]
		// with values [x,null,"p~~q"] become [A,C] and [x,"p\nq"]. The value list must be at least
		// as long as the name list.
		for(int i=0;i<termNames.size();i++){
			if(termDescriptions.get(i)!=null){
				temp.add(termNames.get(i));
				temp1.add(termDescriptions.get(i).replaceAll("~~", "\n"));				
			}
		}
		termNames=temp;
		termDescriptions=temp1;
		DescriptionAdapter adapter = new DescriptionAdapter(this,
				termNames, termDescriptions);
		binding.featureList.setAdapter(adapter);
		binding.featureList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes group clicks, so the expanded groups cannot be collapsed
				// by tapping.
				return true;
			}
		});

		binding.featureList.setSelection(0);
		for(int i = 0; i < adapter.getGroupCount(); i++)
			binding.featureList.expandGroup(i);

		if (speaking) {
			textToSpeech.speak(currentText,
					TextToSpeech.QUEUE_ADD, null);
			if (speakIndex < termNames.size())
				speakNextItem();
		}
		// The image lookup uses the same term id as the text lookup.
		imageUrl = "";

		imageUrl =DataRepository.getInstance().getTermImage(termIds.get(position));
		loadImage(imageUrl);

	}

	/**
	 * The image is hidden first, and loading is attempted only for a non-null, non-empty name.
	 */
	private void loadImage(String url) {
		imageLoaded = false;
		binding.termImage.setVisibility(View.GONE);
		if(url!=null && !url.equalsIgnoreCase("") && binding.termImage!=null)
			DrawerAdActivity.loadFlyerImage(FeatureDetailActivity.this, "https://storage.googleapis.com/example-bucket/", url, binding.termImage);
	}

	

	/**
	 * Both arrows are enabled and then disabled at the ends. Position 0 disables previous and
	 * position size-1 disables next, so a single term disables both.
	 */
	private void updateArrowStates() {
		binding.nextButton.setEnabled(true);
		binding.nextButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.next_arrow);
		binding.previousButton.setEnabled(true);
		binding.previousButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.previous_arrow);
		if (termPosition == 0) {

			binding.previousButton.setEnabled(false);
			binding.previousButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.previous_disable);
		}
		if (termPosition == termIds.size() - 1) {
			binding.nextButton.setEnabled(false);
			binding.nextButton.setBackgroundResource(com.seltavik.ld.dict.palaeontology.R.drawable.next_disable);
		}
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {

		// The null check covers an activity destroyed before the delayed init runnable has created
		// the engine.
		if(textToSpeech!=null){
			textToSpeech.stop();
			textToSpeech.shutdown();
		}		

		super.onDestroy();

	}

	@Override
	public void onAdClosed(boolean closed) {
		// The activity finishes only when closed is true.
		if(closed){
			finish();
		}
	}
}
