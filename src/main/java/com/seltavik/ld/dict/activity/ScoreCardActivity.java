/*
 * Shows the result screen after a quiz, as one stacked bar per stored attempt (up to five) and a
 * summary bar that compares the latest average score with the earlier ones. onCreate reads the
 * quiz details from the intent and fetches the attempt list for the quiz type: type 1 for
 * multiple-answer, type 0 otherwise. It then calls clearAttempts for that type, wires every
 * button, and calls clear() to draw the bars. While drawing, the layout loops write the growth
 * label and trend of the newest attempt back through saveAndReload, which replaces the shared
 * attempts list that later tab taps read in showAttempt. The premiumClicked and shareClicked
 * guards stop repeated launches and are reset in onResume.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.adapter.TextListAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.databinding.ActivityScoreCardChangedBinding;
import com.seltavik.ld.dict.model.QuizAttempt;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.FavoritesManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class ScoreCardActivity extends DrawerAdActivity {

	/**
	 * Shared statically across the app; the end of onCreate dismisses it if it is set and still
	 * showing.
	 */
	public static ProgressDialog progressDialog3;

	/**
	 * Total layout weight of a full bar. Each segment weight is its share of the attempt times
	 * this value, so 3 of 4 answers gives 0.75 * 0.85 = 0.6375.
	 */
	public static float barScale = 0.85f;
	private ActivityScoreCardChangedBinding binding;

	/**
	 * Scratch holder that every bar and segment method overwrites before each setLayoutParams
	 * call; it keeps no value between calls.
	 */
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Read from AppPrefs in onCreate; a value of 320 or less shrinks the five bar labels to text
	 * size 8.
	 */
	public int screenWidth = 0;

	private final int delayMillis = 1000;

	/**
	 * Taken from the "number_of_qus" extra and passed on unchanged when the quiz is played again.
	 */
	private int totalQuestions = 0;

	/**
	 * Questions actually answered: 10 questions with "skipped" at 2 gives 8. It feeds the counts
	 * written by saveQuizResult.
	 */
	private int answeredCount = 0;

	/**
	 * Click guards: each one is checked before starting another screen so a double tap opens it
	 * once. Both are cleared in onResume.
	 */
	private Boolean premiumClicked = false, shareClicked = false;

	/**
	 * quizName selects the activity that "play again" opens; quizType also decides which bar
	 * layout and attempt type are used.
	 */
	private String quizName, quizType;

	/**
	 * Rebuilt on each animateScores call; it clears the animations on the count texts after one
	 * second.
	 */
	private Runnable animationStopper;

	private Handler handler = new Handler();

	/**
	 * Attempts of the current quiz type, indexed 0 to 4 to match the five bars and tabs.
	 * saveAndReload replaces it with a fresh list.
	 */
	private ArrayList<QuizAttempt> attempts;

	/**
	 * quizWordIds holds every word of the quiz. favoritesIds is the list the EduBank dialog offers
	 * as "incorrect attempts"; either list may contain repeats.
	 */
	private ArrayList<Integer> quizWordIds;
	private ArrayList<Integer> favoritesIds;

	private int lastCount = 0;


	/**
	 * Builds the whole screen in one pass. It checks the launch state, sets ad and offer
	 * visibility, picks the attempt type, wires the listeners, and then calls clear() to draw the
	 * bars, which needs attempts already loaded.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHelper.installCrashLogger();
		// When SplashActivity.launchState is 0, the screen hands off to the splash flow and
		// finishes at once. The return is needed because binding is never inflated on this path.
		if (SplashActivity.launchState == 0) {
			AppHelper.launchSplashIfNeeded(this);
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_score_card_changed);
		flagTrue = false;
		onEmptyHook();

		screenWidth = AppPrefs.getScreenWidth(this);
		quizName = getIntent().getStringExtra("quizName");
		quizType = getIntent().getStringExtra("quizType");
		// Both buttons start hidden; the Ok button of the EduBank confirmation also hides
		// addToEduBankButton again.
		binding.addToEduBankButton.setVisibility(View.GONE);
		binding.shareButton.setVisibility(View.GONE);

		showBannerAd(this, R.id.adViewLayout, R.id.adView);
		// An active offer takes the ad slot whatever the premium state. Otherwise the ad container
		// shows only for non-premium users.
		if (AppPrefs.isOfferActive(this)) {
			binding.offerLayout.setVisibility(View.VISIBLE);
			binding.adContainer.setVisibility(View.GONE);
		} else {
			if (!AppPrefs.isPremium(this))
				binding.adContainer.setVisibility(View.VISIBLE);
			else
				binding.adContainer.setVisibility(View.GONE);
			binding.offerLayout.setVisibility(View.GONE);
		}
		binding.barLabel1.setGravity(Gravity.CENTER);
		binding.barLabel2.setGravity(Gravity.CENTER);
		binding.barLabel3.setGravity(Gravity.CENTER);
		binding.barLabel4.setGravity(Gravity.CENTER);
		binding.barLabel5.setGravity(Gravity.CENTER);

		if (screenWidth <= 320) {
			binding.barLabel1.setTextSize(8);
			binding.barLabel2.setTextSize(8);
			binding.barLabel3.setTextSize(8);
			binding.barLabel4.setTextSize(8);
			binding.barLabel5.setTextSize(8);
		}

		// Reads the same extra as quizType. The extra must be present, because calling
		// equalsIgnoreCase on a missing (null) extra throws NullPointerException.
		String quizTypeById = getIntent().getStringExtra("quizType");

		// Multiple-answer results show the first, second and third try legends and use attempt
		// type 1. Every other type shows only "Right" and incorrect and uses type 0.
		if (quizTypeById
                .equalsIgnoreCase(getString(R.string.multiple_answer))) {
            attempts = FavoritesManager.getInstance().getAttempts(1);
            FavoritesManager.getInstance().clearAttempts(1);
            binding.firstLegendText.setText("First");
            binding.secondLegend.setVisibility(View.VISIBLE);
            binding.thirdLegend.setVisibility(View.VISIBLE);
            setupDrawer(getString(R.string.scorecard_text_part) + getString(R.string.multiple_answer), null, null, true);
        } else {
            attempts = FavoritesManager.getInstance().getAttempts(0);
            FavoritesManager.getInstance().clearAttempts(0);
            binding.firstLegendText.setText("Right");
            binding.secondLegend.setVisibility(View.GONE);
            binding.thirdLegend.setVisibility(View.GONE);
            setupDrawer(getString(R.string.scorecard_text_part) + getString(R.string.knockout), null, null, true);
        }

		// The skipped count defaults to 0, so a missing extra treats every question as answered.
		totalQuestions = getIntent().getIntExtra("number_of_qus", 0);
		answeredCount = totalQuestions
				- getIntent().getIntExtra("skipped", 0);
		quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");

		favoritesIds = getIntent().getIntegerArrayListExtra("favoritesId");


		// With no question count there is nothing to replay, so the replay button is hidden.
		if (totalQuestions <= 0) {
			binding.playAgainButton.setVisibility(View.GONE);
		}

		// Opens the premium page once; premiumClicked blocks further taps until onResume clears
		// it.
		binding.premiumButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!premiumClicked) {
					Intent premiumIntent = new Intent(ScoreCardActivity.this,
							PremiumActivity.class);
					premiumIntent.putExtra("title", "Quiz Premium");
					premiumIntent.putExtra("fromPage", "Scorecard Page");
					startActivity(premiumIntent);
					premiumClicked = true;
				}
			}
		});

		// Shares the premiumClicked guard with the premium button, so after either one is used,
		// both are blocked until onResume. Nothing starts when checkNetworkAndNotify returns
		// false.
		binding.moreGamesButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!premiumClicked) {
					if (AppHelper.checkNetworkAndNotify(ScoreCardActivity.this,
							true, null)) {
						Intent moreGameIntent = new Intent(ScoreCardActivity.this, MoreGameActivity.class);
						startActivity(moreGameIntent);
						premiumClicked = true;
					}
				}
			}
		});
		
				
		
		binding.playAgainButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Disabling the button for one second keeps a quick second tap from starting
				// another quiz before finish() takes effect.
				binding.playAgainButton.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.playAgainButton.setEnabled(true);
					}
				}, 1000);

				AppHelper.getInstance(ScoreCardActivity.this).logEvent("PlayAgain Clicked");
				Intent intent = null;
				// Maps the quiz name to its quiz screen, and "guess the term" is split further by
				// quiz type. quizName must match one of these five names for the extras below to
				// have an intent to go into.
				if (quizName.equalsIgnoreCase(getString(R.string.fill_in_the_blank_quiz))) {
					intent = new Intent(ScoreCardActivity.this, FillTheBlankMultipleAttemptsQuizActivity.class);
				} else if (quizName.equalsIgnoreCase(getString(R.string.guess_the_term))) {
					if (quizType.equalsIgnoreCase(getString(R.string.knockout))) {
						intent = new Intent(ScoreCardActivity.this, GuessTheTermQuiz.class);
					} else {
						intent = new Intent(ScoreCardActivity.this, GuessTheTermMultipleAttemptsQuizActivity.class);
					}
				} else if (quizName.equalsIgnoreCase(getString(R.string.identify_the_name_from_image_quiz))) {
					intent = new Intent(ScoreCardActivity.this, IdentifyNameFromImageQuizActivity.class);
				} else if (quizName.equalsIgnoreCase(getString(R.string.identify_the_image_from_name_quiz))) {
					intent = new Intent(ScoreCardActivity.this, OddOneOutQuizActivity.class);
				} else if (quizName.equalsIgnoreCase(getString(R.string.feature_quiz))) {
					intent = new Intent(ScoreCardActivity.this, FeatureQuizActivity.class);
				}
				// Passing the same word ids and count replays the same word set.
				intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
				intent.putExtra("number_of_qus", totalQuestions);

				// The replay counter cycles 1, 2, 3, 1: an incoming value of 3 would become 4,
				// which is over the limit, so it wraps back to 1. A missing extra counts as 0 and
				// becomes 1.
				if (getIntent().getIntExtra("playagain", 0) + 1 > 3)
					intent.putExtra("playagain", 1);
				else
					intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0) + 1);
				intent.putExtra("quizName", quizName);
				// The original quiz type, category names and sound flag are carried forward so the
				// next round starts with the same settings.
				intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
				intent.putStringArrayListExtra("selCatNames", getIntent().getStringArrayListExtra("selCatNames"));
				intent.putExtra("sound", getIntent().getBooleanExtra("sound", false));
				startActivity(intent);
				finish();
			}
		});

		// Tabs one to five map to attempt indices 0 to 4; showAttempt ignores an index with no
		// stored attempt.
		binding.attemptTab1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showAttempt(0);
			}
		});

		binding.attemptTab2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showAttempt(1);
			}
		});

		binding.attemptTab3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showAttempt(2);
			}
		});

		binding.attemptTab4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showAttempt(3);
			}
		});

		binding.attemptTab5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showAttempt(4);
			}
		});

		// Has to run after attempts, quizType and the bindings are ready, because it draws every
		// bar and stores the newest attempt's growth label.
		clear();

		// Lets the user pick which words of this quiz go to EduBank.
		binding.addToEduBankButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// "Add all attempts" is always offered. The incorrect-only option appears when the
				// distinct favorite count lies between 1 and one less than the quiz word count, so
				// 3 of 10 words shows both options, while 0 or 10 shows only the first.
				ArrayList<String> options = new ArrayList<String>();
				options.add("Add all attempts to EduBank");
				if (distinctIds(favoritesIds).size() < quizWordIds.size()) {
					if (distinctIds(favoritesIds).size() > 0)
						options.add("Add incorrect attempts to EduBank");
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						ScoreCardActivity.this);
				builder.setCancelable(true);
				TextView tv = new TextView(ScoreCardActivity.this);
				tv.setText("Add to EduBank");
				tv.setPadding(10, 10, 10, 10);
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundColor(getResources().getColor(R.color.headerColor));
				tv.setTextColor(Color.WHITE);
				tv.setTextSize(20);
				builder.setCustomTitle(tv);
				builder.setAdapter(new TextListAdapter(ScoreCardActivity.this, options),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// which follows the option order, so case 1 can only come from the
								// second option when it was added.
								switch (which) {
								case 0:
									updateCrossAppMenu(quizWordIds);
									break;

								case 1:
									updateCrossAppMenu(favoritesIds);
									break;

								default:
									break;
								}
							}
						});
				builder.show().show();
			}
		});

		binding.shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing requires the network check to pass. It opens a chooser with a plain-text
				// subject and this package's store listing address as the text.
				if (!shareClicked) {
					if (AppHelper.checkNetworkAndNotify(ScoreCardActivity.this,
							true, null)) {


						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("text/plain");
						share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_prefix_android_text) + " " + getString(R.string.app_share_msg) + getString(R.string.app_name));
						share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
						startActivity(Intent.createChooser(share, "Sharing Options"));

					}
				}
			}
		});


		FillTheBlankMultipleAttemptsQuizActivity activity = new FillTheBlankMultipleAttemptsQuizActivity();
		// Dismisses the shared progress dialog when it is showing, unless the other quiz's current
		// activity is set and already finishing.
		if ((activity.currentActivity == null || !activity.currentActivity.isFinishing()) && (progressDialog3 != null && progressDialog3.isShowing()))
			progressDialog3.dismiss();

	}

	/**
	 * Adds the given word ids to EduBank and shows a confirmation dialog.
	 */
	private void updateCrossAppMenu(ArrayList<Integer> idList) {
		// Stores a quiz record, adds the de-duplicated ids to favorites, and then shows a
		// confirmation that either hides the EduBank button or opens the EduBank screen.
		AppHelper.getInstance(ScoreCardActivity.this).logEvent("Favorites Button Clicked");
		// Duplicates are removed so each word is added to favorites once.
		ArrayList<Integer> nonRepeatgFavId = distinctIds(idList);
		// The counts always come from favoritesIds even when all words are saved. With 8 answered
		// and 3 favorites, favCounter is 5, and the record reads "Incorrect Answers : 3".
		saveQuizResult(nonRepeatgFavId, answeredCount, answeredCount
				- favoritesIds.size());
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ScoreCardActivity.this);
		// Not cancelable, so the user has to choose one of the two buttons.
		builder.setCancelable(false);
		TextView tv = new TextView(this);

		tv.setText(R.string.kHeadFavorited);

		tv.setPadding(10, 10, 10, 10);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(getResources().getColor(R.color.headerColor));
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20);
		builder.setCustomTitle(tv);

		builder.setMessage(R.string.favorited_text);
		builder.setInverseBackgroundForced(true);

		builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// Hiding the button stops the same words from being added again from this screen.
				binding.addToEduBankButton.setVisibility(View.GONE);
			}
		});

		builder.setPositiveButton("Show EduBank",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						Intent favIntent = new Intent(ScoreCardActivity.this,
								FavoritesActivity.class);
						favIntent.putExtra("fromPage", "Scorecard Page");
						startActivity(favIntent);
						finish();
					}
				});

		AlertDialog builderDialog = builder.show();
		// In Android, button1 is the positive button and button2 the negative one, so button_ok
		// here holds "Show EduBank". Clearing the transformation method shows both labels as
		// written instead of in all caps.
		Button button_ok = (Button) builderDialog
				.findViewById(android.R.id.button1);
		button_ok.setTransformationMethod(null);
		Button button_ShowEduBank = (Button) builderDialog
				.findViewById(android.R.id.button2);
		button_ShowEduBank.setTransformationMethod(null);
		((TextView) builderDialog.findViewById(android.R.id.message))
				.setGravity(Gravity.CENTER);
		builderDialog.show();
	}

	/**
	 * Lays out the score bars for the current quiz type.
	 */
	private void clear() {
		// Same precondition as in onCreate: the quizType extra must be present.
		if (getIntent().getStringExtra("quizType")
				.equalsIgnoreCase(getString(R.string.multiple_answer))) {
			layoutMultipleAnswerBars();
		} else {
			layoutKnockoutBars();
		}
	}

	/**
	 * Clears the background and padding on all five tabs, then marks only the tab at index. Any
	 * index outside 0 to 4 leaves every tab plain.
	 */
	private void highlightTab(int index) {
		binding.attemptTab1.setBackgroundResource(0);
		binding.attemptTab2.setBackgroundResource(0);
		binding.attemptTab3.setBackgroundResource(0);
		binding.attemptTab4.setBackgroundResource(0);
		binding.attemptTab5.setBackgroundResource(0);
		binding.attemptTab1.setPadding(0, 0, 0, 0);
		binding.attemptTab2.setPadding(0, 0, 0, 0);
		binding.attemptTab3.setPadding(0, 0, 0, 0);
		binding.attemptTab4.setPadding(0, 0, 0, 0);
		binding.attemptTab5.setPadding(0, 0, 0, 0);

		switch (index) {
		case 0:
			binding.attemptTab1
					.setBackgroundResource(R.drawable.solid_border_scorecard_bar_pressed);
			// The marked tab gets 4 px padding on the left, top and right but none at the bottom.
			binding.attemptTab1.setPadding(4, 4, 4, 0);
			break;

		case 1:
			binding.attemptTab2
					.setBackgroundResource(R.drawable.solid_border_scorecard_bar_pressed);
			binding.attemptTab2.setPadding(4, 4, 4, 0);
			break;

		case 2:
			binding.attemptTab3
					.setBackgroundResource(R.drawable.solid_border_scorecard_bar_pressed);
			binding.attemptTab3.setPadding(4, 4, 4, 0);
			break;

		case 3:
			binding.attemptTab4
					.setBackgroundResource(R.drawable.solid_border_scorecard_bar_pressed);
			binding.attemptTab4.setPadding(4, 4, 4, 0);
			break;
		case 4:
			binding.attemptTab5
					.setBackgroundResource(R.drawable.solid_border_scorecard_bar_pressed);
			binding.attemptTab5.setPadding(4, 4, 4, 0);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the stored summary of one attempt. The label, detail text, counts and trend come from
	 * the attempt itself, not from the averages that the layout loops compute.
	 */
	private void showAttempt(int index) {
		if (index < attempts.size()) {
			highlightTab(index);

			boolean animateArrow = false;
			binding.attemptLabelText.setText(attempts.get(index).getLabel());
			binding.incorrectCountText.setText(""
					+ attempts.get(index).getIncorrectCount());
			binding.growthText.setText(attempts.get(index).getDetail());

			// A trend of 0 hides the arrow, -1 shows the down arrow, and any other value shows the
			// up arrow. Only a non-zero trend animates the arrow.
			if (attempts.get(index).getTrend() == 0) {
				binding.trendArrow.setVisibility(View.INVISIBLE);
			} else {
				animateArrow = true;
				if (attempts.get(index).getTrend() == -1) {
					binding.trendArrow
							.setBackgroundResource(R.drawable.arrowdown);
					binding.trendArrow.setVisibility(View.VISIBLE);
				} else {
					binding.trendArrow
							.setBackgroundResource(R.drawable.arrowup);
					binding.trendArrow.setVisibility(View.VISIBLE);
				}
			}

			// Type 1 attempts fill all three try counts; other attempts fill only the correct
			// count.
			if (attempts.get(index).getType() == 1) {
				binding.firstCountText.setText(""
						+ attempts.get(index).getFirstTryCount());
				binding.secondCountText.setText(""
						+ attempts.get(index).getSecondTryCount());
				binding.thirdCountText.setText(""
						+ attempts.get(index).getThirdTryCount());
				// The pulse animation runs only when there is more than one attempt to compare.
				if (attempts.size() > 1)
					animateScores(true, animateArrow);
			} else {
				binding.firstCountText.setText(""
						+ attempts.get(index).getCorrectCount());
				if (attempts.size() > 1)
					animateScores(false, animateArrow);
			}
		}

	}

	/**
	 * Writes the label and trend to the attempt with this id, then reloads the whole list of that
	 * type into attempts. Callers invoke it only on the final loop pass, because the loops read
	 * the list it replaces.
	 */
	private void saveAndReload(int id, String label, int trend, int type) {
		FavoritesManager.getInstance().updateAttempt(id, label, trend);
		attempts = FavoritesManager.getInstance().getAttempts(
				type);
	}

	/**
	 * Rounds the share to two decimals before scaling: 2 of 3 gives 66.67, rounded to 67, so 0.67
	 * * 0.85 = 0.5695. When count and total are both 0, the NaN rounds to 0 and the segment gets
	 * no weight.
	 */
	private float percentWidth(int count, int total) {
		double a = ((double) count / (double) total) * 100;
		a = Math.round(a);
		a = a / 100;
		return (float) a * ScoreCardActivity.barScale;
	}

	/**
	 * Sets the four vertical segment weights of one multiple-answer bar, fills the count texts and
	 * highlights its tab. Because every call overwrites the shared count texts and tab, the last
	 * bar drawn is what stays on screen.
	 */
	private void setBarWidths(TextView first, TextView second, TextView third,
			TextView fourth, TextView label, int index) {

		float width = percentWidth(attempts.get(index).getFirstTryCount(),
				attempts.get(index).getTotal());
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, width);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		first.setLayoutParams(layoutParams);

		float width2 = percentWidth(attempts.get(index).getSecondTryCount(),
				attempts.get(index).getTotal());
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, width2);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		second.setLayoutParams(layoutParams);

		float width3 = percentWidth(attempts.get(index).getThirdTryCount(),
				attempts.get(index).getTotal());
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, width3);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		third.setLayoutParams(layoutParams);

		float width4 = percentWidth(attempts.get(index).getIncorrectCount(),
				attempts.get(index).getTotal());
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, width4);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		fourth.setLayoutParams(layoutParams);

		binding.firstCountText.setText("" + attempts.get(index).getFirstTryCount());
		binding.secondCountText.setText("" + attempts.get(index).getSecondTryCount());
		binding.thirdCountText.setText("" + attempts.get(index).getThirdTryCount());
		binding.incorrectCountText.setText(""
				+ attempts.get(index).getIncorrectCount());
		highlightTab(index);
		label.setText("" + attempts.get(index).getLabel());

		// Rounding can leave the segments short of barScale. With 1, 1 and 1 of 3 correct, each
		// segment is 0.2805, the sum is 0.8415, and the extra 0.0085 goes to the third segment.
		float xtra = barScale - (width + width2 + width3 + width4);

		// The leftover goes to the last non-zero segment, searched from incorrect back to first. A
		// negative leftover (rounding up) is left as it is.
		if (xtra > 0) {
			if (width4 != 0) {
				width4 += xtra;
				layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						0, width4);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				fourth.setLayoutParams(layoutParams);
			} else if (width3 != 0) {
				width3 += xtra;
				layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						0, width3);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				third.setLayoutParams(layoutParams);
			} else if (width2 != 0) {
				width2 += xtra;
				layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						0, width2);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				second.setLayoutParams(layoutParams);
			} else {
				width += xtra;
				layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						0, width);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				first.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Draws one bar for each attempt, then works out the summary. The averages do not depend on i,
	 * so every pass gives the same values and the final pass sets what is shown.
	 */
	private void layoutMultipleAnswerBars() {
		for (int i = 0; i < attempts.size(); i++) {
			switch (i) {
			case 0:
				setBarWidths(binding.bar1First, binding.bar1Second, binding.bar1Third, binding.bar1Incorrect,
						binding.barLabel1, i);
				break;

			case 1:
				setBarWidths(binding.bar2First, binding.bar2Second, binding.bar2Third, binding.bar2Incorrect,
						binding.barLabel2, i);
				break;

			case 2:
				setBarWidths(binding.bar3First, binding.bar3Second, binding.bar3Third, binding.bar3Incorrect,
						binding.barLabel3, i);
				break;

			case 3:
				setBarWidths(binding.bar4First, binding.bar4Second, binding.bar4Third, binding.bar4Incorrect,
						binding.barLabel4, i);
				break;

			case 4:
				setBarWidths(binding.bar5First, binding.bar5Second, binding.bar5Third, binding.bar5Incorrect,
						binding.barLabel5, i);
				break;

			default:
				break;
			}

			double avgPercCurrQ = 0;
			double avgPercOfOld = 0;

			// Sums getPercent over all attempts for the current average, and over all but the
			// newest for the old average.
			for (int j = 0; j < attempts.size(); j++) {
				if (j < attempts.size() - 1)
					avgPercOfOld += attempts.get(j).getPercent();

				avgPercCurrQ += attempts.get(j).getPercent();
			}
			float presentPerc = 0;
			double presentPercTmpD = (double) avgPercCurrQ / (double) attempts
					.size();
			// Rounds the current average to two decimals: 70.456 becomes 70.46.
			double presentPercQuizTmp = (double) Math.round(presentPercTmpD * 100);

			presentPerc = ((float) presentPercQuizTmp) / 100;

			if (attempts.size() > 1) {
				double oldPercTmp = (double) avgPercOfOld
						/ ((double) attempts.size() - 1);

				double oldQuizPercTmp = (double) Math.round(oldPercTmp * 100);
				oldQuizPercTmp = oldQuizPercTmp / 100;
				float oldQuizPerc = (float) oldQuizPercTmp / 100;

				// Only the integer parts are compared, so 70.2 against 70.9 counts as no growth.
				if ((int) oldQuizPercTmp == (int) presentPerc) {
					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							oldQuizPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.scoreBar.setLayoutParams(layoutParams);

					binding.attemptLabelText.setText(attempts.get(i).getLabel());
					binding.growthText.setText("Growth 0%");
					if (i == attempts.size() - 1)
						saveAndReload(
								attempts.get(attempts.size() - 1).getId(),
								"Growth 0%", 0,
								attempts.get(attempts.size() - 1).getType());
					binding.trendArrow.setVisibility(View.INVISIBLE);
				} else if ((int) oldQuizPercTmp < (int) presentPerc) {
					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							oldQuizPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.scoreBar.setLayoutParams(layoutParams);

					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							presentPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.growthUpBar.setLayoutParams(layoutParams);

					binding.attemptLabelText.setText(attempts.get(i).getLabel());
					int grew = (int) (presentPerc - oldQuizPercTmp);
					binding.growthText.setText("Growth " + grew + "%");
					if (i == attempts.size() - 1)
						saveAndReload(
								attempts.get(attempts.size() - 1).getId(),
								"Growth " + grew + "%", 1, attempts.get(
										attempts.size() - 1).getType());
					binding.trendArrow
							.setBackgroundResource(R.drawable.arrowup);
				} else {
					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							presentPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.scoreBar.setLayoutParams(layoutParams);

					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.growthDownBar.setLayoutParams(layoutParams);

					binding.attemptLabelText.setText(attempts.get(i).getLabel());
					// Example: percents 80 then 60 give old 80 and current 70, so fell is 10, the
					// text reads "Growth 10%" and the stored trend is -1.
					int fell = (int) (oldQuizPercTmp - presentPerc);
					binding.growthText.setText("Growth " + fell + "%");
					if (i == attempts.size() - 1)
						saveAndReload(
								attempts.get(attempts.size() - 1).getId(),
								"Growth " + fell + "%", -1, attempts.get(
										attempts.size() - 1).getType());
					binding.trendArrow
							.setBackgroundResource(R.drawable.arrowdown);
				}
				System.out.println("oldQuizPerc=" + oldQuizPerc);

			} else {

				layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
						presentPerc);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				binding.scoreBar.setLayoutParams(layoutParams);

				binding.attemptLabelText.setText(attempts.get(i).getLabel());
				// A single attempt has nothing to compare with, so the truncated score is shown:
				// 72.5 becomes "Scored 72%", stored with trend 0.
				int pp = (int) presentPerc;
				binding.growthText.setText("Scored " + pp + "%");
				saveAndReload(attempts.get(attempts.size() - 1).getId(),
						"Scored " + pp + "%", 0, attempts
								.get(attempts.size() - 1).getType());
				binding.trendArrow.setVisibility(View.INVISIBLE);

			}
			System.out.println("presentPerc=" + avgPercCurrQ);
			System.out.println("presentPercQuiz=" + presentPerc);
			System.out.println("avgPercOfOld=" + avgPercOfOld);

		}
	}

	/**
	 * Sets the two segments of a knockout bar. With no correct answers the correct segment is 0,
	 * and with no incorrect ones it fills barScale. Otherwise the incorrect segment takes the
	 * remainder, so 3 right of 4 gives 0.6375 and 0.2125.
	 */
	private void setKnockoutBarWidths(TextView first, TextView second,
			TextView label, int index) {
		float width = 0;
		if (attempts.get(index).getCorrectCount() > 0) {
			if (attempts.get(index).getIncorrectCount() > 0)
				width = percentWidth(attempts.get(index).getCorrectCount(),
						attempts.get(index).getTotal());
			else
				width = barScale;
		}
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, width);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		first.setLayoutParams(layoutParams);
		float width2 = 0;
		if (attempts.get(index).getIncorrectCount() > 0)
			width2 = barScale - width;

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				0, width2);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		second.setLayoutParams(layoutParams);

		binding.firstCountText.setText("" + attempts.get(index).getCorrectCount());
		binding.incorrectCountText.setText(""
				+ attempts.get(index).getIncorrectCount());
		label.setText(attempts.get(index).getLabel());
		highlightTab(index);
	}

	/**
	 * Uses the same averaging, comparison and stored growth labels as layoutMultipleAnswerBars,
	 * but each bar has only correct and incorrect segments.
	 */
	private void layoutKnockoutBars() {
		for (int i = 0; i < attempts.size(); i++) {
			switch (i) {
			case 0:
				setKnockoutBarWidths(binding.bar1First, binding.bar1Incorrect, binding.barLabel1, i);
				break;

			case 1:
				setKnockoutBarWidths(binding.bar2First, binding.bar2Incorrect, binding.barLabel2, i);
				break;

			case 2:
				setKnockoutBarWidths(binding.bar3First, binding.bar3Incorrect, binding.barLabel3, i);
				break;

			case 3:
				setKnockoutBarWidths(binding.bar4First, binding.bar4Incorrect, binding.barLabel4, i);
				break;

			case 4:
				setKnockoutBarWidths(binding.bar5First, binding.bar5Incorrect, binding.barLabel5, i);
				break;

			default:
				break;
			}

			double avgPercCurrQ = 0;
			double avgPercOfOld = 0;

			for (int j = 0; j < attempts.size(); j++) {
				if (j < attempts.size() - 1)
					avgPercOfOld += attempts.get(j).getPercent();

				avgPercCurrQ += attempts.get(j).getPercent();
			}
			float presentPerc = 0;
			double presentPercTmpD = (double) avgPercCurrQ / (double) attempts
					.size();
			double presentPercQuizTmp = Math.round(presentPercTmpD * 100);
			presentPerc = (float) presentPercQuizTmp / 100;

			if (attempts.size() > 1) {
				double oldPercTmp = (double) avgPercOfOld
						/ ((double) attempts.size() - 1);
				double oldQuizPercTmp = Math.round(oldPercTmp * 100);
				oldQuizPercTmp = oldQuizPercTmp / 100;
				float oldQuizPerc = (float) oldQuizPercTmp / 100;

				if ((int) oldQuizPercTmp == (int) presentPerc) {
					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							oldQuizPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.scoreBar.setLayoutParams(layoutParams);

					binding.attemptLabelText.setText(attempts.get(i).getLabel());
					binding.growthText.setText("Growth 0%");
					if (i == attempts.size() - 1)
						saveAndReload(
								attempts.get(attempts.size() - 1).getId(),
								"Growth 0%", 0,
								attempts.get(attempts.size() - 1).getType());
					binding.trendArrow.setVisibility(View.INVISIBLE);
				} else if ((int) oldQuizPercTmp < (int) presentPerc) {
					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							oldQuizPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.scoreBar.setLayoutParams(layoutParams);

					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							presentPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.growthUpBar.setLayoutParams(layoutParams);

					binding.attemptLabelText.setText(attempts.get(i).getLabel());
					int grew = (int) (presentPerc - oldQuizPercTmp);
					binding.growthText.setText("Growth " + grew + "%");
					if (i == attempts.size() - 1)
						saveAndReload(
								attempts.get(attempts.size() - 1).getId(),
								"Growth " + grew + "%", 1, attempts.get(
										attempts.size() - 1).getType());
					binding.trendArrow
							.setBackgroundResource(R.drawable.arrowup);
				} else {
					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
							presentPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.scoreBar.setLayoutParams(layoutParams);

					layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, oldQuizPerc);
					layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
					binding.growthDownBar.setLayoutParams(layoutParams);

					binding.attemptLabelText.setText(attempts.get(i).getLabel());
					int fell = (int) (oldQuizPercTmp - presentPerc);
					binding.growthText.setText("Growth " + fell + "%");
					if (i == attempts.size() - 1)
						saveAndReload(
								attempts.get(attempts.size() - 1).getId(),
								"Growth " + fell + "%", -1, attempts.get(
										attempts.size() - 1).getType());
					binding.trendArrow
							.setBackgroundResource(R.drawable.arrowdown);
				}

				System.out.println("oldQuizPerc=" + oldQuizPerc);

			} else {
				layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
						presentPerc);
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				binding.scoreBar.setLayoutParams(layoutParams);

				binding.attemptLabelText.setText(attempts.get(i).getLabel());
				int pp = (int) presentPerc;
				binding.growthText.setText("Scored " + pp + "%");
				binding.trendArrow.setVisibility(View.INVISIBLE);
				// The single-attempt case is guarded by the last-pass check, which holds anyway
				// because i can only be 0.
				if (i == attempts.size() - 1)
					saveAndReload(attempts.get(attempts.size() - 1).getId(),
							"Scored " + pp + "%", 0, attempts
							.get(attempts.size() - 1).getType());
			}
			System.out.println("presentPerc=" + avgPercCurrQ);
			System.out.println("presentPercQuiz=" + presentPerc);
			System.out.println("avgPercOfOld=" + avgPercOfOld);
		}
	}

	/**
	 * @param array
	 * @return
	 * 
	 * @Description Removes duplicate id from ArrayList.
	 */
	private ArrayList<Integer> distinctIds(ArrayList<Integer> array) {
		// Keeps the first occurrence of each id in its original order; the set gives constant-time
		// membership checks. [5, 3, 5, 7, 3] becomes [5, 3, 7]. A null list throws.
		ArrayList<Integer> result = new ArrayList<Integer>();
		HashSet<Integer> set = new HashSet<Integer>();
		for (Integer item : array) {
			if (!set.contains(item)) {
				result.add(item);
				set.add(item);
			}
		}

		return result;
	}

	/**
	 * For premium users the ad container is hidden and its height is set to 0, so it also gives up
	 * its space. The analytics calls are wrapped so that a failure only prints a stack trace.
	 */
	@Override
	protected void onStart() {

		if (AppPrefs.isPremium(this)){
			binding.adContainer.setVisibility(View.INVISIBLE);
			binding.adContainer.getLayoutParams().height = 0;
		}
		try {
			AppHelper.getInstance(ScoreCardActivity.this).onResume(ScoreCardActivity.this);
			AppHelper.getInstance(ScoreCardActivity.this).logEvent("Scorecard Page");
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Clearing both guards here lets the premium, more-games and share buttons work again
		// after the user comes back from another screen.
		shareClicked = false;
		premiumClicked = false;

		super.onResume();
	}

	@Override
	public void onBackPressed() {

		// Counts back presses in AppPrefs. Values 0 to 3 go up by one and close the screen; at 4
		// the count goes back to 0 and the rate dialog shows instead, and the screen stays open
		// for that press.
		if (AppPrefs.getAppiratorCount(this) >= 4) {
			AppPrefs.setAppiratorCount(this, 0);
			AppHelper.showAppRateDialog(this);
		} else {

			AppPrefs.setAppiratorCount(this,AppPrefs.getAppiratorCount(this) + 1);
			finish();
		}
	}

	@Override
	protected void onStop() {
		// Analytics errors are caught and printed so they cannot break the stop sequence before
		// super.onStop.
		try {
			AppHelper.getInstance(ScoreCardActivity.this).onTrackEvent("Scorecard Page");
			AppHelper.getInstance(ScoreCardActivity.this).onPause(ScoreCardActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	/**
	 * Saves a quiz record and adds the given word ids to favorites.
	 */
	public void saveQuizResult(ArrayList<Integer> nonRepeatgFavId, int price,
                               int favCounter) {
		// The timestamp uses a fixed US locale so the record format does not vary by device
		// language. The incorrect figure is price minus favCounter.
		String quizString = "Quiz :  "
				+ new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
						.format(new Date());
		String quizcomment = "Total questions : " + price
				+ ", Incorrect Answers : " + (price - favCounter)
				+ ", Favorited";

		FavoritesManager.getInstance().addQuizRecord(
				quizString, quizcomment);

		FavoritesManager.getInstance().addFavorites(nonRepeatgFavId);

	}

	/**
	 * Plays the grow animation, 1000 ms with two repeats, on the count, label and growth texts,
	 * plus the second and third counts when fourth is true. One shared Animation object drives
	 * every view.
	 */
	private void animateScores(final boolean fourth, boolean animateArrow) {
		Animation grow = AnimationUtils.loadAnimation(this, R.anim.grow);
		grow.setDuration(1000);
		grow.setRepeatCount(2);
		binding.incorrectCountText.startAnimation(grow);
		binding.firstCountText.startAnimation(grow);
		binding.attemptLabelText.startAnimation(grow);
		if (animateArrow)
			binding.trendArrow.startAnimation(grow);
		binding.growthText.startAnimation(grow);
		if (fourth) {
			binding.secondCountText.startAnimation(grow);
			binding.thirdCountText.startAnimation(grow);
		}

		// The stopper clears every animated view after one second, which cuts the repeats short.
		// The arrow is cleared even when it was not animated, which has no effect there.
		animationStopper = new Runnable() {

			@Override
			public void run() {
				binding.incorrectCountText.clearAnimation();
				binding.firstCountText.clearAnimation();
				binding.attemptLabelText.clearAnimation();
				binding.trendArrow.clearAnimation();
				binding.growthText.clearAnimation();
				if (fourth) {
					binding.secondCountText.clearAnimation();
					binding.thirdCountText.clearAnimation();
				}
			}
		};

		handler.removeCallbacks(animationStopper);
		handler.postDelayed(animationStopper, 1000);
	}

}
