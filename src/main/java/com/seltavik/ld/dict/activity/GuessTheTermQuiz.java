/*
 * Runs a timed multiple-choice quiz in which a term's description is shown and the player picks
 * its name from four options. onCreate reads the question word ids and count from the launching
 * intent, shuffles them and calls nextQuestion. nextQuestion either ends the quiz or calls
 * showQuestion, which fills the question and options and starts a Timer whose ticks call
 * tickCountdown on the UI thread. Every answer, skip or time-out decrements currentQuestion and
 * schedules nextQuestion 500 ms later, so currentQuestion doubles as the index of the remaining
 * questions. The timerPaused flag is set by the pause and back buttons and by lifecycle callbacks,
 * and the timer thread reads it to freeze the countdown. At the end the result is saved and
 * ScoreCardActivity is started, unless every question was skipped.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.QuizBindingBase;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.SoundPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class GuessTheTermQuiz extends DrawerAdActivity {
	
	/**
	 * Both arrays hold the same four option views; answerViews is filled from answerLables in
	 * onCreate and is the one the quiz logic reads.
	 */
	private TextView[] answerLables,answerViews;
	/**
	 * quizWordIds are the question word ids, read from the last index down to 0. missedWordIds
	 * collects ids that were answered wrongly, timed out or skipped, and is passed on as
	 * favoritesId. optionWordIds is the pool of wrong options loaded for the selected categories.
	 */
	private ArrayList<Integer> quizWordIds,missedWordIds,optionWordIds;
	private ArrayList<String> selectedCategories;
	private String quizType,quizName;
	/**
	 * timerPaused is written on the UI thread and read by the Timer thread before each tick; while
	 * it is true the tick is dropped, so the countdown freezes rather than resets.
	 */
	private boolean timerPaused = false,soundEnabled = false;
	private QuizBindingBase binding;
	private Timer countdownTimer;
	private Random random = new Random();
	/**
	 * Lets onResume tell the resume that follows onCreate apart from a later return to the
	 * activity.
	 */
	private boolean isFirstResume = true;
	
	private SoundPlayer soundPlayer;
	
	/**
	 * Holds the requested question count until onCreate turns it into the index of the current
	 * question in quizWordIds; -1 means all questions are done.
	 */
	private int currentQuestion=0;
	/**
	 * correctAnswerFromRandom is the slot, 0 to 3, that holds the right name; skippedCount counts
	 * only skip presses, not wrong answers or time-outs.
	 */
	private int correctAnswerFromRandom=-1,totalQuestionsToBeAsked=0,currentQuestionNumber=0,skippedCount=0;
	/**
	 * Reset to 40 for each question by showQuestion.
	 */
	private int secondsRemaining=40;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppHelper.installCrashLogger();
		// With launchState 0 the splash flow is started instead, and this activity closes before
		// any layout or intent data is touched.
		if(SplashActivity.launchState==0)
		{
			AppHelper.launchSplashIfNeeded(GuessTheTermQuiz.this);
			finish();
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
		answerLables=new TextView[]{binding.optionOne,binding.optionTwo,binding.optionThree,binding.optionFour};

		setupDrawer(getString(R.string.guess_the_term), null, null, true);

		flagTrue = false;

		binding.quizQuestion.setMovementMethod(new ScrollingMovementMethod());

		answerViews=new TextView[4];
		showBannerAd(GuessTheTermQuiz.this,R.id.adViewLayout,R.id.adView);


		// Extras are quizwordsid (question ids), number_of_qus (requested count, default 1),
		// selCatNames, quizName and quizType; the same keys are written back when launching the
		// score card or a replay.
		Intent intent = getIntent();
		quizWordIds=intent.getIntegerArrayListExtra("quizwordsid");
		currentQuestion=intent.getIntExtra("number_of_qus",1);

		selectedCategories = intent.getStringArrayListExtra("selCatNames");

		quizName=intent.getStringExtra("quizName");
		quizType=intent.getStringExtra("quizType");
		if(quizName==null)
			quizName="";

		missedWordIds=new ArrayList<Integer>();
		optionWordIds=new ArrayList<Integer>();

		// Replaces the empty list just created with the ids of the words in the selected
		// categories, used as the pool of wrong options.
		optionWordIds = DataRepository.getInstance().getWordIdsForCategories(selectedCategories);

		for(int i=0;i<answerLables.length;i++){
			answerViews[i]=answerLables[i];
			answerViews[i].setMovementMethod(new ScrollingMovementMethod());
			answerViews[i].setTextColor(getResources().getColor(R.color.white));
		}

		soundPlayer = new SoundPlayer(this);

		// The count is capped by the ids available: asking for 20 questions with 12 ids gives 12
		// questions.
		if(quizWordIds.size() < currentQuestion){
			currentQuestion = quizWordIds.size();
		}

		binding.totQuestion.setText(""+currentQuestion);

		Collections.shuffle(quizWordIds);

		// Questions run from the last index down: with 10 questions the first is index 9, shown as
		// number 1, and the last is index 0.
		totalQuestionsToBeAsked=currentQuestion;
		currentQuestion=totalQuestionsToBeAsked-1;

		nextQuestion();

		// Resume re-enables every control, hides the pause overlay and clears timerPaused so the
		// next timer tick counts down again; the exit dialog's No button reuses it through
		// performClick.
		binding.resumeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clear();
				binding.transparentImage.setVisibility(View.INVISIBLE);
				binding.pauseLayout.setVisibility(View.INVISIBLE);
				timerPaused= false;
			}
		});

		// The stored preference is the default, and the sound extra overrides it when a score card
		// or replay passes the previous setting on.
		soundEnabled=AppPrefs.isSoundEnabled(GuessTheTermQuiz.this);

		soundEnabled=getIntent().getBooleanExtra("sound",soundEnabled);

		if(soundEnabled)
		{
			binding.soundButton.setBackgroundResource(R.drawable.sound_on);
			soundPlayer.play(R.raw.gamestart);
		}
		else
			binding.soundButton.setBackgroundResource(R.drawable.sound_off);


		// Toggling only flips the flag and the icon; the flag is read at each tick and answer, so
		// the change takes effect at once.
		binding.soundButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(soundEnabled)
				{
					soundEnabled=false;
					binding.soundButton.setBackgroundResource(R.drawable.sound_off);
				}
				else
				{
					soundEnabled=true;
					binding.soundButton.setBackgroundResource(R.drawable.sound_on);
				}

			}
		});

		// Pausing disables the answer, skip, sound and pause controls and raises the overlay; the
		// timer keeps firing but drops its ticks while timerPaused is set.
		binding.pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				disableControls();
				binding.transparentImage.setVisibility(view.VISIBLE);
				binding.pauseLayout.setVisibility(view.VISIBLE);

				timerPaused = true;
			}
		});

	}

	@Override
	protected void onStart() {

		try {
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Guess the term Quiz View");
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		try {
			AppHelper.getInstance(this).onTrackEvent("Guess the term Quiz View");
			AppHelper.getInstance(this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	/**
	 * Leaving the activity stops the countdown; onResume then keeps it paused behind the overlay
	 * until resume is pressed.
	 */
	@Override
	public void onPause(){
		super.onPause();
		timerPaused = true;
	}

	@Override
	public void onResume(){
		// The first onResume follows onCreate and is skipped, so a fresh quiz starts running;
		// later ones show the pause screen.
		if(isFirstResume) isFirstResume = false; else {
			binding.transparentImage.setVisibility(View.VISIBLE);
			binding.pauseLayout.setVisibility(View.VISIBLE);
			disableControls();
			timerPaused = true;
		} super.onResume();
	}

	@Override
	public void onBackPressed(){
		// While paused, back acts like the resume button; otherwise it pauses, dims the screen
		// without the pause panel and asks whether to leave.
		if(timerPaused){
			clear();
			binding.transparentImage.setVisibility(View.INVISIBLE);
			binding.pauseLayout.setVisibility(View.INVISIBLE);
			timerPaused= false;
		} else {
			disableControls();
			binding.transparentImage.setVisibility(View.VISIBLE);
			timerPaused = true;
			showExitDialog();
		}
	}

	/**
	 * Builds a non-cancelable yes/no dialog; Yes cancels the countdown and closes the quiz, and No
	 * resumes through the resume button.
	 */
	private void showExitDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		TextView titleTextView = new TextView(this);
		titleTextView.setText(R.string.kHeadHey);
		titleTextView.setPadding(10, 10, 10, 10);
		titleTextView.setGravity(Gravity.CENTER);
		titleTextView.setBackgroundColor(getResources().getColor(R.color.headerColor));
		titleTextView.setTextColor(Color.WHITE);
		titleTextView.setTextSize(20);
		dialog.setCustomTitle(titleTextView);

		dialog.setMessage(R.string.kContentExit);
		dialog.setCancelable(false);

		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				countdownTimer.cancel();
				finish();
				return;
			}
		});
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				binding.resumeButton.performClick();
				return;
			}
		});

		AlertDialog actions = null;
		// The dialog is shown only while the activity is not finishing; with no dialog the
		// restyling below is skipped. The buttons only exist after show, and a null transformation
		// method displays their labels as written.
		if(!isFinishing()) actions = dialog.show();
		if(actions == null) return;

		((Button)actions.findViewById(android.R.id.button1)).setTransformationMethod(null);
		((Button)actions.findViewById(android.R.id.button2)).setTransformationMethod(null);
		((TextView)actions.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
		if(!isFinishing()) actions.show();
	}

	/**
	 * Called once at start and 500 ms after each answer, skip or time-out, with currentQuestion
	 * already decremented; -1 ends the quiz and any value from 0 up shows that question.
	 */
	private void nextQuestion(){

		if(currentQuestion==-1){
			for(int i=0;i<4;i++){
				answerViews[i].setClickable(false);
			}
			binding.skipButton.setClickable(false);
			countdownTimer.cancel();

			// A result is saved only when at least one question was not skipped; if all were
			// skipped the player is offered a replay instead.
			if(skippedCount!=totalQuestionsToBeAsked){


				// The progress dialog is stored in a static field of ScoreCardActivity rather than
				// locally, so a reference to it outlives this activity, which finishes below.
				ScoreCardActivity.progressDialog3 = ProgressDialog.show(GuessTheTermQuiz.this,
						null, getString(R.string.preparing_your_scorecard), true);
				ScoreCardActivity.progressDialog3.setCancelable(false);
				ScoreCardActivity.progressDialog3.show();
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());

				SimpleDateFormat df = new SimpleDateFormat("dd,MMM");
				String formattedDate = df.format(c.getTime());
				int gamePlayedOn = 0;
				// missedWordIds holds wrong, timed-out and skipped ids alike, so skips count
				// against the score: 10 questions with 2 wrong and 1 skipped give 7 correct.
				int missedCount = missedWordIds.size();
				int correctCount = totalQuestionsToBeAsked-missedCount;
				// correctCount over 25, rounded to two decimals: 7 correct gives 0.28, which is
				// multiplied by ScoreCardActivity.barScale when it is saved.
				double barValueDouble = (Math.round(((double) correctCount / (double) 25) * 100)) / 100.0;
				// Percentage correct of the questions asked: 7 of 10 gives 70, then /100 gives
				// 0.7, stored rounded as 70.
				double scorePercentageDouble = Math.round((((double) correctCount / (double) totalQuestionsToBeAsked) * 100));
				scorePercentageDouble /= 100;

				System.out.println(barValueDouble);

				FavoritesManager.getInstance().saveQuizResult(formattedDate,
						gamePlayedOn, 0, 0,
						totalQuestionsToBeAsked-correctCount,
						correctCount,
						totalQuestionsToBeAsked,
						barValueDouble*ScoreCardActivity.barScale,
						(int) Math.round(scorePercentageDouble*100), 0);

				// The missed ids go out under the key favoritesId, and playagain is copied from
				// this activity's own intent with a default of 0.
				Intent intent = new Intent(GuessTheTermQuiz.this,ScoreCardActivity.class);
				intent.putExtra("number_of_qus", totalQuestionsToBeAsked);
				intent.putExtra("skipped",skippedCount);
				intent.putExtra("playagain",getIntent().getIntExtra("playagain",0));
				intent.putExtra("quizName",quizName);
				intent.putExtra("quizType",quizType);
				intent.putIntegerArrayListExtra("quizwordsid",quizWordIds);
				intent.putIntegerArrayListExtra("favoritesId",missedWordIds);
				intent.putStringArrayListExtra("selCatNames", selectedCategories);
				intent.putExtra("sound",soundEnabled);

				// Because finish comes first, this quiz is removed from the back stack and back
				// from the score card does not return to it.
				finish();
				startActivity(intent);
				return;
			}

			else{
				AlertDialog.Builder dialog = new AlertDialog.Builder(GuessTheTermQuiz.this);
				dialog.setCancelable(false);
				TextView titleTextView = new TextView(this);
				titleTextView.setText(R.string.kHeadHangOn);
				titleTextView.setBackgroundColor(getResources().getColor(R.color.headerColor));
				titleTextView.setPadding(10, 10, 10, 10);
				titleTextView.setGravity(Gravity.CENTER);
				titleTextView.setTextColor(Color.WHITE);
				titleTextView.setTextSize(20);
				dialog.setCustomTitle(titleTextView);

				dialog.setMessage(R.string.kContentNoAttempted);
				dialog.setInverseBackgroundForced(true);
				// Play Again restarts this activity with the same ids, count, names and sound
				// setting; the new onCreate reshuffles the ids.
				dialog.setPositiveButton("Play Again", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						Intent i=new Intent(GuessTheTermQuiz.this,GuessTheTermQuiz.class);
						i.putIntegerArrayListExtra("quizwordsid",quizWordIds);
						i.putExtra("number_of_qus",totalQuestionsToBeAsked);
						i.putExtra("quizName",quizName);
						i.putExtra("quizType",quizType);
						i.putStringArrayListExtra("selCatNames", selectedCategories);
						i.putExtra("sound", soundEnabled);
						startActivity(i);

						finish();
					}
				});
				dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						finish();
						return;
					}
				});

				AlertDialog actions = dialog.show();

				((Button)actions.findViewById(android.R.id.button1)).setTransformationMethod(null);
				((Button)actions.findViewById(android.R.id.button2)).setTransformationMethod(null);
				((TextView)actions.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
				actions.show();
				return;
			}
		}

		else if(currentQuestion<-1){
			countdownTimer.cancel();
			return;
		}
		else{
			// Skip is re-enabled here because every answer path disabled it; the answer views are
			// re-enabled at the end of showQuestion.
			binding.skipButton.setEnabled(true);
			showQuestion();
		}

	}

	/**
	 * Draws the question at index currentQuestion: it reshuffles the option pool, picks a random
	 * slot for the right name, fills the other three slots from the pool and starts a 40-second
	 * countdown.
	 */
	private void showQuestion(){
		Collections.shuffle(optionWordIds);
		// The display number counts up while the index counts down: of 10 questions, index 9 is
		// number 1.
		currentQuestionNumber= totalQuestionsToBeAsked-currentQuestion;
		binding.quesNo.setText(Integer.toString(currentQuestionNumber));

		for(int i=0;i<answerLables.length;i++){
			answerViews[i].setBackgroundResource(R.drawable.solid_border_black_quiz_answer);
		}

		correctAnswerFromRandom=random.nextInt(4);
		
		String wordName=DataRepository.getInstance().getWordName(quizWordIds.get(currentQuestion));
		binding.quizQuestion.scrollTo(0, 0);
		// The description is cut at sentence ends, and sentences are appended while the text so
		// far is under 140 characters. With sentences of 100, 60 and 30 characters, the first two
		// are kept (161) and the third is dropped.
		ArrayList<String> splitSentences = splitSentences(DataRepository.getInstance().getWordDescription(quizWordIds.get(currentQuestion)));
		String temp = splitSentences.get(0);
		for(int i=1;i<splitSentences.size();i++){
			if(temp.length()<140){
				temp += " "+splitSentences.get(i);
			}
		}
		temp = temp.trim();
		binding.quizQuestion.setText(temp);

		int k=0;
		// k walks the shuffled pool, and an entry equal to the current word is passed over in
		// favour of the next one. If the current word sits first in the pool, the three wrong
		// slots read indices 1, 2 and 3. The pool must therefore hold at least four ids when it
		// contains the current word, or three when it does not, or get throws
		// IndexOutOfBoundsException.
		for(int i=0;i<4;i++){
			if(i==correctAnswerFromRandom){
				answerViews[i].setText(wordName);
			}
			else{
				if(!optionWordIds.get(k).equals(quizWordIds.get(currentQuestion))){
					answerViews[i].setText(DataRepository.getInstance().getWordName(optionWordIds.get(k)));
					k=k+1;
				}
				else{
					answerViews[i].setText(DataRepository.getInstance().getWordName(optionWordIds.get(k+1)));
					k=k+2;
				}
			}
		}
		secondsRemaining=40;
		// A new Timer is made for each question. Its task runs on a background thread, first after
		// 500 ms and then every second, and passes each tick to the UI thread unless paused.
		countdownTimer = new Timer();
		countdownTimer.scheduleAtFixedRate(new TimerTask(){
			@Override
			public void run() {
				if(!timerPaused){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tickCountdown();
						}
					});		
				}
			}
		}, 500, 1000);

		for(int i=0;i<4;i++){
			answerViews[i].setEnabled(true);
			answerViews[i].scrollTo(0, 0);
		}
	}

	/**
	 * Performs one countdown step per second on the UI thread: at 0 it scores a time-out,
	 * otherwise it displays the seconds and decrements them. It also registers the four answer
	 * listeners and the skip listener again on every tick.
	 */
	private void tickCountdown(){

		// Starting at 40, the display runs from 40 down to 1 and the time-out comes on the 41st
		// tick, about 40.5 seconds after the question appeared.
		if(secondsRemaining <= 0){
			secondsRemaining=0;
			binding.skipButton.setEnabled(false);
			for(int i=0;i<answerViews.length;i++){
				answerViews[i].setEnabled(false);
			}

			answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);

			// A time-out counts as missed, like a wrong answer, but not as a skip.
			missedWordIds.add(quizWordIds.get(currentQuestion));

			countdownTimer.cancel();
			currentQuestion=currentQuestion-1;

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					nextQuestion();
				}
			}, 500);
		}

		else{
			binding.timer.setText(""+secondsRemaining);
			secondsRemaining=secondsRemaining-1;
			// The value is checked after decrementing, so the clock sound plays on the ticks that
			// show 5, 4, 3, 2 and 1.
			if(secondsRemaining<5){
				if(soundEnabled){
					soundPlayer.play(R.raw.clock_sound);
				}
			}

		}

		// The four answer listeners differ only in their slot. Each one locks the options and
		// skip, stops the countdown and marks the right slot green; if another slot was picked, it
		// turns that one red and records the id as missed. It then moves on after 500 ms.
		answerViews[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				binding.skipButton.setEnabled(false);
				for(int i=0;i<answerViews.length;i++){
					answerViews[i].setEnabled(false);
				}
				countdownTimer.cancel();

				// A right pick adds nothing to any list, since the correct count is later derived
				// as total minus missed.
				if(correctAnswerFromRandom!=0){
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					answerViews[0].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.wrong);
					}
					missedWordIds.add(quizWordIds.get(currentQuestion));
					currentQuestion=currentQuestion-1;

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}

				else{
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.right);
					}
					currentQuestion=currentQuestion-1;
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}				
			}
		});

		answerViews[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				binding.skipButton.setEnabled(false);
				for(int i=0;i<answerViews.length;i++){
					answerViews[i].setEnabled(false);
				}
				countdownTimer.cancel();

				if(correctAnswerFromRandom!=1){
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					answerViews[1].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.wrong);
					}
					missedWordIds.add(quizWordIds.get(currentQuestion));
					currentQuestion=currentQuestion-1;

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}

				else{
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.right);
					}
					currentQuestion=currentQuestion-1;
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}				
			}
		});

		answerViews[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				binding.skipButton.setEnabled(false);
				for(int i=0;i<answerViews.length;i++){
					answerViews[i].setEnabled(false);
				}
				countdownTimer.cancel();

				if(correctAnswerFromRandom!=2){
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					answerViews[2].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.wrong);
					}
					missedWordIds.add(quizWordIds.get(currentQuestion));
					currentQuestion=currentQuestion-1;

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}

				else{
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.right);
					}
					currentQuestion=currentQuestion-1;
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}				
			}
		});

		answerViews[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				binding.skipButton.setEnabled(false);
				for(int i=0;i<answerViews.length;i++){
					answerViews[i].setEnabled(false);
				}
				countdownTimer.cancel();

				if(correctAnswerFromRandom!=3){
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					answerViews[3].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.wrong);
					}
					missedWordIds.add(quizWordIds.get(currentQuestion));
					currentQuestion=currentQuestion-1;

					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}

				else{
					answerViews[correctAnswerFromRandom].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if(soundEnabled){
						soundPlayer.play(R.raw.right);
					}
					currentQuestion=currentQuestion-1;
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 500);
				}				
			}
		});

		// A skip is counted both in skippedCount and in missedWordIds, so it lowers the score and,
		// if every question is skipped, leads to the replay dialog.
		binding.skipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				binding.skipButton.setEnabled(false);
				skippedCount=skippedCount+1;
				for(int i=0;i<answerViews.length;i++){
					answerViews[i].setEnabled(false);
				}

				missedWordIds.add(quizWordIds.get(currentQuestion));
				countdownTimer.cancel();
				currentQuestion=currentQuestion-1;

				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// The timer was already cancelled above, and cancelling a Timer a second
						// time has no further effect.
						countdownTimer.cancel();
						nextQuestion();
					}
				}, 500);	
				return;
			}
		});
	}

	/**
	 * Splits on each dot followed by a space, keeping the dot with its sentence and trimming both
	 * parts: "A b. C d. E" gives "A b.", "C d." and "E". The list always has at least one entry,
	 * so showQuestion's get(0) always finds one, even for text with no separator.
	 */
	private ArrayList<String> splitSentences(String text){
		ArrayList<String> sentences = new ArrayList<String>();
		int dotIndex = -1;
		do{ //Atleast one iteration will surely be executed.
			dotIndex = text.indexOf(". "); //The separator is a dot followed by a space, so dots inside
			//numbers like 23.145 are not treated as sentence ends.
			if(dotIndex != -1){
				sentences.add(text.substring(0, dotIndex + 1).trim());
				text = text.substring(dotIndex + 2).trim();
			} else {
				sentences.add(text.substring(0).trim());
			}
		} while(dotIndex != -1);
		return sentences;
	}

	/**
	 * Re-enables every answer option together with skip, sound and pause; called when leaving the
	 * pause state.
	 */
	void clear() {
		for(int i = 0; i < answerViews.length; i++)answerViews[i].setEnabled(true);
		binding.skipButton.setEnabled(true);
		binding.soundButton.setEnabled(true);
		binding.pauseButton.setEnabled(true);
	}

	/**
	 * Counterpart of clear, called when pausing or opening the exit dialog; it does not touch
	 * timerPaused, which the callers set themselves.
	 */
	void disableControls(){
		for(int i = 0; i < answerViews.length; i++)answerViews[i].setEnabled(false);
		binding.skipButton.setEnabled(false);
		binding.soundButton.setEnabled(false);
		binding.pauseButton.setEnabled(false);
	}
	
}
