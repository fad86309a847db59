/*
 * Runs a timed multiple-choice quiz in which each question shows a word's picture and four word
 * names, one of them correct. onCreate reads the word ids, question count, category names and quiz
 * type from the launching intent, shuffles the words and sets questionIndex to count down from
 * totalQuestions - 1. nextQuestion either loads the question at questionIndex or, once the index
 * reaches -1, saves the result and opens ScoreCardActivity. Each image is fetched off the UI
 * thread by LoadQuestionImageTask and cached as a file under imageDirectory; then the options are
 * filled and a one-second countdown starts, whose ticks run onTimerTick on the UI thread. The
 * answer, timeout and skip paths each decrement questionIndex and call nextQuestion after 350 ms,
 * sharing state through fields such as mistakeCount, score, missedWordIds and answerPending.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends DrawerAdActivity, which supplies showBannerAd, setupDrawer and the flagTrue field used
 * in onCreate.
 */
public class IdentifyNameFromImageQuizActivity extends DrawerAdActivity {

	/**
	 * ArrayList of Word ids which are selected while in a quiz
	 */
	private ArrayList<Integer> quizWordIds;
	/**
	 * Array of all Categories which are selected by user for a quiz
	 */
	private ArrayList<String> categoryNames;
	/**
	 * Generated binding for R.layout.activity_quiz, set in onCreate and used by nearly every
	 * method that touches a view.
	 */
	private QuizBindingBase binding;
	/**
	 * When you get a word wrong in a quiz, you’re given a second chance; if you
	 * get it wrong the second time, you’re given a third chance. When you get
	 * the third question wrong, it shows you the right answer.
	 */
	private int mistakeCount = 0, maxMistakes = 3;
	/**
	 * Counters of questions answered on the first, second and third try
	 */
	private int firstTryCount = 0, secondTryCount = 0, thirdTryCount = 0;
	/**
	 * Sum of the points earned in a quiz
	 */
	private double score = 0;
	/**
	 * Points given for a question, based on which attempt it was eventually
	 * answered on
	 */
	private double firstTryPoints = 100, secondTryPoints = 66.66, thirdTryPoints = 33.33;
	/**
	 * does this quiz type involve second and third chances?
	 */
	private boolean hasChances = false;
	/**
	 * While paused is true the timer task skips its tick, so the countdown freezes. firstResume
	 * lets the onResume that follows onCreate pass without showing the pause overlay.
	 */
	private boolean paused = false, firstResume = true;
	/**
	 * Starts from AppPrefs, is overridden by the intent's "sound" extra, is toggled by the sound
	 * button and is passed on to the score card or replayed quiz.
	 */
	private boolean soundOn = false;
	private SoundPlayer soundPlayer;
	/**
	 * Picks correctOptionIndex in the range 0 to 3 for each question.
	 */
	private Random random = new Random();
	/**
	 * index in quizWordIds of the current question, counts down to -1
	 */
	private int questionIndex = 0;
	/**
	 * Taken from the "number_of_qus" extra (default 1), capped at the number of quiz words, and
	 * used as the divisor when the result is scored.
	 */
	private int totalQuestions = 0;
	/**
	 * One-based number shown to the user: with 10 questions, questionIndex 9 gives question 1 and
	 * questionIndex 0 gives question 10.
	 */
	private int questionNumber = 0;
	/**
	 * Position among the four option views that holds the correct name; stays -1 until the first
	 * question's options are shown.
	 */
	private int correctOptionIndex = -1;
	/**
	 * Word ids of every selected category. It is reshuffled for each question, and its first
	 * entries that differ from the current word supply the three wrong names.
	 */
	private ArrayList<Integer> optionWordIds;
	/**
	 * Receives the current word id on each wrong tap, timeout and skip, so a word answered wrongly
	 * twice appears twice. Its size drives the knockout score, and it is sent to the score card as
	 * "favoritesId".
	 */
	private ArrayList<Integer> missedWordIds;
	private TextView[] optionViews;
	/**
	 * Reset to secondsPerQuestion whenever options are shown and decremented once per timer tick.
	 */
	private int secondsLeft = 40;
	/**
	 * If it equals totalQuestions when the quiz ends, nothing is saved and a play-again dialog is
	 * shown instead of the score card.
	 */
	private int skippedCount = 0;
	private int secondsPerQuestion = 40;
	/**
	 * A new Timer is made for each question. It is cancelled on an answer, a timeout, a skip, the
	 * next showQuestion, the end of the quiz and onDestroy.
	 */
	private Timer countdownTimer;
	/**
	 * Index i here matches optionViews[i] and the indices compared against correctOptionIndex.
	 */
	private int[] optionResIds = {R.id.Option_one,R.id.Option_two, R.id.Option_three, R.id.Option_four};
	/**
	 * True from the moment options are shown until nextQuestion runs. Resuming re-enables the
	 * controls only while it is true.
	 */
	private boolean answerPending = false;
	/**
	 * A missing extra becomes an empty string; only a case-insensitive match with
	 * R.string.knockout turns off second and third chances.
	 */
	private String quizType;
	/**
	 * Folder where question images are cached: the external database path when one is set,
	 * otherwise the internal one, followed by "/dbimages/".
	 */
	private String imageDirectory;

