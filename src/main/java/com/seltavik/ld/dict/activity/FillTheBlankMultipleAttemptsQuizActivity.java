/*
 * Runs a timed four-option quiz in which each question shows a word's description with the word
 * blanked out, and the player picks the missing word. onCreate reads the word ids and settings
 * from the launching Intent. advanceQuiz then walks quizWordIds from the last index down to 0,
 * calling showQuestion for each one. A Timer posts tickCountdown to the UI thread once a second,
 * and tickCountdown also re-attaches the option and skip click handlers. Each answer, timeout or
 * skip decrements questionIndex and posts advanceQuiz after 500 ms; at -1 the result is saved
 * through FavoritesManager and ScoreCardActivity is started. The shared paused flag stops ticks
 * from being delivered while the pause overlay or exit dialog is up.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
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
import android.widget.Toast;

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

public class FillTheBlankMultipleAttemptsQuizActivity extends DrawerAdActivity
{
	private QuizBindingBase binding;		
	/**
	 * Question word ids from the Intent, shuffled in onCreate and read from questionIndex
	 * downward; passed on unchanged to the score card and to a replay.
	 */
	private ArrayList<Integer> quizWordIds;	
	/**
	 * Ids of words picked wrong, timed out or skipped. In multiple-attempts mode every wrong pick
	 * adds an entry, so one question can add its id more than once; knockout scoring uses the size
	 * as the number of missed questions.
	 */
	private ArrayList<Integer> missedWordIds;
	private TextView optionViews[];
	/**
	 * Wrong picks made on the current question. Its value at the moment of a correct pick (0, 1 or
	 * 2) chooses which chance counter and which mark apply; advanceQuiz and each correct pick
	 * reset it.
	 */
	private int attemptsOnQuestion=0;
	/**
	 * Wrong picks allowed before a question ends. onCreate sets it to 3 or to 0; with 0, the first
	 * wrong pick makes attemptsOnQuestion >= allChances true and ends the question.
	 */
	private int allChances=3;
	private int rightAttemptOnThirdChance=0;
	private int rightAttemptOnSecondChance=0;
	private int rightAttemptOnFirstChance=0;
	/**
	 * Sum of per-question marks (mn, p or ps). Dividing it by the question count gives the average
	 * percentage saved for multiple-attempts quizzes.
	 */
	private double totalObtainedMarksInQuiz=0;
	private boolean isMultipleAttempts=false;
	private String quizType;
	public static Activity currentActivity;
	private boolean paused = false;
	private boolean isResume1st = true;
	private ArrayList<Integer> categoryWordIds;
	/**
	 * Position 0..3 of the correct answer among optionViews, redrawn at random for every question.
	 */
	private int correctOptionIndex = -1;
	private boolean soundOn = false;		
	private int totalNumberOfQuestions=0;
	/**
	 * Index into quizWordIds of the current question, counted down from totalNumberOfQuestions-1.
	 * A value of -1 makes advanceQuiz finish the quiz.
	 */
	private int questionIndex=0;
	private int numberOfQuestionsCompleted = 0;
	private Timer timer;
	/**
	 * Seconds left on the current question; showQuestion resets it to 40 and tickCountdown lowers
	 * it by one per tick.
	 */
	private int timerInSeconds = 40;		
	/**
	 * Marks for a right pick on the first, second and third chance, added by addAttemptScore.
	 */
	private double mn = 100.0;
	private double p = 66.66;// according to score
	private double ps = 33.33;
	private Random random = new Random();
	private int numberOfSkippedQuestions=0;
	private SoundPlayer soundPlayer;
	/**
	 * Layout ids in the same order as optionViews, so index i here, optionViews[i] and
	 * correctOptionIndex all refer to the same button.
	 */
	private static final int[] optionIds=new int[]{R.id.Option_one,R.id.Option_two,R.id.Option_three,R.id.Option_four};
	private ArrayList<String> selCatNames;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);	
		AppHelper.installCrashLogger();
		
		// While launchState is 0, the splash is shown instead and this activity ends before any
		// view or quiz state is set up.
		if(SplashActivity.launchState==0)
		{
			AppHelper.launchSplashIfNeeded(this);
			finish();
			return;
		}

		currentActivity = this;
		binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
		flagTrue = false;
		//Allow long questions to scroll
		binding.quizQuestion.setMovementMethod(new ScrollingMovementMethod());
		optionViews = new TextView[4];
		showBannerAd(this,R.id.adViewLayout,R.id.adView);		
		Intent quizIntent = getIntent();
		quizWordIds = quizIntent.getIntegerArrayListExtra("quizwordsid");
		// Falls back to 1 when the extra is absent; it is later capped at the number of supplied
		// word ids.
		totalNumberOfQuestions = quizIntent.getIntExtra("number_of_qus",1);
		selCatNames = quizIntent.getStringArrayListExtra("selCatNames");
		
		quizType  = quizIntent.getStringExtra("quizType");
		if(quizType == null)
		{
			quizType = "";
		}
		
		// Only a quizType that matches the knockout string, ignoring case, gives single-attempt
		// play; any other value, including a missing one turned into "", gives three chances.
		if(quizType.equalsIgnoreCase(getString(R.string.knockout)))
			isMultipleAttempts = false;
		else
			isMultipleAttempts = true;

		if(!isMultipleAttempts)
			allChances=0;
		else
			allChances=3;
		
		setupDrawer(quizType, null, null, true);
		
		missedWordIds = new ArrayList<>();
		//Get word ids of the selected categories
		categoryWordIds = new ArrayList<>();
		// Pool of word ids from the selected categories; showQuestion shuffles it per question and
		// draws the three wrong options from its front.
		categoryWordIds = DataRepository.getInstance().getWordIdsForCategories(selCatNames);
		
		for(int i=0;i<optionIds.length;i++)
		{
			optionViews[i] = (TextView) findViewById(optionIds[i]);
			optionViews[i].setMovementMethod(new ScrollingMovementMethod());
			optionViews[i].setTextColor(getResources().getColor(R.color.white));
		}
		
		soundPlayer = new SoundPlayer(this);		
		// Caps the question count at the ids supplied, so questionIndex never starts past the end
		// of quizWordIds.
		if(quizWordIds.size()<totalNumberOfQuestions)
		{
			totalNumberOfQuestions=quizWordIds.size();
		}	
		binding.totQuestion.setText(""+totalNumberOfQuestions);
		Collections.shuffle(quizWordIds);		
		// Questions are taken from the end of the shuffled list toward index 0; with 10 questions
		// the first shown is index 9.
		questionIndex = totalNumberOfQuestions-1;

		advanceQuiz();
		
		// Hides the pause overlay, re-enables every control and clears paused so timer ticks reach
		// tickCountdown again.
		binding.resumeButton.setOnClickListener(new View.OnClickListener() 
		{				
			@Override
			public void onClick(View v) 
			{
				clear();
				binding.transparentImage.setVisibility(TextView.INVISIBLE);
				binding.pauseLayout.setVisibility(TextView.INVISIBLE);
				paused = false;
			}
		});
		
		soundOn = AppPrefs.isSoundEnabled(this);
		// The Intent extra overrides the stored preference, which keeps the choice across a replay
		// or a return from the score card.
		soundOn = getIntent().getBooleanExtra("sound", soundOn);
		if (soundOn) {
			binding.soundButton.setBackgroundResource(R.drawable.sound_on);
			soundPlayer.play(R.raw.gamestart);
		} else {
			binding.soundButton.setBackgroundResource(R.drawable.sound_off);
		}
		binding.soundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundOn) {
					soundOn = false;
					binding.soundButton.setBackgroundResource(R.drawable.sound_off);
				} else {
					soundOn = true;
					binding.soundButton.setBackgroundResource(R.drawable.sound_on);
				}
			}
		});
		
		// Pausing disables the options and sets paused; the Timer keeps running but its ticks are
		// dropped, so the countdown freezes rather than catching up.
		binding.pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					disableOptions();
					binding.transparentImage.setVisibility(TextView.VISIBLE);
					binding.pauseLayout.setVisibility(TextView.VISIBLE);
					paused = true;			
			}
		});
	}
	
	@Override
	protected void onStart()
	{
		try
		{
			// Analytics calls are wrapped so that any exception is only printed and never stops
			// the lifecycle call below.
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Quiz Play View");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		try
		{
			AppHelper.getInstance(this).onTrackEvent("Quiz Play View");
			AppHelper.getInstance(this).onPause(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		super.onStop();
	}	
    
	@Override
	public void onPause() 
	{
		super.onPause();
		// Any trip to the background marks the quiz as paused, which stops countdown ticks until
		// the resume button is pressed.
		paused = true;
	}

	@Override
	public void onResume() 
	{
		// The first onResume comes right after onCreate and is skipped; later ones show the pause
		// overlay so the player resumes by hand.
		if (isResume1st) {
			isResume1st = false;
		} else {
			binding.transparentImage.setVisibility(TextView.VISIBLE);
			binding.pauseLayout.setVisibility(TextView.VISIBLE);
			disableOptions();
		}
		super.onResume();
	}
	
	@Override
	public void onBackPressed()
	{
		// Back while paused acts like the resume button; otherwise it pauses and asks before
		// leaving.
		if (paused) {
			clear();
			binding.transparentImage.setVisibility(TextView.INVISIBLE);
			binding.pauseLayout.setVisibility(TextView.INVISIBLE);
			paused = false;
		} else {
			disableOptions();
			binding.transparentImage.setVisibility(TextView.VISIBLE);
			paused = true;
			showExitDialog();
		}
	}
	
	private void showExitDialog()
	{
		AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);		
		TextView tv = new TextView(this);
		tv.setText(R.string.kHeadHey);
		tv.setPadding(10, 10, 10, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(getResources().getColor(R.color.headerColor));
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20);			
		exitDialog.setCustomTitle(tv);		
		exitDialog.setCancelable(false);
		exitDialog.setMessage(R.string.kContentExit);
		// "Yes" ends the activity with no score saved.
		exitDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{				
				dialog.dismiss();
				finish();
			}
		});
		exitDialog.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{				
				dialog.dismiss();
				// "No" reuses the resume button's handler to hide the overlay and restart ticks.
				binding.resumeButton.performClick();
			}
		});				
		// show() is only called while the activity is not finishing.
		if (!isFinishing())
		{
			AlertDialog dialog = exitDialog.show();
			((Button)dialog.findViewById(android.R.id.button1)).setTransformationMethod(null);
			((Button)dialog.findViewById(android.R.id.button2)).setTransformationMethod(null);
			((TextView)(dialog.findViewById(android.R.id.message))).setGravity(Gravity.CENTER);
			if (!isFinishing()) 
				dialog.show();
		}
	}
    
    private void showThreeChancesToast() {

		// Shown only in multiple-attempts mode, only while the preference check is true, and only
		// on the first wrong pick of a question, since callers run it before attemptsOnQuestion is
		// incremented. It then passes false to AppPrefs.setOneTimeQuizMsg.
		if ((isMultipleAttempts && (AppPrefs.isQuizToastShown(this))) && attemptsOnQuestion == 0) {
			Toast toast = Toast.makeText(getApplicationContext(),R.string.kyou_have_three_chances, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			AppPrefs.setOneTimeQuizMsg(this, false);
		}
	}	
	
	/**
	 * Moves to the next question, or finishes the quiz once questionIndex reaches -1. It is posted
	 * 500 ms after each answer, timeout or skip, so the revealed answer stays visible briefly.
	 */
	private void advanceQuiz() {
		clear();
		
		attemptsOnQuestion = 0;	
		
		/**
		 * Show scorecard after all questions are completed
		 */
		if (questionIndex == -1) {

			// Locks all input so no late tap can change the score while the result is prepared.
			for (int i=0;i<4;i++) {
				optionViews[i].setEnabled(false);
			}
			binding.skipButton.setEnabled(false);
			binding.skipButton.setBackgroundResource
			(R.drawable.skip_disabled);
			timer.cancel();
			// A score is saved and shown only when at least one question was not skipped; if every
			// question was skipped, a dialog offers a replay instead.
			if (numberOfSkippedQuestions != totalNumberOfQuestions) {
				ScoreCardActivity.progressDialog3 = ProgressDialog.show(this,null,getString(R.string.preparing_your_scorecard),true);
				ScoreCardActivity.progressDialog3.setCancelable(false);
				ScoreCardActivity.progressDialog3.show();
				String dateToStr ="";
				Calendar c = Calendar.getInstance(); 
				System.out.println("Current time => "+c.getTime());

				// Day and short month label stored with the quiz result.
				SimpleDateFormat df = new SimpleDateFormat("dd,MMM");
				 dateToStr = df.format(c.getTime());
				
				int correct = 0;
				int incorrect = 0; 
				double scorePercentage   = 0;
				double r = 0;
				//save score to database
				if(isMultipleAttempts)
				{
					// Questions not answered right on any chance count as incorrect, whether they
					// were missed, timed out or skipped.
					int totalRight = rightAttemptOnFirstChance+rightAttemptOnSecondChance+rightAttemptOnThirdChance;
					incorrect = (int) (totalNumberOfQuestions-(totalRight));
					
					// Average mark rounded to two decimals; for example, three questions scored
					// 100, 66.66 and 0 give 166.66/3 = 55.5533, so 5555.33 rounds to 5555 and the
					// value is 55.55, while scaledPerc is 0.5555.
					double perc = ((double) Math.round(((double)(totalObtainedMarksInQuiz/totalNumberOfQuestions))*100))/100;
					double scaledPerc = perc/100;
					System.out.println(scaledPerc);
					FavoritesManager.getInstance().saveQuizResult(dateToStr, rightAttemptOnFirstChance,
							rightAttemptOnSecondChance,
							rightAttemptOnThirdChance, incorrect, totalRight, totalNumberOfQuestions,scaledPerc*ScoreCardActivity.barScale,perc,1);			
				}
				else
				{
					// In knockout mode each missed, timed-out or skipped question adds exactly one
					// id to missedWordIds, so its size is the number of wrong questions.
					correct = (totalNumberOfQuestions-missedWordIds.size());
					double a = correct/25.0;
					double a1 = (double) Math.round((a*100));
					scorePercentage = (double)a1/(double)100;
					// Share of correct answers rounded to two decimals, saved as a whole percent;
					// 8 of 10 correct gives r = 0.8 and 80.
					a = correct/(double)totalNumberOfQuestions;
				
					a1 = (double) Math.round((a*100));
					r=(double)a1/(double)100;
					System.out.println(scorePercentage);
					FavoritesManager.getInstance().saveQuizResult(dateToStr, 0,
							0, 0, totalNumberOfQuestions-correct, correct, totalNumberOfQuestions,scorePercentage*ScoreCardActivity.barScale,(int)Math.round(r*100),0);
				}

				// Hands the counts, the word ids, the missed ids as "favoritesId", the categories
				// and the sound choice to the score card, then closes this screen.
				Intent scoreCardIntent=new Intent(this,ScoreCardActivity.class);
				scoreCardIntent.putExtra("number_of_qus", totalNumberOfQuestions);
				scoreCardIntent.putExtra("skipped", numberOfSkippedQuestions);
				scoreCardIntent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
				scoreCardIntent.putExtra("quizName", getIntent().getStringExtra("quizName"));
				scoreCardIntent.putIntegerArrayListExtra("quizwordsid",quizWordIds);
				scoreCardIntent.putExtra("quizType", getIntent().getStringExtra("quizType"));			
				scoreCardIntent.putIntegerArrayListExtra("favoritesId", missedWordIds);
				scoreCardIntent.putStringArrayListExtra("selCatNames", selCatNames);
				scoreCardIntent.putExtra("sound", soundOn);
				if(!isFinishing())
				startActivity(scoreCardIntent);
				finish();
			} else {
				AlertDialog.Builder scoreAlertBuilder = new AlertDialog.Builder(this);
				scoreAlertBuilder.setCancelable(false);
				TextView yourScore = new TextView(this);
				yourScore.setText(R.string.kHeadHangOn);
				yourScore.setBackgroundColor(getResources().getColor(R.color.headerColor));
				yourScore.setPadding(10, 10, 10, 10);
				yourScore.setGravity(Gravity.CENTER);
				yourScore.setTextColor(Color.WHITE);
				yourScore.setTextSize(20);
				scoreAlertBuilder.setCustomTitle(yourScore);
				scoreAlertBuilder.setMessage(R.string.kContentNoAttempted);
				scoreAlertBuilder.setInverseBackgroundForced(true);
				scoreAlertBuilder.setPositiveButton("Play Again",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Restarts this activity with the same word ids, categories and
								// sound setting; the new instance reshuffles the ids.
								Intent in = new Intent(
										FillTheBlankMultipleAttemptsQuizActivity.this,
										FillTheBlankMultipleAttemptsQuizActivity.class);
								in.putIntegerArrayListExtra("quizwordsid",
										quizWordIds);
								in.putExtra("number_of_qus", totalNumberOfQuestions);
								in.putExtra("quizName", getIntent().getStringExtra("quizName"));
								in.putExtra("quizType", getIntent().getStringExtra("quizType"));
								in.putStringArrayListExtra("selCatNames", selCatNames);
								in.putExtra("sound", soundOn);
								startActivity(in);
								finish();
							}
						});
				scoreAlertBuilder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) 
							{
								dialog.dismiss();
								finish();
							}
						});
				AlertDialog alert = scoreAlertBuilder.show();
				((Button)alert.findViewById(android.R.id.button1)).setTransformationMethod(null);
				((Button)alert.findViewById(android.R.id.button2)).setTransformationMethod(null);
				((TextView)(alert.findViewById(android.R.id.message))).setGravity(Gravity.CENTER);//To make alert text look good
				alert.show();
			}
		} else {
			// questionIndex can drop below -1 when two end-of-question paths both decrement before
			// advanceQuiz runs; the extra call only stops the timer and returns.
			if(questionIndex < -1)
			{
				timer.cancel();
				return;
			}
			binding.skipButton.setEnabled(true);
			binding.skipButton.setBackgroundResource(R.drawable.skip_icon);
			binding.skipButton.setVisibility(Button.VISIBLE);
			showQuestion();
		}
	}
	
	/**
	 * Builds the question text and the four options for quizWordIds[questionIndex], then starts a
	 * fresh 40-second countdown.
	 */
	private void showQuestion()
	{
		disableOptions();
		// A fresh shuffle per question gives different wrong options each time.
		Collections.shuffle(categoryWordIds);
		// 1-based number of the question shown; with 10 questions and questionIndex 9 it displays
		// 1.
		numberOfQuestionsCompleted = totalNumberOfQuestions-questionIndex;
		binding.quesNo.setText(Integer.toString(numberOfQuestionsCompleted));
		for(int i=0;i<optionIds.length;i++)
		{
			optionViews[i].setBackgroundResource(R.drawable.solid_border_black_quiz_answer);
		}
		correctOptionIndex = random.nextInt(4);	
		
		// The description's exact occurrences of the answer are replaced by underscores of the
		// same length before it is split into words.
		String correctAnswer = DataRepository.getInstance().getWordName(quizWordIds.get(questionIndex));
		binding.quizQuestion.scrollTo(0, 0);
		
		//Make component words for a word
		ArrayList<String> quizQuestionToWords = new ArrayList<>();
		
		//Get the text the question is built from
		String questionText = DataRepository.getInstance().getWordDescription(quizWordIds.get(questionIndex),correctAnswer);
		
		//Make given number of blanks for correct answer
		String correctAnswerBlanks = makeBlank(correctAnswer.length());
		
		//Replace the correct answer in the text by blanks
		questionText = questionText.replace(correctAnswer, correctAnswerBlanks);
		
		//Now split the quiz question into component words
		quizQuestionToWords = splitWords(questionText);
		
		//Now split the correct answer into component words
		String dummySentence = correctAnswer;
		// Multi-word answers are split so each part can be hidden separately below.
		ArrayList<String> eachWordQuiz = splitWords(dummySentence);
		
		//Blank out question words that start with a word of the correct answer
		for(int i=0;i<quizQuestionToWords.size();i++)
		{
			for(int j=0;j<eachWordQuiz.size();j++)
			{
				// Any question word that starts with a part of the answer longer than one letter,
				// ignoring case, is replaced by underscores of its own length. This also hides
				// forms such as plurals that the exact replace above missed.
				if(eachWordQuiz.get(j).length()>1 && quizQuestionToWords.get(i).toLowerCase().startsWith(eachWordQuiz.get(j).toLowerCase()))
				{
					String dummyBlank="";
					String a = quizQuestionToWords.get(i);
					for(int k=0;k<a.length();k++)
					{
						dummyBlank+="_";
						quizQuestionToWords.set(i, dummyBlank);
					}
				}
			}
		}

		String quizQuestion = "";
		
		//Join the words back into a question
		for(int i=0;i<quizQuestionToWords.size();i++)
		{
			// Each word is followed by a space, so the joined text ends with a space that is
			// trimmed later.
			quizQuestion+= quizQuestionToWords.get(i)+" ";
		}
		
		// The blanked text is split at ". " into sentences so the question can be cut short.
		ArrayList<String> questionSentence = splitSentences(quizQuestion);
		String fQueSentance = questionSentence.get(0);
		for(int i = 1 ; i < questionSentence.size();i++ )
		{
			
			// Sentences are appended until the text contains a blank ("__") and is at least 140
			// characters; a 60-character first sentence with a blank keeps growing until it passes
			// 140, while a text without any blank uses every sentence.
			if((fQueSentance.contains("__") && fQueSentance.length() >= 140))
				break;
			else
			fQueSentance+= " "+questionSentence.get(i);
		}
		fQueSentance = fQueSentance.trim();
		binding.quizQuestion.setText(fQueSentance);		
		System.out.println("Quiz Question:" + fQueSentance);
		// j walks the shuffled category pool separately from i, so the three wrong options take
		// the first pool entries in order.
		for(int i=0,j=0;i<4;i++)
		{
			if(i==correctOptionIndex)
				optionViews[i].setText(correctAnswer);
			else
			{
				// If the pool entry is the question's own word, the next entry is used and j skips
				// both, keeping the correct word out of the wrong options. The pool needs at least
				// four ids, or get throws IndexOutOfBoundsException.
				if(!((categoryWordIds.get(j).equals(quizWordIds.get(questionIndex)))))
				{
					optionViews[i].setText(DataRepository.getInstance().getWordName(categoryWordIds.get(j)));
					j++;
				}
				else
				{
					optionViews[i].setText(DataRepository.getInstance().getWordName(categoryWordIds.get(j+1)));
					j+=2;
				}
			}
		}	
		
		// Any timer left from the previous question is cancelled before a new one starts, so only
		// one countdown runs.
		if (timer != null)
			timer.cancel();
		timerInSeconds = 40;
		timer = new Timer();
		// First tick after 500 ms, then every 1000 ms, on the Timer's own thread.
		timer.scheduleAtFixedRate(new TimerTask() 
		{				
			@Override
			public void run() 
			{
				// While paused, ticks are dropped, not queued, so the remaining time stays where
				// it was.
				if (!paused) 
				{
					// Views may only be touched on the main thread, so the tick work is posted
					// there.
					runOnUiThread(new Runnable() 
					{					
						@Override
						public void run() 
						{
							tickCountdown();						
						}
					});
				}						
			}
		},500,1000);
				
		for(int i=0;i<4;i++)
		{
			optionViews[i].setEnabled(true);
			optionViews[i].scrollTo(0, 0);
		}
		// If the quiz was paused while the question was built, input stays locked until the player
		// resumes.
		if(paused)
		{
			disableOptions();
		}			
		else
		{
			clear();
		}		
	}
	
	/**
	 * Splits a text into words based on space
	 * @param word whole String
	 * @return split words
	 */
	private ArrayList<String> splitWords(String word)
	{
		// Splits on single spaces and trims each piece; the last piece is always added, so an
		// empty string gives one empty entry.
		ArrayList<String> split = new ArrayList<>();
		int ind = word.indexOf(" ");
		do
		{
			ind = word.indexOf(" ");
			if(ind!=-1)
			{
				String s= word.substring(0, ind).trim();
				split.add(s);
				word = word.substring(ind+1).trim();
				
			}
			else
			{
				String s= word.substring(0).trim();
				split.add(s);
			}
		
			
		}while(ind!=-1);

		return split;
	}
	
	/**
	 * Make blanks for a particular word
	 * @param num number of blanks to be made
	 * @return String of blanks
	 */
	private String makeBlank(int num)
	{
		String blanks = "";
		for(int i=0;i<num;i++)
		{
			blanks+="_";
		}
		
		return blanks;
	}
	
	/**
	 * Splits a text into sentences based on ". "
	 * @param sentence whole String
	 * @return split sentences
	 */
	private ArrayList<String> splitSentences(String sentence)
	{
		// Splits after each ". ", keeping the period on the sentence; text without ". " comes back
		// as a single entry.
		ArrayList<String> split = new ArrayList<>();
		int ind = sentence.indexOf(". ");
		do
		{
			ind = sentence.indexOf(". ");
			if(ind!=-1)
			{
				String s= sentence.substring(0, ind+1).trim();
				split.add(s);
				sentence = sentence.substring(ind+2).trim();
				
			}
			else
			{
				String s= sentence.substring(0).trim();
				split.add(s);
			}
		}while(ind!=-1);

		return split;
	}
	
	
	private void recordAttemptCount()
	{
		// Credits a right pick to the chance it was made on; it must run before attemptsOnQuestion
		// is reset to 0.
		switch (attemptsOnQuestion) 
		{
		case 0:
			rightAttemptOnFirstChance++;
			break;
		case 1:
			rightAttemptOnSecondChance++;
			break;
		case 2:
			rightAttemptOnThirdChance++;
			break;
		default:
			break;
		}
	}
	
	private void addAttemptScore()
	{
		// Adds the mark for the chance of a right pick, using the same attemptsOnQuestion value as
		// recordAttemptCount.
		switch (attemptsOnQuestion) 
		{
		case 0:			
			totalObtainedMarksInQuiz+=mn;
			break;
		case 1:			
			totalObtainedMarksInQuiz+=p;
			break;
		case 2:			
			totalObtainedMarksInQuiz+=ps;
			break;
		default:
			break;
		}
	}
	
	private void tickCountdown() 
	{
		// The question times out on the tick after 1 is shown, about 40 seconds after it appears;
		// the word is counted as missed and the correct option is shown in green.
		if (timerInSeconds <= 0) {
			timerInSeconds = 0;
			binding.skipButton.setEnabled(false);
			binding.skipButton.setBackgroundResource
			(R.drawable.skip_disabled);			
			for (int i=0;i<optionViews.length;i++) {
				optionViews[i].setEnabled(false);
			}
			optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
			missedWordIds.add(quizWordIds.get(questionIndex));
			timer.cancel();
			// Decremented before the delayed advanceQuiz, which then loads the next index or
			// finishes the quiz.
			questionIndex--;
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					advanceQuiz();
					
				}
			}, 500);
		} else {
			// The value is shown before it is lowered, so the display runs 40 down to 1.
			binding.timer.setText(timerInSeconds + "");
			timerInSeconds--;
			// After 5 is shown the value drops to 4, so the clock sound plays on the ticks that
			// show 5, 4, 3, 2 and 1.
			if (timerInSeconds < 5 && soundOn) {

				soundPlayer.play(R.raw.clock_sound);
			}
		}

		// The option and skip handlers are set again on every tick and read the current
		// correctOptionIndex and questionIndex; no handler is attached before the first tick of
		// the first question.
		optionViews[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
				// A right pick locks all options and stops the timer before scoring, so a later
				// tick or tap cannot end the same question twice.
				if (correctOptionIndex == 0) {
					for(int i=0;i<optionViews.length;i++)
					{
						optionViews[i].setEnabled(false);
					}
					timer.cancel();
					recordAttemptCount();
					addAttemptScore();																	
					attemptsOnQuestion = 0;						
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);						
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}							
					questionIndex--;
					disableOptions();
					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						
						@Override
						public void run() {

							advanceQuiz();
							
						}
					}, 500);
				} else {
					// A wrong pick disables only that option, leaving the others open for the
					// remaining chances.
					optionViews[0].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);						
					optionViews[0].setEnabled(false);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}
					showThreeChancesToast();
					// Every wrong pick records the word as missed, even if a later chance is
					// right.
					missedWordIds.add(quizWordIds.get(questionIndex));
					attemptsOnQuestion++;
					// With 3 chances and four options, three wrong picks leave only the correct
					// one; the question then ends with it revealed.
					if (attemptsOnQuestion >= allChances) {
						timer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i=0;i<optionViews.length;i++) {
							optionViews[i].setEnabled(false);
						}
						
						questionIndex--;
						disableOptions();
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							
							@Override
							public void run() {

								advanceQuiz();
								
							}
						}, 500);
					}
				}
			}
		});
		
		// For 2nd option
		
		optionViews[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
				// Same flow as the first option's handler, for index 1; this one does not call
				// showThreeChancesToast on a wrong pick.
				if (correctOptionIndex == 1) {
					for(int i=0;i<optionViews.length;i++)
					{
						optionViews[i].setEnabled(false);
					}
					timer.cancel();
					recordAttemptCount();
					addAttemptScore();						
					attemptsOnQuestion = 0;
					
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);												
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}							
					questionIndex--;
					disableOptions();
					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						
						@Override
						public void run() {

							advanceQuiz();
							
						}
					}, 500);
				} else {
					optionViews[1].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);						
					optionViews[1].setEnabled(false);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}							
					missedWordIds.add(quizWordIds.get(questionIndex));
					attemptsOnQuestion++;
					if (attemptsOnQuestion >= allChances) {
						timer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i=0;i<optionViews.length;i++) {
							optionViews[i].setEnabled(false);
						}
						
						questionIndex--;
						disableOptions();
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							
							@Override
							public void run() {

								advanceQuiz();
								
							}
						}, 500);
					}
				}
			}
		});
		
		// For 3rd option
		
		optionViews[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
				binding.skipButton.setEnabled(false);
				// Same flow as the first option's handler, for index 2.
				if (correctOptionIndex == 2) {
					for(int i=0;i<optionViews.length;i++)
					{
						optionViews[i].setEnabled(false);
					}
					timer.cancel();
					recordAttemptCount();
					addAttemptScore();						
					attemptsOnQuestion = 0;
					
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);												
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}							
					questionIndex--;
					disableOptions();
					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						
						@Override
						public void run() {

							advanceQuiz();
							
						}
					}, 500);
				} else {
					optionViews[2].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}
					showThreeChancesToast();
					optionViews[2].setEnabled(false);
					missedWordIds.add(quizWordIds.get(questionIndex));
					attemptsOnQuestion++;
					if (attemptsOnQuestion >= allChances) {
						timer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i=0;i<optionViews.length;i++) {
							optionViews[i].setEnabled(false);
						}
						
						questionIndex--;
						disableOptions();
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							
							@Override
							public void run() {

								advanceQuiz();
								
							}
						}, 500);
					}
				}
			}
		});
		
		// For 4th option
		
		optionViews[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
				// Same flow as the first option's handler, for index 3.
				if (correctOptionIndex == 3) {
					for(int i=0;i<optionViews.length;i++)
					{
						optionViews[i].setEnabled(false);
					}
					timer.cancel();
					recordAttemptCount();
					addAttemptScore();						
					attemptsOnQuestion = 0;
					
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);												
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}							
					questionIndex--;
					disableOptions();
					Handler h = new Handler();
					h.postDelayed(new Runnable() {
						
						@Override
						public void run() {

							advanceQuiz();
							
						}
					}, 500);
				} else {
					optionViews[3].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}
					optionViews[3].setEnabled(false);	
					showThreeChancesToast();
					missedWordIds.add(quizWordIds.get(questionIndex));
					attemptsOnQuestion++;
					if (attemptsOnQuestion >= allChances) {
						timer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i=0;i<optionViews.length;i++) {
							optionViews[i].setEnabled(false);
						}
						
						questionIndex--;
						disableOptions();
						Handler h = new Handler();
						h.postDelayed(new Runnable() {
							
							@Override
							public void run() {

								advanceQuiz();
								
							}
						}, 500);
					}
				}

			}
			
			});		
		
		// A skip counts toward numberOfSkippedQuestions, which advanceQuiz compares with the total
		// to decide whether any score is saved.
		binding.skipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
				binding.skipButton.setEnabled(false);
				numberOfSkippedQuestions++;
				for(int i=0;i<optionViews.length;i++)
				{
					optionViews[i].setEnabled(false);
				}
				// The id is only read while questionIndex is still a valid index.
				if(questionIndex>=0)
				{
				missedWordIds.add(quizWordIds.get(questionIndex));
				}
				timer.cancel();				
				questionIndex--;
				disableOptions();
				Handler h = new Handler();
				h.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// Cancels again in case a timer was started between the skip and this
						// delayed call.
						timer.cancel();
						advanceQuiz();
						
					}
				}, 500);
				
			}
		});
		}
	
/**
 * Re-enables every option and the skip, sound and pause buttons; it is used when resuming and at
 * the start of each question.
 */
void clear() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(true);
		}
		binding.skipButton.setEnabled(true);
		binding.skipButton.setBackgroundResource(R.drawable.skip_icon);
		binding.soundButton.setEnabled(true);
		binding.pauseButton.setEnabled(true);
	}
	
	/**
	 * Disables every option and the skip, sound and pause buttons; while paused, the resume button
	 * is the way back.
	 */
	void disableOptions() {
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(false);
		}
		binding.skipButton.setEnabled(false);
		binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
		binding.soundButton.setEnabled(false);
		binding.pauseButton.setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so no TimerTask posts work for this closed activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}
}
