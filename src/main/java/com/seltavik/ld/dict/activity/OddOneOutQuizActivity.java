/*
 * Runs a timed picture quiz in which each question shows four images and the player must tap the
 * one showing the question word, while the other three show images of option words the repository
 * returns for it. onCreate reads the word list and settings from the launching Intent, shuffles
 * the words and calls nextQuestion, which walks questionIndex down from the last chosen word to 0.
 * checkNetworkAndLoad and loadQuestionOptions fetch and cache the images on a background
 * ImageLoadTask; when it completes, onImagesLoaded places the images, unlocks the controls and
 * starts a one-second Timer whose ticks run onCountdownTick on the UI thread. Every answer,
 * time-out or skip lowers questionIndex and calls nextQuestion 500 ms later, and at -1 the result
 * is saved through FavoritesManager and ScoreCardActivity opens. The shared paused flag freezes
 * the countdown while the pause menu, a hint dialog or a lifecycle pause is active.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.QuizLayoutBaseBinding;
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

public class OddOneOutQuizActivity extends DrawerAdActivity {

    private QuizLayoutBaseBinding binding;
    /**
     * Created anew for each question in onImagesLoaded and cancelled whenever a question ends; it
     * is null until the first question's images have loaded.
     */
    private Timer countdownTimer;
    /**
     * Read on the Timer thread: while true, ticks are dropped so the countdown freezes. The pause
     * button, the hint dialog, onPause and the back key set it; the resume button, the back key
     * while paused and the hint dialog's OK clear it.
     */
    private boolean paused = false;
    private Random random = new Random();
    /**
     * Wrong picks on the current question; nextQuestion resets it, and recordCorrectAttempt and
     * addScore read it to choose the scoring tier.
     */
    private int wrongAttempts = 0;
    /**
     * Wrong picks allowed before a question ends. onCreate sets 0 for knockout, where the first
     * wrong pick (count 1 ≥ 0) ends the question, and 3 otherwise, where the third wrong pick ends
     * it.
     */
    private int maxWrongAttempts = 3;
    /**
     * Counts of questions answered correctly after 0, 1 or 2 earlier wrong picks; only the
     * three-chances result reads them.
     */
    private int correctFirstTry = 0;
    private int correctSecondTry = 0;
    private int correctThirdTry = 0;
    /**
     * Index into quizWordIds of the current question. It starts at totalQuestions - 1 and each
     * answer, time-out or skip lowers it by one, so -1 means every question has been handled.
     */
    private int questionIndex = 0;
    private int totalQuestions = 0;
    /**
     * Holds totalQuestions - questionIndex, which loadQuestionOptions shows as the current
     * question's position: with 10 questions, index 9 gives 1 and index 0 gives 10.
     */
    private int questionsLeft = 0;
    /**
     * Slot 0–3 that holds the question word's image; drawn at random in onImagesLoaded and -1
     * before the first load.
     */
    private int correctOptionIndex = -1;
    /**
     * Value the next tick shows; reset to timePerQuestion on each load and lowered by one per
     * tick.
     */
    private int secondsLeft = 0;
    /**
     * Counts only skip-button presses, not time-outs or wrong picks; if it equals totalQuestions
     * at the end, no result is saved.
     */
    private int skippedCount = 0;
    /**
     * Folder for cached images: the external database path when it is set, else the internal one,
     * with /dbimages/ appended so file names can be joined on directly.
     */
    private String imageDir;
    private boolean skipFirstResume = true;
    /**
     * The four answer views in optionIds order; these slot numbers are the ones compared with
     * correctOptionIndex.
     */
    private ImageView[] optionViews;
    private int[] optionIds = {R.id.Option_one, R.id.Option_two, R.id.Option_three, R.id.Option_four};
    private boolean soundEnabled = false;
    /**
     * Word ids for the quiz from the Intent; shuffled once in onCreate and then read from the back
     * by questionIndex.
     */
    private ArrayList<Integer> quizWordIds;
    /**
     * Ids of the other words for the current question; onImagesLoaded fills the three non-correct
     * slots with the first three of their images.
     */
    private ArrayList<Integer> optionWordIds;
    private String quizName;
    private String quizType;
    private SoundPlayer soundPlayer;
    /**
     * Words the player missed: one entry per wrong pick, time-out or skip, so in three-chances
     * mode a word can appear several times. The knockout result counts answered questions as
     * totalQuestions minus its size, and it is sent to the score card as favoritesId.
     */
    private ArrayList<Integer> skippedWordIds;
    /**
     * Seconds per question; also the first value the clock shows.
     */
    private int timePerQuestion = 30;
    /**
     * Hint budget for non-premium players; the hint dialog reports maxHints minus the hints used
     * so far.
     */
    private int maxHints = 9;
    /**
     * Sum of per-question points from addScore, up to 100 per question; only the three-chances
     * result uses it.
     */
    private double totalScore = 0.0;
    private double fullPoints = 100.0;
    private double secondTryPoints = 66.66;
    private double thirdTryPoints = 33.33;
    private ArrayList<String> categoryIds;
    /**
     * True unless quizType matches the knockout string; it sets the wrong-pick limit, gates the
     * one-time toast and selects the result formula in nextQuestion.
     */
    private boolean threeChancesMode = false;
    /**
     * Set once a question's images are placed and cleared when nextQuestion starts the next one;
     * resuming re-enables the answer controls only when it is true, so a question still loading
     * stays locked.
     */
    private boolean answerReady = false;

    /**
     * Reads the quiz settings from the Intent, builds the screen and starts the first question,
     * then wires the resume, sound, pause and hint buttons. The answer controls stay disabled
     * until the first images have loaded, because nextQuestion disables them and only
     * onImagesLoaded turns them on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // launchState 0 means the app was not started through the splash screen, so the splash is
        // launched and this screen closes without building any UI.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
        } else {
            this.binding = DataBindingUtil.setContentView(this, R.layout.activity_spot_me_quiz);
            this.flagTrue = false;
            this.optionViews = new ImageView[4];
            showBannerAd(this, R.id.adViewLayout, R.id.adView);
            Intent intent = getIntent();
            this.quizWordIds = intent.getIntegerArrayListExtra("quizwordsid");
            // number_of_qus is the requested question count, default 1; it sits in questionIndex
            // for now and becomes a 0-based index further down.
            this.questionIndex = intent.getIntExtra("number_of_qus", 1);
            this.categoryIds = intent.getStringArrayListExtra("selCatNames");
            this.quizName = intent.getStringExtra("quizName");
            this.quizType = intent.getStringExtra("quizType");
            if (this.quizName == null) {
                this.quizName = "";
            }
            // Knockout ends a question on the first wrong answer; other modes allow three tries
            if (this.quizType.equalsIgnoreCase(getString(R.string.knockout))) {
                this.threeChancesMode = false;
                this.maxWrongAttempts = 0;
            } else {
                this.threeChancesMode = true;
                this.maxWrongAttempts = 3;
            }
            // The category row only matters when more than one category is in play.
            if (this.categoryIds.size() == 1) {
                this.binding.categoryLayout.setVisibility(View.GONE);
            } else {
                this.binding.categoryLayout.setVisibility(View.VISIBLE);
            }
            setupDrawer(this.quizType, null, null, true);
            this.skippedWordIds = new ArrayList<>();
            String storageDir = AppPrefs.getExternalDbPath(this);
            if (storageDir.equalsIgnoreCase("")) {
                this.imageDir = AppPrefs.getInternalDbPath(this);
            } else {
                this.imageDir = AppPrefs.getExternalDbPath(this);
            }
            this.imageDir += "/dbimages/";
            int i = 0;
            // Binds each id in optionIds to its view; once all four are bound, the else branch
            // finishes the set-up and returns, which is the loop's only exit.
            while (true) {
                int[] iArr = this.optionIds;
                if (i < iArr.length) {
                    View currentOptionView = findViewById(iArr[i]);
                    this.optionViews[i] = (ImageView) currentOptionView;
                    i++;
                } else {
                    this.soundPlayer = new SoundPlayer(this);
                    // The count is clamped to the words available: asking for 10 with only 7 words
                    // gives 7 questions.
                    if (this.quizWordIds.size() < this.questionIndex) {
                        this.questionIndex = this.quizWordIds.size();
                    }
                    // The total is shown before the index is lowered, so it reads as the count,
                    // not the last index.
                    this.binding.totalQuestionsText.setText("" + this.questionIndex);
                    Collections.shuffle(this.quizWordIds);
                    // Turns the count into the index of the last word to ask: for 10 questions,
                    // questionIndex becomes 9 and totalQuestions 10, and questions then run from
                    // index 9 down to 0.
                    this.questionIndex--;
                    this.totalQuestions = this.questionIndex + 1;
                    nextQuestion();
                    // Resume hides the pause menu and clears paused so ticks count again; the
                    // options and skip come back only when the current question's images are
                    // already in place.
                    this.binding.resumeButton.setOnClickListener((new View.OnClickListener() {
                        public void onClick(View v) {
                            if (OddOneOutQuizActivity.this.answerReady) {
                                OddOneOutQuizActivity.this.clear();
                                OddOneOutQuizActivity.this.paused = false;
                            }
                            OddOneOutQuizActivity.this.binding.pauseOverlay.setVisibility(View.INVISIBLE);
                            OddOneOutQuizActivity.this.binding.pauseMenu.setVisibility(View.INVISIBLE);
                            OddOneOutQuizActivity.this.paused = false;
                        }
                    }));
                    // The saved preference is the default, and a sound extra, such as the one Play
                    // Again and the score card intent carry, overrides it.
                    this.soundEnabled = AppPrefs.isSoundEnabled(this);
                    this.soundEnabled = getIntent().getBooleanExtra("sound", this.soundEnabled);
                    if (this.soundEnabled) {
                        this.binding.soundButton.setBackgroundResource(R.drawable.sound_on);
                        this.soundPlayer.play(R.raw.gamestart);
                    } else {
                        this.binding.soundButton.setBackgroundResource(R.drawable.sound_off);
                    }
                    // Toggles sound for this screen only; no preference is written here.
                    this.binding.soundButton.setOnClickListener((new View.OnClickListener() {
                        public void onClick(View v) {
                            if (OddOneOutQuizActivity.this.soundEnabled) {
                                OddOneOutQuizActivity.this.soundEnabled = false;
                                OddOneOutQuizActivity.this.binding.soundButton.setBackgroundResource(R.drawable.sound_off);
                            } else {
                                OddOneOutQuizActivity.this.soundEnabled = true;
                                OddOneOutQuizActivity.this.binding.soundButton.setBackgroundResource(R.drawable.sound_on);
                            }
                        }
                    }));
                    // Pausing disables every answer control and sets paused, which makes the Timer
                    // drop its ticks.
                    this.binding.pauseButton.setOnClickListener((new View.OnClickListener() {
                        public void onClick(View v) {
                            OddOneOutQuizActivity.this.disableOptions();
                            OddOneOutQuizActivity.this.binding.pauseOverlay.setVisibility(View.VISIBLE);
                            OddOneOutQuizActivity.this.binding.pauseMenu.setVisibility(View.VISIBLE);
                            OddOneOutQuizActivity.this.paused = true;
                        }
                    }));
                    // Shows which category the current question word belongs to, with the
                    // countdown paused while the dialog is open. Premium players get the hint with
                    // no count. Others see how many of maxHints remain, so 4 used gives 5 left,
                    // and once 10 have been used they get an upgrade message instead of the
                    // category.
                    this.binding.hintButton.setOnClickListener((new View.OnClickListener() {
                        public void onClick(View view) {
                            try {
                                String message;
                                String caption;
                                if (!OddOneOutQuizActivity.this.paused) {
                                    OddOneOutQuizActivity.this.paused = true;
                                }
                                final int hintsUsed;
                                if (AppPrefs.isPremium(OddOneOutQuizActivity.this)) {
                                    caption = OddOneOutQuizActivity.this.getString(R.string.koddOneouthinttit);
                                    message = OddOneOutQuizActivity.this.getString(R.string.koddhintbelongsmsg) + " " + DataRepository.getInstance().getCategoryName(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex)) + ".";
                                    hintsUsed = 0;
                                } else {
                                    // Number of hints used so far, kept in preferences across
                                    // quizzes.
                                    hintsUsed = AppPrefs.getQuizHint(OddOneOutQuizActivity.this);
                                    if (hintsUsed < 10) {
                                        caption = OddOneOutQuizActivity.this.getString(R.string.koddOneouthinttit);
                                        message = OddOneOutQuizActivity.this.getString(R.string.koddhintbelongsmsg) + " " + DataRepository.getInstance().getCategoryName(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex)) + "." + OddOneOutQuizActivity.this.getString(R.string.koddhintleftmsg1) + " " + (OddOneOutQuizActivity.this.maxHints - hintsUsed) + " " + OddOneOutQuizActivity.this.getString(R.string.koddhintleftmsg2);
                                    } else {
                                        caption = OddOneOutQuizActivity.this.getString(R.string.kHeadAlert);
                                        message = OddOneOutQuizActivity.this.getString(R.string.kgobeprohintmessage);
                                    }
                                }
                                Builder alertDialogBuilder = new Builder(OddOneOutQuizActivity.this);
                                alertDialogBuilder.setCancelable(false);
                                TextView title = new TextView(OddOneOutQuizActivity.this);
                                title.setText(caption);
                                title.setBackgroundColor(OddOneOutQuizActivity.this.getResources().getColor(R.color.headerColor));
                                title.setPadding(10, 10, 10, 10);
                                title.setGravity(Gravity.CENTER);
                                title.setTextColor(Color.WHITE);
                                title.setTextSize(20.0F);
                                alertDialogBuilder.setCustomTitle(title);
                                alertDialogBuilder.setMessage(message);
                                // OK clears paused, disables the hint button until the next
                                // question's images load, and stores hintsUsed + 1 as the new
                                // count; on the premium path hintsUsed is 0, so 1 is stored.
                                alertDialogBuilder.setPositiveButton("Ok", (new OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        if (OddOneOutQuizActivity.this.paused) {
                                            OddOneOutQuizActivity.this.paused = false;
                                        }

                                        OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                                        OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                                        AppPrefs.setQuizHint(OddOneOutQuizActivity.this, hintsUsed + 1);
                                    }
                                }));
                                // show() returns the dialog so its views can be restyled: the OK
                                // button loses its text transformation, such as all-caps, and the
                                // message is centred.
                                AlertDialog alertDialog = alertDialogBuilder.show();
                                Button okBtn = (Button) alertDialog.findViewById(android.R.id.button1);
                                okBtn.setTransformationMethod(null);
                                TextView message_ = (TextView) alertDialog.findViewById(android.R.id.message);
                                message_.setGravity(Gravity.CENTER);
                                alertDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }));
                    return;
                }
            }
        }
    }

    /**
     * Reports the screen to AppHelper's tracking and logs a view event; errors are printed, not
     * thrown, so the start continues.
     */
    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Odd one out Quiz Play View");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    /**
     * Closes the tracking started in onStart; as there, errors are printed and do not stop the
     * stop.
     */
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Odd one out Quiz Play View");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Stops the countdown so its thread no longer posts ticks to a finished screen.
     */
    @Override
    protected void onDestroy() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Any pause of the screen freezes the countdown, and it stays frozen until the player resumes
     * through the pause menu or the back key.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    /**
     * The first onResume follows onCreate and is skipped; every later return shows the pause menu
     * with the controls disabled, so play only continues through resume.
     */
    @Override
    public void onResume() {
        if (this.skipFirstResume) {
            this.skipFirstResume = false;
        } else {
            this.binding.pauseOverlay.setVisibility(View.VISIBLE);
            this.binding.pauseMenu.setVisibility(View.VISIBLE);
            this.disableOptions();
        }
        super.onResume();
    }

    /**
     * Back toggles pausing: when paused it acts like the resume button; otherwise it disables the
     * controls, shows the overlay without the menu, sets paused and asks whether to quit.
     */
    @Override
    public void onBackPressed() {
        if (this.paused) {
            if (this.answerReady) {
                this.clear();
                this.paused = false;
            }
            this.binding.pauseOverlay.setVisibility(View.INVISIBLE);
            this.binding.pauseMenu.setVisibility(View.INVISIBLE);
            this.paused = false;
        } else {
            this.disableOptions();
            this.binding.pauseOverlay.setVisibility(View.VISIBLE);
            this.paused = true;
            this.showExitDialog();
        }

    }

    /**
     * Asks whether to leave the quiz. Yes finishes the screen without saving a result, and No
     * presses the resume button in code, which hides the overlay and clears paused.
     */
    private void showExitDialog() {
        Builder alertDialogBuilder = new Builder(this);
        TextView title = new TextView(this);
        title.setText(R.string.kHeadHey);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(this.getResources().getColor(R.color.headerColor));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20.0F);
        alertDialogBuilder.setCustomTitle(title);
        alertDialogBuilder.setMessage(R.string.kContentExit);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes", (new OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                OddOneOutQuizActivity.this.finish();
            }
        }));
        alertDialogBuilder.setNegativeButton("No", (new OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                OddOneOutQuizActivity.this.binding.resumeButton.performClick();
            }
        }));
        AlertDialog alertDialog = alertDialogBuilder.show();
        Button yesBtn = (Button) alertDialog.findViewById(android.R.id.button1);
        yesBtn.setTransformationMethod(null);
        Button noBtn = (Button) alertDialog.findViewById(android.R.id.button2);
        noBtn.setTransformationMethod(null);
        TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
        message.setGravity(Gravity.CENTER);
        alertDialog.show();
    }

    /**
     * Counts a correct answer under the number of wrong picks made before it; 0, 1 and 2 each have
     * a counter, and higher values add nothing.
     */
    private void recordCorrectAttempt() {
        switch (this.wrongAttempts) {
            case 0:
                ++this.correctFirstTry;
                break;
            case 1:
                ++this.correctSecondTry;
                break;
            case 2:
                ++this.correctThirdTry;
                break;
            default:
        }

    }

    /**
     * Adds the current question's points from the same count: 0 wrong picks gives 100, 1 gives
     * 66.66 and 2 gives 33.33.
     */
    private void addScore() {
        switch (this.wrongAttempts) {
            case 0:
                this.totalScore += this.fullPoints;
                break;
            case 1:
                this.totalScore += this.secondTryPoints;
                break;
            case 2:
                this.totalScore += this.thirdTryPoints;
                break;
            default:
        }

    }

    /**
     * Starts the next question or ends the quiz. It first resets per-question state, locks the
     * controls and stops the old countdown; index -1 means every question has been handled, and 0
     * or more loads the word at that index.
     */
    private void nextQuestion() {
        this.answerReady = false;
        this.wrongAttempts = 0;
        this.binding.hintButton.setEnabled(false);
        this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
        this.disableOptions();
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }

        if (this.questionIndex == -1) {
            for (int i = 0; i < 4; ++i) {
                this.optionViews[i].setClickable(false);
            }

            this.binding.skipButton.setClickable(false);
            this.countdownTimer.cancel();
            // Only skip presses count here, so a quiz that ended through time-outs or wrong picks
            // still goes to the score card.
            if (this.skippedCount == this.totalQuestions) {
                Builder alertDialogBuilder = new Builder(this);
                alertDialogBuilder.setCancelable(false);
                TextView title = new TextView(this);
                title.setText(R.string.kHeadHangOn);
                title.setBackgroundColor(this.getResources().getColor(R.color.headerColor));
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(20.0F);
                alertDialogBuilder.setCustomTitle(title);
                alertDialogBuilder.setMessage(R.string.kContentNoAttempted);
                alertDialogBuilder.setInverseBackgroundForced(true);
                // Play Again starts a fresh copy of this screen with the same words, count, name,
                // mode, categories and sound setting, and closes this one.
                alertDialogBuilder.setPositiveButton("Play Again", (new OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(OddOneOutQuizActivity.this, OddOneOutQuizActivity.class);
                        intent.putIntegerArrayListExtra("quizwordsid", OddOneOutQuizActivity.this.quizWordIds);
                        intent.putExtra("number_of_qus", OddOneOutQuizActivity.this.totalQuestions);
                        intent.putExtra("quizName", OddOneOutQuizActivity.this.quizName);
                        intent.putExtra("quizType", OddOneOutQuizActivity.this.getIntent().getStringExtra("quizType"));
                        intent.putStringArrayListExtra("selCatNames", OddOneOutQuizActivity.this.categoryIds);
                        intent.putExtra("sound", OddOneOutQuizActivity.this.soundEnabled);
                        OddOneOutQuizActivity.this.startActivity(intent);
                        OddOneOutQuizActivity.this.finish();
                    }
                }));
                alertDialogBuilder.setNegativeButton("Cancel", (new OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        OddOneOutQuizActivity.this.finish();
                    }
                }));
                AlertDialog alertDialog = alertDialogBuilder.show();
                Button yesBtn = (Button) alertDialog.findViewById(android.R.id.button1);
                yesBtn.setTransformationMethod(null);
                Button noBtn = (Button) alertDialog.findViewById(android.R.id.button2);
                noBtn.setTransformationMethod(null);
                TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
                message.setGravity(Gravity.CENTER);
                alertDialog.show();
            } else {
                // The progress dialog is stored in a static field of ScoreCardActivity rather than
                // in this screen, which finishes below.
                ScoreCardActivity.progressDialog3 = ProgressDialog.show(this, null, this.getString(R.string.preparing_your_scorecard), true);
                ScoreCardActivity.progressDialog3.setCancelable(false);
                ScoreCardActivity.progressDialog3.show();
                Calendar cal = Calendar.getInstance();
                System.out.println("Current time => " + cal.getTime());
                // Date label such as 05,Mar for the saved result, formatted in the default locale.
                SimpleDateFormat date = new SimpleDateFormat("dd,MMM");
                String currentDate = date.format(cal.getTime());
                // Three-chances result: percentage is the average points per question, rounded to
                // two decimals, so 100 + 66.66 over 2 questions gives 83.33 and a bar value of
                // 0.8333 times ScoreCardActivity.barScale. Questions never answered correctly
                // count as unanswered.
                if (this.threeChancesMode) {
                    int answered = this.correctFirstTry + this.correctSecondTry + this.correctThirdTry;
                    double percentage = (double) Math.round(this.totalScore / (double) this.totalQuestions * 100.0D);
                    percentage /= 100.0D;
                    double totalScore = percentage / 100.0D;
                    System.out.println(totalScore);
                    FavoritesManager.getInstance().saveQuizResult(currentDate, this.correctFirstTry, this.correctSecondTry, this.correctThirdTry, this.totalQuestions - answered, answered, this.totalQuestions, totalScore * (double) ScoreCardActivity.barScale, percentage, 1);
                } else {
                    // Knockout result: each missed question adds one word to skippedWordIds, so
                    // answered is the number of correct answers. The bar value is answered/25
                    // rounded to two decimals, so 10 answered gives 0.4 times barScale, and the
                    // stored percentage is the whole-number share answered, so 10 of 20 gives 50.
                    int answered = this.totalQuestions - this.skippedWordIds.size();
                    double percentage = (double) Math.round((double) answered / 25.0D * 100.0D);
                    percentage /= 100.0D;
                    double totalScore = (double) Math.round((double) answered / (double) this.totalQuestions * 100.0D);
                    System.out.println(percentage);
                    FavoritesManager.getInstance().saveQuizResult(currentDate, 0, 0, 0, this.totalQuestions - answered, answered, this.totalQuestions, percentage * (double) ScoreCardActivity.barScale, (int) Math.round(totalScore / 100.0D * 100.0D), 0);
                }

                // Everything the score card and a replay need is forwarded, including the missed
                // words as favoritesId; this screen finishes before the new one starts.
                Intent intent = new Intent(this, ScoreCardActivity.class);
                intent.putExtra("number_of_qus", this.totalQuestions);
                intent.putExtra("skipped", this.skippedCount);
                intent.putExtra("playagain", this.getIntent().getIntExtra("playagain", 0));
                intent.putExtra("quizName", this.quizName);
                intent.putExtra("quizType", this.getIntent().getStringExtra("quizType"));
                intent.putIntegerArrayListExtra("quizwordsid", this.quizWordIds);
                intent.putIntegerArrayListExtra("favoritesId", this.skippedWordIds);
                intent.putStringArrayListExtra("selCatNames", this.categoryIds);
                intent.putExtra("sound", this.soundEnabled);
                this.finish();
                this.startActivity(intent);
            }

        } else if (this.questionIndex < -1) {
            this.countdownTimer.cancel();
        } else {
            this.checkNetworkAndLoad();
        }

    }

    /**
     * Loads the current question only when the network check passes; otherwise a dialog offers
     * Retry, which runs this check again, or Quit, which closes the screen.
     */
    private void checkNetworkAndLoad() {
        if (AppHelper.checkNetworkAndNotify(this, false, null)) {
            this.loadQuestionOptions();
        } else {
            Builder alertDialogBuilder = new Builder(this);
            TextView title = new TextView(this);
            title.setText(R.string.kHeadAlert);
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setBackgroundColor(this.getResources().getColor(R.color.headerColor));
            title.setTextColor(Color.WHITE);
            title.setTextSize(20.0F);
            alertDialogBuilder.setCustomTitle(title);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(R.string.kContentNoNetwork);
            alertDialogBuilder.setPositiveButton("Retry", (new OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    OddOneOutQuizActivity.this.checkNetworkAndLoad();
                }
            }));
            alertDialogBuilder.setNegativeButton("Quit", (new OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    OddOneOutQuizActivity.this.finish();
                }
            }));
            AlertDialog alertDialog = alertDialogBuilder.show();
            Button yesBtn = (Button) alertDialog.findViewById(android.R.id.button1);
            yesBtn.setTransformationMethod(null);
            Button noBtn = (Button) alertDialog.findViewById(android.R.id.button2);
            noBtn.setTransformationMethod(null);
            TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
            message.setGravity(Gravity.CENTER);
            alertDialog.show();
        }

    }

    /**
     * Prepares the current question: it gets the option words for the word at questionIndex, shows
     * a placeholder in all four slots and starts an ImageLoadTask. The name list it builds has the
     * option images first and the question word's image last, the order onImagesLoaded relies on.
     */
    private void loadQuestionOptions() {
        this.binding.loadingProgress.setVisibility(View.VISIBLE);
        this.optionWordIds = new ArrayList<>();
        this.optionWordIds = DataRepository.getInstance().getOptionWordIds(this.quizWordIds.get(this.questionIndex));
        // Shuffling changes the order in which the option images fill the non-correct slots.
        Collections.shuffle(this.optionWordIds);
        this.questionsLeft = this.totalQuestions - this.questionIndex;
        this.binding.questionNumberText.setText(Integer.toString(this.questionsLeft));
        Bitmap bitmap = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.default_pic_bg)).getBitmap();

        for (int o = 0; o < this.optionIds.length; ++o) {
            this.optionViews[o].setBackgroundResource(R.drawable.solid_border_black_quiz_answer);
            this.optionViews[o].setImageBitmap(bitmap);
        }

        ArrayList<String> imageUrls = new ArrayList<>();

        for (int images = 0; images < this.optionWordIds.size(); ++images) {
            imageUrls.add(DataRepository.getInstance().getImageName(this.optionWordIds.get(images)));
        }

        imageUrls.add(DataRepository.getInstance().getImageName(this.quizWordIds.get(this.questionIndex)));
        // The clock shows the full time while the images load; counting starts only when the task
        // completes.
        this.binding.timerText.setText("" + this.timePerQuestion);
        ImageLoadTask loadImagesTask = new ImageLoadTask(imageUrls);
        loadImagesTask.execute(new Void[0]);
    }

    /**
     * Shows the three-chances toast only in three-chances mode, only while the preference allows
     * it, and only on a question's first wrong pick, because callers run it before raising
     * wrongAttempts. It then clears the one-time message preference.
     */
    private void showThreeChancesToast() {
        if (this.threeChancesMode && AppPrefs.isQuizToastShown(this) && this.wrongAttempts == 0) {
            Toast chanceToast = Toast.makeText(this.getApplicationContext(), R.string.kyou_have_three_chances, Toast.LENGTH_LONG);
            chanceToast.setGravity(Gravity.CENTER, 0, 0);
            chanceToast.show();
            AppPrefs.setOneTimeQuizMsg(this, false);
        }

    }

    /**
     * Handles one tick on the UI thread. While time remains it shows secondsLeft and then lowers
     * it, so a 30-second question shows 30 down to 0 and times out on the next tick, about 31.5 s
     * after loading. The clock sound plays on the ticks that show 5 down to 0. Every tick also
     * attaches the option and skip handlers again.
     */
    private void onCountdownTick() {
        // Time is up: reveal the answer and move on
        if (this.secondsLeft < 0) {
            this.secondsLeft = 0;
            this.binding.skipButton.setEnabled(false);
            this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);

            for (int i = 0; i < this.optionViews.length; ++i) {
                this.optionViews[i].setEnabled(false);
            }

            this.optionViews[this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
            // The word is recorded as missed but skippedCount is not raised, so time-outs never
            // lead to the all-skipped dialog.
            this.skippedWordIds.add(this.quizWordIds.get(this.questionIndex));
            this.countdownTimer.cancel();
            --this.questionIndex;
            Handler handlerTimeout = new Handler();
            handlerTimeout.postDelayed((new Runnable() {
                public void run() {
                    OddOneOutQuizActivity.this.nextQuestion();
                }
            }), 500L);
        } else {
            this.binding.timerText.setText("" + this.secondsLeft);
            --this.secondsLeft;
            if (this.secondsLeft < 5 && this.soundEnabled) {
                this.soundPlayer.play(R.raw.clock_sound);
            }
        }

        // The handlers read fields at click time, so replacing them each tick changes nothing
        // between questions; on the first question the options respond only after the first tick,
        // 500 ms after loading.
        this.optionViews[0].setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(false);
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
                // Wrong pick: this slot turns red and is disabled, and the word is recorded as
                // missed; the question ends once wrongAttempts reaches maxWrongAttempts, and
                // otherwise the clock keeps running for another try.
                if (OddOneOutQuizActivity.this.correctOptionIndex != 0) {
                    OddOneOutQuizActivity.this.optionViews[0].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    OddOneOutQuizActivity.this.optionViews[0].setEnabled(false);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.wrong);
                    }

                    OddOneOutQuizActivity.this.showThreeChancesToast();
                    OddOneOutQuizActivity.this.skippedWordIds.add(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex));
                    ++OddOneOutQuizActivity.this.wrongAttempts;
                    // In knockout the limit is 0, so the first wrong pick ends the question;
                    // otherwise the third does, by which point all three wrong slots have been
                    // tried.
                    if (OddOneOutQuizActivity.this.wrongAttempts >= OddOneOutQuizActivity.this.maxWrongAttempts) {
                        OddOneOutQuizActivity.this.countdownTimer.cancel();
                        OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);

                        for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                            OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                        }

                        --OddOneOutQuizActivity.this.questionIndex;
                        OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                        OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                        Handler handler = new Handler();
                        handler.postDelayed((new Runnable() {
                            public void run() {
                                OddOneOutQuizActivity.this.nextQuestion();
                            }
                        }), 500L);
                    }
                } else {
                    for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                        OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                    }

                    OddOneOutQuizActivity.this.countdownTimer.cancel();
                    // recordCorrectAttempt and addScore read wrongAttempts, so they run before the
                    // reset below; a correct pick after one wrong pick adds 66.66.
                    OddOneOutQuizActivity.this.recordCorrectAttempt();
                    OddOneOutQuizActivity.this.addScore();
                    OddOneOutQuizActivity.this.wrongAttempts = 0;
                    OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                    OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                    OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.right);
                    }

                    // Lowering the index before the delayed call is what moves nextQuestion on,
                    // and the green highlight stays on screen for the 500 ms delay.
                    --OddOneOutQuizActivity.this.questionIndex;
                    (new Handler()).postDelayed((new Runnable() {
                        public void run() {
                            OddOneOutQuizActivity.this.nextQuestion();
                        }
                    }), 500L);
                }

            }
        }));
        // Same handling as slot 0, applied to slot 1.
        this.optionViews[1].setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(false);
                if (OddOneOutQuizActivity.this.correctOptionIndex != 1) {
                    OddOneOutQuizActivity.this.optionViews[1].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    OddOneOutQuizActivity.this.optionViews[1].setEnabled(false);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.wrong);
                    }

                    OddOneOutQuizActivity.this.showThreeChancesToast();
                    OddOneOutQuizActivity.this.skippedWordIds.add(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex));
                    ++OddOneOutQuizActivity.this.wrongAttempts;
                    if (OddOneOutQuizActivity.this.wrongAttempts >= OddOneOutQuizActivity.this.maxWrongAttempts) {
                        OddOneOutQuizActivity.this.countdownTimer.cancel();
                        OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);

                        for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                            OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                        }

                        --OddOneOutQuizActivity.this.questionIndex;
                        OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                        OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                        Handler handler = new Handler();
                        handler.postDelayed((new Runnable() {
                            public void run() {
                                OddOneOutQuizActivity.this.nextQuestion();
                            }
                        }), 500L);
                    }
                } else {
                    for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                        OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                    }

                    OddOneOutQuizActivity.this.countdownTimer.cancel();
                    OddOneOutQuizActivity.this.recordCorrectAttempt();
                    OddOneOutQuizActivity.this.addScore();
                    OddOneOutQuizActivity.this.wrongAttempts = 0;
                    OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                    OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                    OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.right);
                    }

                    --OddOneOutQuizActivity.this.questionIndex;
                    (new Handler()).postDelayed((new Runnable() {
                        public void run() {
                            OddOneOutQuizActivity.this.nextQuestion();
                        }
                    }), 500L);
                }

            }
        }));
        // Same handling as slot 0, applied to slot 2.
        this.optionViews[2].setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(false);
                if (OddOneOutQuizActivity.this.correctOptionIndex != 2) {
                    OddOneOutQuizActivity.this.optionViews[2].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.wrong);
                    }

                    OddOneOutQuizActivity.this.showThreeChancesToast();
                    OddOneOutQuizActivity.this.optionViews[2].setEnabled(false);
                    OddOneOutQuizActivity.this.skippedWordIds.add(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex));
                    ++OddOneOutQuizActivity.this.wrongAttempts;
                    if (OddOneOutQuizActivity.this.wrongAttempts >= OddOneOutQuizActivity.this.maxWrongAttempts) {
                        OddOneOutQuizActivity.this.countdownTimer.cancel();
                        OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);

                        for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                            OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                        }

                        --OddOneOutQuizActivity.this.questionIndex;
                        OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                        OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                        Handler handler = new Handler();
                        handler.postDelayed((new Runnable() {
                            public void run() {
                                OddOneOutQuizActivity.this.nextQuestion();
                            }
                        }), 500L);
                    }
                } else {
                    for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                        OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                    }

                    OddOneOutQuizActivity.this.countdownTimer.cancel();
                    OddOneOutQuizActivity.this.recordCorrectAttempt();
                    OddOneOutQuizActivity.this.addScore();
                    OddOneOutQuizActivity.this.wrongAttempts = 0;
                    OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                    OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                    OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.right);
                    }

                    --OddOneOutQuizActivity.this.questionIndex;
                    (new Handler()).postDelayed((new Runnable() {
                        public void run() {
                            OddOneOutQuizActivity.this.nextQuestion();
                        }
                    }), 500L);
                }

            }
        }));
        // Same handling as slot 0, applied to slot 3.
        this.optionViews[3].setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(false);
                if (OddOneOutQuizActivity.this.correctOptionIndex != 3) {
                    OddOneOutQuizActivity.this.optionViews[3].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.wrong);
                    }

                    OddOneOutQuizActivity.this.optionViews[3].setEnabled(false);
                    OddOneOutQuizActivity.this.showThreeChancesToast();
                    OddOneOutQuizActivity.this.skippedWordIds.add(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex));
                    ++OddOneOutQuizActivity.this.wrongAttempts;
                    if (OddOneOutQuizActivity.this.wrongAttempts >= OddOneOutQuizActivity.this.maxWrongAttempts) {
                        OddOneOutQuizActivity.this.countdownTimer.cancel();
                        OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);

                        for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                            OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                        }

                        --OddOneOutQuizActivity.this.questionIndex;
                        OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                        OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                        Handler handler = new Handler();
                        handler.postDelayed((new Runnable() {
                            public void run() {
                                OddOneOutQuizActivity.this.nextQuestion();
                            }
                        }), 500L);
                    }
                } else {
                    for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                        OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                    }

                    OddOneOutQuizActivity.this.countdownTimer.cancel();
                    OddOneOutQuizActivity.this.recordCorrectAttempt();
                    OddOneOutQuizActivity.this.addScore();
                    OddOneOutQuizActivity.this.wrongAttempts = 0;
                    OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                    OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                    OddOneOutQuizActivity.this.optionViews[OddOneOutQuizActivity.this.correctOptionIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (OddOneOutQuizActivity.this.soundEnabled) {
                        OddOneOutQuizActivity.this.soundPlayer.play(R.raw.right);
                    }

                    --OddOneOutQuizActivity.this.questionIndex;
                    (new Handler()).postDelayed((new Runnable() {
                        public void run() {
                            OddOneOutQuizActivity.this.nextQuestion();
                        }
                    }), 500L);
                }

            }
        }));
        // Skip raises skippedCount, records the word as missed and moves on after 500 ms without
        // showing the correct slot.
        this.binding.skipButton.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(false);
                ++OddOneOutQuizActivity.this.skippedCount;

                for (int i = 0; i < OddOneOutQuizActivity.this.optionViews.length; ++i) {
                    OddOneOutQuizActivity.this.optionViews[i].setEnabled(false);
                }

                OddOneOutQuizActivity.this.skippedWordIds.add(OddOneOutQuizActivity.this.quizWordIds.get(OddOneOutQuizActivity.this.questionIndex));
                OddOneOutQuizActivity.this.countdownTimer.cancel();
                --OddOneOutQuizActivity.this.questionIndex;
                OddOneOutQuizActivity.this.binding.hintButton.setEnabled(false);
                OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint_disabled);
                (new Handler()).postDelayed((new Runnable() {
                    public void run() {
                        OddOneOutQuizActivity.this.countdownTimer.cancel();
                        OddOneOutQuizActivity.this.nextQuestion();
                    }
                }), 500L);
            }
        }));
    }

    /**
     * Unlocks the four options and the skip, sound and pause buttons; called when a question's
     * images are ready and when resuming with answerReady set. The hint button is not touched.
     */
    void clear() {
        for (int i = 0; i < this.optionViews.length; ++i) {
            this.optionViews[i].setEnabled(true);
        }

        this.binding.skipButton.setEnabled(true);
        this.binding.skipButton.setBackgroundResource(R.drawable.skip_icon);
        this.binding.soundButton.setEnabled(true);
        this.binding.pauseButton.setEnabled(true);
    }

    /**
     * Locks the controls that clear() unlocks, showing the disabled skip icon; the hint button is
     * handled separately.
     */
    void disableOptions() {
        for (int i = 0; i < this.optionViews.length; ++i) {
            this.optionViews[i].setEnabled(false);
        }

        this.binding.skipButton.setEnabled(false);
        this.binding.skipButton.setBackgroundResource(R.drawable.skip_disabled);
        this.binding.soundButton.setEnabled(false);
        this.binding.pauseButton.setEnabled(false);
    }

    /**
     * Returns the text after the last slash; with no slash lastIndexOf gives -1, so the whole
     * string comes back.
     */
    private String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Writes the bitmap as a PNG to the given path after creating its parent folders, and returns
     * the path whether or not the write worked; errors are printed, not thrown. The quality value
     * 100 has no effect for PNG.
     */
    private String saveBitmap(String imageDir, Bitmap bitmap) {
        try {
            File file = new File(imageDir);
            File file_dir = new File(file.getParent());
            file_dir.mkdirs();

            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageDir != null ? imageDir : imageDir;
    }

    /**
     * Downloads and caches one question's images off the UI thread, then hands over to
     * onImagesLoaded on the UI thread; its result string is always null.
     */
    class ImageLoadTask extends AsyncTask<Void, Integer, String> {
        /**
         * Last downloaded bitmap; recycled at the start of the next pass, after it has been saved.
         */
        private Bitmap loadedBitmap;
        private final ArrayList<String> imageUrls;
        String imageUrl;

        ImageLoadTask(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        /**
         * For each image name it builds the download URL and the matching cache file in imageDir.
         * Missing files are downloaded and saved; existing files are test-decoded and downloaded
         * again if they no longer decode. When a download fails the file stays missing and its
         * slot later gets a null bitmap from decodeFile.
         */
        protected String loadImages(Void... voids) {
            for (int i = 0; i < this.imageUrls.size(); ++i) {
                if (this.loadedBitmap != null) {
                    this.loadedBitmap.recycle();
                }

                this.loadedBitmap = null;
                this.imageUrl = "https://images.example/quiz/" + this.imageUrls.get(i);
                // The cache file name is the last path part of the URL, so for a plain image name
                // it is the name itself, the same path onImagesLoaded decodes.
                File imgFile = new File(OddOneOutQuizActivity.this.imageDir + getFileName(this.imageUrl));
                if (imgFile.exists()) {
                    // A cached file that no longer decodes is replaced by a fresh download
                    try {
                        String imagePath = OddOneOutQuizActivity.this.imageDir + getFileName(this.imageUrl);
                        // A cached file that still decodes is left as it is; loadedBitmap stays
                        // null on this path, so nothing is recycled next pass.
                        if (BitmapFactory.decodeStream(new FileInputStream(imagePath)) == null && imgFile.exists()) {
                            imgFile.delete();
                            Bitmap bitmap = BitmapFactory.decodeStream((new URL(this.imageUrl)).openStream());
                            saveBitmap(OddOneOutQuizActivity.this.imageDir + getFileName(this.imageUrl), bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        this.loadedBitmap = BitmapFactory.decodeStream((new URL(this.imageUrl)).openStream());
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.loadedBitmap = null;
                    }

                    // Only successful downloads are written, so a failed word is tried again the
                    // next time it is loaded.
                    if (this.loadedBitmap != null) {
                        saveBitmap(OddOneOutQuizActivity.this.imageDir + getFileName(this.imageUrl), this.loadedBitmap);
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the UI thread after the downloads. If the network is gone it restarts loading
         * for the same question; otherwise it picks the correct slot, fills all four, unlocks the
         * controls and starts a fresh countdown.
         */
        protected void onImagesLoaded(String isImagePersent) {
            if (AppHelper.checkNetworkAndNotify(OddOneOutQuizActivity.this.getApplicationContext(), false, null)) {
                OddOneOutQuizActivity.this.answerReady = true;
                OddOneOutQuizActivity.this.binding.loadingProgress.setVisibility(View.INVISIBLE);
                OddOneOutQuizActivity.this.binding.hintButton.setEnabled(true);
                OddOneOutQuizActivity.this.binding.hintButton.setBackgroundResource(R.drawable.hint);
                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(true);
                OddOneOutQuizActivity.this.binding.skipButton.setVisibility(View.VISIBLE);
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_icon);
                // Drawn anew for each question, from 0 to 3.
                OddOneOutQuizActivity.this.correctOptionIndex = OddOneOutQuizActivity.this.random.nextInt(4);
                // The question word's image, last in imageUrls, goes in the correct slot; the others
                // show the option words' images in order.
                for (int i = 0, k = 0; i < 4; ++i) {
                    // With correctOptionIndex 2, slots 0, 1 and 3 get option images 0, 1 and 2,
                    // and slot 2 gets the question word's image.
                    String imageName = i == OddOneOutQuizActivity.this.correctOptionIndex ? this.imageUrls.get(this.imageUrls.size() - 1) : this.imageUrls.get(k++);
                    OddOneOutQuizActivity.this.optionViews[i].setImageBitmap(BitmapFactory.decodeFile(OddOneOutQuizActivity.this.imageDir + imageName));
                }
                OddOneOutQuizActivity.this.clear();
                if (OddOneOutQuizActivity.this.countdownTimer != null) {
                    OddOneOutQuizActivity.this.countdownTimer.cancel();
                }

                // Each question starts from the full time.
                OddOneOutQuizActivity.this.secondsLeft = OddOneOutQuizActivity.this.timePerQuestion;
                OddOneOutQuizActivity.this.countdownTimer = new Timer();
                // Ticks once a second; skipped while the quiz is paused
                OddOneOutQuizActivity.this.countdownTimer.scheduleAtFixedRate((new TimerTask() {
                    public void run() {
                        if (!OddOneOutQuizActivity.this.paused) {
                            // TimerTask runs on the Timer's own thread, so the tick is posted to
                            // the UI thread, where views may be changed.
                            OddOneOutQuizActivity.this.runOnUiThread((new Runnable() {
                                public void run() {
                                    OddOneOutQuizActivity.this.onCountdownTick();
                                }
                            }));
                        }
                    }
                }), 500L, 1000L);

                // Enables the options again after clear() and scrolls each image back to its
                // origin.
                for (int i = 0; i < 4; ++i) {
                    OddOneOutQuizActivity.this.optionViews[i].setEnabled(true);
                    OddOneOutQuizActivity.this.optionViews[i].scrollTo(0, 0);
                }

                OddOneOutQuizActivity.this.binding.skipButton.setEnabled(true);
                OddOneOutQuizActivity.this.binding.skipButton.setBackgroundResource(R.drawable.skip_icon);
            } else {
                OddOneOutQuizActivity.this.checkNetworkAndLoad();
            }

        }

        @Override
        protected String doInBackground(Void... params) {
            return this.loadImages(params);
        }

        /**
         * AsyncTask calls this on the UI thread, so onImagesLoaded may change views directly.
         */
        @Override
        protected void onPostExecute(String isImagePersent) {
            this.onImagesLoaded(isImagePersent);
        }
    }
}