	/**
	 * Function for initialization
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHelper.installCrashLogger();

		// With SplashActivity.launchState at 0, the splash is launched if needed and this activity
		// finishes without setting up its views or any of the fields below.
		if (SplashActivity.launchState == 0) {
			AppHelper.launchSplashIfNeeded(this);
			finish();
        } else
        {
        	
		binding = DataBindingUtil.setContentView(
				this, R.layout.activity_quiz);
		flagTrue = false;
		binding.quizQuestion.setMovementMethod(new ScrollingMovementMethod());
		// The prompt text view is hidden and the image view shown, because each question here is
		// asked with a picture only.
		binding.quizQuestion.setVisibility(View.INVISIBLE);
		binding.quizQuestionImage.setVisibility(View.VISIBLE);
		optionViews = new TextView[4];
		binding.loadingText.setVisibility(View.VISIBLE);
		showBannerAd(this, R.id.adViewLayout, R.id.adView);

		Intent intent = getIntent();
		quizWordIds = intent.getIntegerArrayListExtra("quizwordsid");
		totalQuestions = intent.getIntExtra("number_of_qus", 1);

		categoryNames = intent.getStringArrayListExtra("selCatNames");
		quizType = intent.getStringExtra("quizType");
		if (quizType == null) {
			quizType = "";
		}

		// Knockout sets maxMistakes to 0, so the first wrong tap makes mistakeCount 1, which is >=
		// 0, and ends the question. Other types allow three wrong taps, which with four options is
		// every wrong choice.
		if (quizType
				.equalsIgnoreCase(getString(R.string.knockout))) {
			hasChances = false;
			maxMistakes = 0;
		} else {
			hasChances = true;
			maxMistakes = 3;
		}
		setupDrawer(quizType, null, null, true);
		missedWordIds = new ArrayList<Integer>();

		optionWordIds = new ArrayList<Integer>();

		//word ids of all selected categories, used for the wrong options
		optionWordIds = DataRepository.getInstance().getWordIdsForCategories(categoryNames);
		// An empty external path means none is configured, so images go under the internal
		// database path.
		if (AppPrefs.getExternalDbPath(this).equalsIgnoreCase("")) {
			imageDirectory = AppPrefs.getInternalDbPath(this);
		} else {
			imageDirectory = AppPrefs.getExternalDbPath(this);
		}
		imageDirectory = imageDirectory + "/dbimages/";

		for (int i = 0; i < optionResIds.length; i++) {
			optionViews[i] = (TextView) findViewById(optionResIds[i]);
			optionViews[i].setMovementMethod(new ScrollingMovementMethod());
			optionViews[i].setTextColor(getResources().getColor(R.color.white));
		}
		soundPlayer = new SoundPlayer(this);

		// If there were fewer words than questions, we ask all the questions..
		if (quizWordIds.size() < totalQuestions) {
			totalQuestions = quizWordIds.size();
		}

		binding.totQuestion.setText("" + totalQuestions);
		//shuffle original quiz word ids
		Collections.shuffle(quizWordIds);

		// Questions are taken from the end of the shuffled list backwards. For example, with 5
		// words and 3 questions, indices 2, 1 and 0 are asked, and -1 ends the quiz.
		questionIndex = totalQuestions - 1;

		// Starts loading the first question. The image download is asynchronous, so the listeners
		// below are attached before the options appear.
		nextQuestion();

		// pause button on touch time bar
		// if pause is on touchlistener not allow user to use drawer.
		binding.resumeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The options are re-enabled only while a question is waiting for an answer.
				// During the 350 ms gap between questions they stay disabled until the next
				// question is shown.
				if (answerPending) {
					clear();
				}
				paused = false;
				binding.transparentImage.setVisibility(View.INVISIBLE);
				binding.pauseLayout.setVisibility(View.INVISIBLE);
			}
		});

		soundOn = AppPrefs.isSoundEnabled(this);
		// An explicit "sound" extra, as sent by a replay or the score card, wins over the stored
		// preference.
		soundOn = getIntent().getBooleanExtra("sound", soundOn);
		if (soundOn) {
			binding.soundButton.setBackgroundResource(R.drawable.sound_on);
			soundPlayer.play(R.raw.gamestart);
		} else {
			binding.soundButton.setBackgroundResource(R.drawable.sound_off);
		}

		binding.soundButton.setOnClickListener(new View.OnClickListener() {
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

		// Pausing disables every control, including the pause button itself, so only the resume
		// button or back can end the pause.
		binding.pauseButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableOptions();
				binding.transparentImage.setVisibility(View.VISIBLE);
				binding.pauseLayout.setVisibility(View.VISIBLE);
				paused = true;
			}
		});

        }
		
	}

	@Override
	protected void onStart() {
		// Analytics calls through AppHelper. Any exception is printed and does not stop the
		// activity from starting.
		try {
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Quiz Play View");
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		// Mirrors onStart. Failures are printed rather than thrown, so super.onStop always runs.
		try {
			AppHelper.getInstance(this)
					.onTrackEvent("Quiz Play View");
			AppHelper.getInstance(this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops the timer thread so it posts no more ticks to a destroyed activity.
		if (countdownTimer != null)
			countdownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Set the flag to paused if app is background
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Freezes the countdown while the activity is in the background. The overlay shown by
		// onResume then waits for the resume button or back.
		paused = true;
	}

	/**
	 * On first resume, do nothing, otherwise show the pause overlay and disable
	 * the options
	 */
	@Override
	public void onResume() {
		if (firstResume) {
			firstResume = false;
		} else {
			binding.transparentImage.setVisibility(View.VISIBLE);
			binding.pauseLayout.setVisibility(View.VISIBLE);
			disableOptions();
		}
		super.onResume();
	}

	/**
	 * Function to work when back is pressed
	 * 
	 */
	@Override
	public void onBackPressed() {
		// When paused, back acts like the resume button: the controls are re-enabled only if a
		// question is waiting for an answer.
		if (paused) {
			// resume game
			if (answerPending) {
				clear();
			}
			paused = false;
			binding.transparentImage.setVisibility(View.INVISIBLE);
			binding.pauseLayout.setVisibility(View.INVISIBLE);
		} else {
			// pause
			disableOptions();
			binding.transparentImage.setVisibility(View.VISIBLE);
			paused = true;
			// This path shows the transparent overlay but not the pause layout. Choosing "No" in
			// the dialog resumes by clicking the resume button.
			showExitDialog();
		}
	}

	/**
	 * Show dialog to exit the quiz
	 */
	private void showExitDialog() {
		// A non-cancelable dialog whose "Yes" finishes the quiz without saving a result and whose
		// "No" resumes play.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				this);

		TextView textView = new TextView(this);
		textView.setText(R.string.kHeadHey);
		textView.setPadding(10, 10, 10, 10);
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundColor(getResources()
				.getColor(R.color.headerColor));
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(20);

		builder.setCustomTitle(textView);

		builder.setCancelable(false);
		builder.setMessage(R.string.kContentExit);

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				binding.resumeButton.performClick();
			}
		});

		AlertDialog alertDialog = builder.show();
		Button btnPositive = (Button) alertDialog
				.findViewById(android.R.id.button1);
		// Removing the transformation method shows the button labels as written instead of in the
		// default all-caps style.
		btnPositive.setTransformationMethod(null);
		Button btnNegative = (Button) alertDialog
				.findViewById(android.R.id.button2);
		btnNegative.setTransformationMethod(null);
		TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
		txt.setGravity(Gravity.CENTER);
		alertDialog.show();
	}

	/**
	 * Shows the hint only in chance mode, only while AppPrefs.isQuizToastShown returns true, and
	 * only on a question's first wrong tap; callers run it before incrementing mistakeCount. It
	 * then calls AppPrefs.setOneTimeQuizMsg with false.
	 */
	private void showThreeChancesToast() {
		Context context;
		if (hasChances && AppPrefs.isQuizToastShown(this)
				&& mistakeCount == 0) {
			context = getApplicationContext();
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(context, R.string.kyou_have_three_chances, duration);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			AppPrefs.setOneTimeQuizMsg(this, false);
		}
	}

	/**
	 * function for proceeding to the next question
	 */
	private void nextQuestion() {
		// Every path first clears answerPending, disables the controls and resets mistakeCount so
		// the next question starts from its first try.
		answerPending = false;
		disableOptions();
		mistakeCount = 0;
		// Reaching -1 means every question has been answered, timed out or skipped.
		if (questionIndex == -1) {
			for (int i = 0; i < 4; i++) {
				optionViews[i].setClickable(false);
			}
			binding.skipButton
					.setClickable(false);
			binding.skipButton
					.setBackgroundResource(R.drawable.skip_disabled);
			countdownTimer.cancel();
			// At least one question was not skipped, so the result is saved and the score card
			// opened.
			if (skippedCount != totalQuestions) {
				// The progress dialog is kept in a static field of ScoreCardActivity, so it
				// outlives this activity, which finishes just below.
				ScoreCardActivity.progressDialog3 = ProgressDialog
						.show(this, null,getString(R.string.preparing_your_scorecard), true);
				ScoreCardActivity.progressDialog3.setCancelable(false);
			ScoreCardActivity.progressDialog3.show();
				Calendar c = Calendar.getInstance();
				System.out.println("Current time => " + c.getTime());
				// Day of month and short month name, separated by a comma, stored with the result.
				SimpleDateFormat df = new SimpleDateFormat("dd,MMM");
				String formattedDate = df.format(c.getTime());
				if (hasChances) {
					// Chance mode: d2 is the average points per question rounded to two decimals.
					// For example, 4 questions scoring 100, 66.66, 33.33 and 0 give 199.99 / 4 =
					// 49.9975, then round(4999.75) = 5000, so d2 is 50.0 and accuracy is 0.5.
					// Questions never answered correctly are reported as totalQuestions minus the
					// three try counts.
					int totalAttemptedQuestions = firstTryCount + secondTryCount
							+ thirdTryCount;
					double d1 = score / totalQuestions;
					double d2 = Math.round(d1 * 100.0);
					d2/=100;
                    double accuracy = d2/100;
					System.out.println(accuracy);
					FavoritesManager.getInstance().saveQuizResult(formattedDate, firstTryCount,
							secondTryCount, thirdTryCount, totalQuestions
									- totalAttemptedQuestions,
							totalAttemptedQuestions, totalQuestions,accuracy
									* ScoreCardActivity.barScale, d2, 1);

				} else {
					// Knockout: each failed question adds exactly one missed id, so this local
					// score, which shadows the field, counts correct answers. With 8 of 10
					// correct, d1 is 8 / 25 = 0.32 and accuracy 0.8 is saved as 80.
					int score = totalQuestions - missedWordIds.size();
					double d = (double) score / 25;
					double d1 = Math.round(d * 100.0);
					d1/=100;
                    double v = (double) score / totalQuestions;
					double d2 = v * 100.0;
					d2 = Math.round(d2);
					double accuracy = d2/100;

					System.out.println(d1);
					FavoritesManager.getInstance().saveQuizResult(formattedDate, 0, 0,
							0, totalQuestions - score, score, totalQuestions,
							(double) (d1 * ScoreCardActivity.barScale),
							(int) Math.round(accuracy * 100.0), 0 );
				}

				// The word list, categories, quiz type and sound state travel to the score card so
				// a replay can rebuild this quiz.
				Intent intent = new Intent(this,
						ScoreCardActivity.class);
				intent.putExtra("number_of_qus", totalQuestions);
				intent.putExtra("skipped", skippedCount);
				intent.putExtra("playagain",
						getIntent().getIntExtra("playagain", 0));
				intent.putExtra("quizName",
						getIntent().getStringExtra("quizName"));
				intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
				intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
				intent.putIntegerArrayListExtra("favoritesId", missedWordIds);
				
				intent.putStringArrayListExtra("selCatNames", categoryNames);
				intent.putExtra("sound", soundOn);
				finish();
				startActivity(intent);
			}

			else {
				// Every question was skipped. "Play Again" restarts this activity with the same
				// words and settings; "Cancel" just finishes.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				TextView textView = new TextView(this);
				textView.setText(R.string.kHeadHangOn);
				textView.setBackgroundColor(getResources().getColor(
						R.color.headerColor));
				textView.setPadding(10, 10, 10, 10);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(Color.WHITE);
				textView.setTextSize(20);
				builder.setCustomTitle(textView);
				builder.setMessage(R.string.kContentNoAttempted);
				builder.setInverseBackgroundForced(true);

				builder.setPositiveButton("Play Again",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(
										IdentifyNameFromImageQuizActivity.this,
										IdentifyNameFromImageQuizActivity.class);
								intent.putIntegerArrayListExtra("quizwordsid",
										quizWordIds);
								intent.putExtra("number_of_qus",
										totalQuestions);
								intent.putExtra("quizName", getIntent().getStringExtra("quizName"));
								intent.putExtra(
										"quizType",
										getIntent().getStringExtra(
												"quizType"));
								intent.putStringArrayListExtra("selCatNames",
										categoryNames);
								intent.putExtra("sound", soundOn);
								startActivity(intent);
								finish();
							}
						});

				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								finish();
							}
						});
				AlertDialog alertDialog = builder.show();
				Button btnPositive = (Button) alertDialog
						.findViewById(android.R.id.button1);
				btnPositive.setTransformationMethod(null);
				Button btnNegative = (Button) alertDialog
						.findViewById(android.R.id.button2);
				btnNegative.setTransformationMethod(null);
				TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
				txt.setGravity(Gravity.CENTER);
				alertDialog.show();
			}
		} else if (questionIndex < -1) {
			// An index below -1 produces neither a score card nor a dialog; only the timer is
			// stopped.
			countdownTimer.cancel();
		} else {
			loadQuestion();
		}

	}

	/**
	 * Function to load questions for a quiz
	 */
	private void loadQuestion() {
		// On a working network the question is shown. Otherwise a dialog offers "Retry", which
		// calls this method again, or "Quit", which finishes the activity.
		if (AppHelper.checkNetworkAndNotify(this, false, null)) {
			showQuestion();
		} else {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
					this);
			TextView textView = new TextView(this);
			textView.setText(R.string.kHeadAlert);
			textView.setPadding(10, 10, 10, 10);
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundColor(getResources().getColor(
					R.color.headerColor));
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(20);

			builder.setCustomTitle(textView);
			builder.setCancelable(false);
			builder.setMessage(R.string.kContentNoNetwork);
			builder.setPositiveButton("Retry",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							loadQuestion();
						}
					});

			builder.setNegativeButton("Quit",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					});

			AlertDialog alertDialog = builder.show();
			Button btnPositive = (Button) alertDialog
					.findViewById(android.R.id.button1);
			btnPositive.setTransformationMethod(null);
			Button btnNegative = (Button) alertDialog
					.findViewById(android.R.id.button2);
			btnNegative.setTransformationMethod(null);
			TextView txt = (TextView) alertDialog.findViewById(android.R.id.message);
			txt.setGravity(Gravity.CENTER);
			alertDialog.show();

		}
	}

	/**
	 * Resets the option views and starts loading the image of the current
	 * question
	 */
	private void showQuestion() {
		// Cancels the previous timer, reshuffles the wrong-option pool, blanks the options, shows
		// a placeholder image and the full time, then starts the image task.
		binding.loadingText.setVisibility(View.VISIBLE);
		Timer timer = countdownTimer;
		if (timer != null) {
			timer.cancel();
		}
		Collections.shuffle(optionWordIds);
		questionNumber = totalQuestions - questionIndex;
		binding.quesNo.setText(Integer.toString(questionNumber));
		for (int i = 0; i < optionResIds.length; i++) {
			optionViews[i].setBackgroundResource(R.drawable.solid_border_black_quiz_answer);
			optionViews[i].setText("");
		}
		Bitmap bitmap = ((BitmapDrawable) getResources()
				.getDrawable(R.drawable.default_pic_bg)).getBitmap();
		binding.quizQuestionImage.setImageBitmap(bitmap);
		binding.timer.setText("" + secondsPerQuestion);
		new LoadQuestionImageTask().execute();
	}

	/**
	 * Builds the image URL from a fixed base plus the current word's image name from
	 * DataRepository, and caches the image under imageDirectory with the URL's last path segment
	 * as its file name. An existing file is decoded as a test: if that fails, the file is deleted
	 * and the image is downloaded and saved again. A missing file is downloaded and saved only
	 * when decoding succeeds. The task always returns null, and showOptions decodes the cached
	 * file itself.
	 */
	class LoadQuestionImageTask extends AsyncTask<Void, Void, String> {

		private Bitmap bitmap;

		String imageUrl;

		@Override
		protected String doInBackground(Void... params) {
			if (null != bitmap)
				bitmap.recycle();
			bitmap = null;
			imageUrl = "https://storage.googleapis.com/example_bucket/"
					+ DataRepository.getInstance().getImageName(
							quizWordIds.get(questionIndex));

			File file = new File(imageDirectory + getFileName(imageUrl));
			if (file.exists()) {
				try {

					Bitmap bitmapTest = BitmapFactory
							.decodeStream(new FileInputStream(imageDirectory
									+ getFileName(imageUrl)));
					// A null decode means the cached file is unusable.
					if (bitmapTest == null && file.exists()) {
						file.delete();
						try {
							bitmapTest = BitmapFactory
									.decodeStream(new URL(
											imageUrl).openStream());
						} catch (Exception e) {
							e.printStackTrace();
							bitmapTest = null;
						}
						// If the download fails too, bitmapTest is null; compress then throws a
						// NullPointerException inside saveBitmap, where it is caught and printed,
						// and no file is written.
						saveBitmap(imageDirectory
								+ getFileName(imageUrl), bitmapTest);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					bitmap = BitmapFactory
							.decodeStream(new URL(imageUrl)
									.openStream());

				} catch (Exception e) {
					e.printStackTrace();
					bitmap = null;
				}
				if (bitmap != null) {
					saveBitmap(imageDirectory + getFileName(imageUrl), bitmap);
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			showOptions(result);
		}

		/**
		 * function used to show the options
		 */

		protected void showOptions(String imageUrl2) {
			// The network is checked again. If it is gone, loadQuestion repeats loading for the
			// same questionIndex, since nothing has been decremented.
			if (AppHelper.checkNetworkAndNotify(getApplicationContext(), false, null)) {
				answerPending = true;
				// Reads the image from the cache file. When no file could be saved, decodeFile
				// returns null and the view shows no image.
				binding.quizQuestionImage.setImageBitmap(BitmapFactory.decodeFile(imageDirectory + getFileName(imageUrl)));
				binding.loadingText
						.setVisibility(View.INVISIBLE);

				correctOptionIndex = random.nextInt(4);

				// pos walks the shuffled pool and steps over an entry equal to the current word so
				// the right name is not repeated. For example, with pool [7, 3, 9, 4], current
				// word 3 and correct index 1: option 0 gets 7, option 2 skips 3 and gets 9, and
				// option 3 gets 4. The pool needs at least three ids, or four when the current
				// word is among them.
				int pos = 0;
				for (int i = 0; i < 4; i++) {
					if (i == correctOptionIndex) {
						optionViews[i].setText(DataRepository
								.getInstance().getWordName(
										quizWordIds.get(questionIndex)));
					} else {
						if (optionWordIds.get(pos).equals(
								quizWordIds.get(questionIndex))) {
							pos++;
						}
						optionViews[i].setText(DataRepository
								.getInstance().getWordName(
										optionWordIds.get(pos)));

						pos++;
					}
				}
				// The first tick comes 500 ms after scheduling and then one every second, on the
				// Timer's own thread. runOnUiThread moves onTimerTick to the UI thread because it
				// changes views.
				secondsLeft = secondsPerQuestion;
				countdownTimer = new Timer();
				countdownTimer.scheduleAtFixedRate(new TimerTask() {

					@Override
					public void run() {
						if (!paused) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									onTimerTick();
								}
							});
						}
					}
				}, 500, 1000);

				// Options start scrolled to the top, and stay disabled if the user paused while
				// the image was loading.
				for (int i = 0; i < 4; i++) {
					optionViews[i].setEnabled(true);
					optionViews[i].scrollTo(0, 0);
				}
				if (paused) {
					disableOptions();// if it is paused disable all the options.
				} else {
					clear();// if it is not paused enable all the option
				}

			} else {
				loadQuestion();
			}
		}

	}

	/**
	 * Called only on a correct tap, before mistakeCount is reset, so 0, 1 or 2 prior mistakes
	 * choose the first, second or third try counter. Higher counts record nothing.
	 */
	private void recordTryCount() {
		switch (mistakeCount) {
		case 0:
			firstTryCount++;
			break;
		case 1:
			secondTryCount++;
			break;
		case 2:
			thirdTryCount++;
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same mistakeCount as recordTryCount. For example, one earlier wrong tap adds
	 * secondTryPoints, 66.66.
	 */
	private void addPoints() {
		switch (mistakeCount) {
		case 0:
			score += firstTryPoints;
			break;
		case 1:
			score += secondTryPoints;
			break;
		case 2:
			score += thirdTryPoints;
			break;
		default:
			break;
		}
	}

	/**
	 * function to put timer
	 * 
	 */
	private void onTimerTick() {
		// If time is up, then move onto the next question
		if (secondsLeft <= 0) {
			// Starting at 40, the label shows 40 down to 1 over forty ticks, and the forty-first
			// tick, about 40.5 s after scheduling, lands here. The clock sound plays once the
			// decremented value is below 5, on the ticks that show 5 to 1.
			secondsLeft = 0;
			binding.skipButton.setEnabled(false);
			binding.skipButton
					.setBackgroundResource(R.drawable.skip_disabled);
			for (int i = 0; i < optionViews.length; i++) {
				optionViews[i].setEnabled(false);
			}

			optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
			// A timeout counts as a miss; the correct option stays green for 350 ms before the
			// next question.
			missedWordIds.add(quizWordIds.get(questionIndex));
			countdownTimer.cancel();
			questionIndex--;
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					nextQuestion();
				}
			}, 350);
		} else {
			binding.timer.setText("" + secondsLeft);
			secondsLeft--;
			if (secondsLeft < 5 && soundOn) {
				soundPlayer.play(R.raw.clock_sound);
			}
		}

		// Option and skip click behaviour
		optionViews[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any tap disables skip for the rest of the question; only clear, called on
				// resume, turns it on again.
				binding.skipButton.setEnabled(false);
				binding.skipButton
						.setBackgroundResource(R.drawable.skip_disabled);
				// A wrong tap marks this option red, disables it and records a miss. The question
				// ends only when mistakeCount reaches maxMistakes, at which point the correct
				// option is shown in green.
				if (correctOptionIndex != 0) {
					optionViews[0].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					optionViews[0].setEnabled(false);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}
					showThreeChancesToast();
					missedWordIds.add(quizWordIds.get(questionIndex));
					mistakeCount++;
					if (mistakeCount >= maxMistakes) {
						countdownTimer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i = 0; i < optionViews.length; i++) {
							optionViews[i].setEnabled(false);
						}
						questionIndex--;
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								nextQuestion();
							}
						}, 350);
					}

				} else {
					// Correct: the try counter and points are taken from the current mistakeCount
					// before it is reset.
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					recordTryCount();
					addPoints();
					mistakeCount = 0;
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);

					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}
					questionIndex--;
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 350);
				}
			}
		});

		// Same handling as the first option, for index 1.
		optionViews[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton
						.setBackgroundResource(R.drawable.skip_disabled);
				if (correctOptionIndex != 1) {
					optionViews[1].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					optionViews[1].setEnabled(false);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}
					showThreeChancesToast();
					missedWordIds.add(quizWordIds.get(questionIndex));
					mistakeCount++;
					if (mistakeCount >= maxMistakes) {
						countdownTimer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i = 0; i < optionViews.length; i++) {
							optionViews[i].setEnabled(false);
						}
						questionIndex--;
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								nextQuestion();
							}
						}, 350);
					}

				} else {
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					recordTryCount();
					addPoints();
					mistakeCount = 0;
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}
					questionIndex--;
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 350);
				}
			}
		});
		// Same handling as the first option, for index 2.
		optionViews[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton
						.setBackgroundResource(R.drawable.skip_disabled);
				if (correctOptionIndex != 2) {
					optionViews[2].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}
					showThreeChancesToast();
					optionViews[2].setEnabled(false);
					missedWordIds.add(quizWordIds.get(questionIndex));
					mistakeCount++;
					if (mistakeCount >= maxMistakes) {
						countdownTimer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i = 0; i < optionViews.length; i++) {
							optionViews[i].setEnabled(false);
						}
						questionIndex--;
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								nextQuestion();
							}
						}, 350);
					}
				} else {
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					recordTryCount();
					addPoints();
					mistakeCount = 0;
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}
					questionIndex--;
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 350);
				}
			}
		});

		// Same handling as the first option, for index 3.
		optionViews[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton
						.setBackgroundResource(R.drawable.skip_disabled);
				if (correctOptionIndex != 3) {

					optionViews[3].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.wrong);
					}

					optionViews[3].setEnabled(false);
					showThreeChancesToast();

					missedWordIds.add(quizWordIds.get(questionIndex));
					mistakeCount++;
					if (mistakeCount >= maxMistakes) {
						countdownTimer.cancel();
						optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
						for (int i = 0; i < optionViews.length; i++) {
							optionViews[i].setEnabled(false);
						}
						questionIndex--;
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								nextQuestion();
							}
						}, 350);
					}
				} else {
					for (int i = 0; i < optionViews.length; i++) {
						optionViews[i].setEnabled(false);
					}
					countdownTimer.cancel();
					recordTryCount();
					addPoints();
					mistakeCount = 0;
					optionViews[correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
					if (soundOn) {
						soundPlayer.play(R.raw.right);
					}
					questionIndex--;
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							nextQuestion();
						}
					}, 350);
				}
			}
		});

		binding.skipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.skipButton.setEnabled(false);
				binding.skipButton
						.setBackgroundResource(R.drawable.skip_disabled);

				// A skip counts as skipped and as missed; if all questions are skipped,
				// nextQuestion shows the play-again dialog.
				skippedCount++;
				for (int i = 0; i < optionViews.length; i++) {
					optionViews[i].setEnabled(false);
				}
				missedWordIds.add(quizWordIds.get(questionIndex));
				countdownTimer.cancel();
				questionIndex--;
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						countdownTimer.cancel();
						nextQuestion();
					}
				}, 350);
			}
		});
	}

	// Enable all options on calling this method
	void clear() {
		// Also turns the skip, sound and pause buttons back on, which disableOptions turns off.
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(true);
		}
		binding.skipButton.setEnabled(true);
		binding.skipButton
				.setBackgroundResource(R.drawable.skip_icon);
		binding.soundButton.setEnabled(true);
		binding.pauseButton.setEnabled(true);
	}

	// Disable all options on calling this method
	void disableOptions() {
		// The sound and pause buttons are disabled as well, both between questions and while
		// paused.
		for (int i = 0; i < optionViews.length; i++) {
			optionViews[i].setEnabled(false);

		}
		binding.skipButton.setEnabled(false);
		binding.skipButton
				.setBackgroundResource(R.drawable.skip_disabled);
		binding.soundButton.setEnabled(false);
		binding.pauseButton.setEnabled(false);
	}

	private String getFileName(String url) {
		// Everything after the last '/': "a/b/c.png" gives "c.png". With no '/', lastIndexOf
		// returns -1, and the whole string is kept.
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		return fileName;
	}

	private String saveBitmap(String filePath, Bitmap bitmap) {
		try {
			File imageFile = new File(filePath);
			// Creates the cache folder on first use; an existing folder is left as is.
			new File(imageFile.getParent()).mkdirs();

			try {
				FileOutputStream fos = new FileOutputStream(imageFile);
				// PNG is lossless, so the quality value 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

				fos.flush();

				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both branches return filePath unchanged, whether or not the write succeeded.
		return (filePath == null) ? filePath : filePath;
	}
}
