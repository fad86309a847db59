/*
 * Runs a timed multiple-choice quiz in which each round shows the start of a word's description
 * and four word names, one of them correct, and gives the player up to three picks within 40
 * seconds. onCreate reads the word ids, question count and category names from the intent, clamps
 * and shuffles the list, and calls loadNextQuestion. loadNextQuestion either calls showQuestion
 * or, once remainingCount drops to -1, ends the quiz. showQuestion fills the views and starts a
 * Timer whose ticks run onTick on the UI thread, and onTick also attaches the answer and skip
 * listeners. Each way a round ends (correct pick, third wrong pick, timeout, skip) cancels the
 * timer, decrements remainingCount and posts loadNextQuestion 500 ms later. The paused flag, set
 * by the pause button, the back key and onPause, makes the timer drop its ticks.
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

/**
 * Scores each question by the attempt on which it was answered and keeps missed, skipped and
 * timed-out word ids in favoritesIds, which goes to ScoreCardActivity with the totals at the end.
 */
public class GuessTheTermMultipleAttemptsQuizActivity extends DrawerAdActivity {

    private QuizBindingBase binding;
    /**
     * wrongCount counts wrong picks on the current question, from 0 to 3, and selects the attempt
     * bucket and the points; loadNextQuestion and a correct pick reset it.
     */
    private int wrongCount = 0, maxWrongAttempts = 3;
    private int correctFirstTry = 0, correctSecondTry = 0, correctThirdTry = 0;
    private double totalScore = 0;
    /**
     * Points per question by attempt: a first-try hit adds 100, a second-try hit 66.66, a
     * third-try hit 33.33 and a miss nothing. totalScore sums them and is averaged over
     * totalQuestions at the end.
     */
    private double firstTryPoints = 100, secondTryPoints = 66.66, thirdTryPoints = 33.33;
    /**
     * While true, timer ticks are dropped, so the countdown freezes.
     */
    private boolean paused = false;
    /**
     * Lets onResume skip the pause overlay on the resume that directly follows onCreate.
     */
    private boolean firstResume = true;
    private boolean soundEnabled = false;

    /**
     * quizWordIds holds the question words, read from the back; favoritesIds collects each word
     * missed, skipped or timed out; shuffledIds is the pool of word ids from the selected
     * categories that wrong options are drawn from.
     */
    private ArrayList<Integer> quizWordIds, favoritesIds, shuffledIds;

    private Random random = new Random();
    /**
     * Index into quizWordIds of the current question; it counts down, and -1 means every question
     * has ended.
     */
    private int remainingCount = 0;
    private int totalQuestions = 0;
    /**
     * One-based number of the current question shown to the user, computed as totalQuestions -
     * remainingCount, so with 10 questions the first is 10 - 9 = 1.
     */
    private int answeredCount = 0;
    /**
     * Which of the four option views holds the correct term, chosen at random per question.
     */
    private int correctAnswerIndex = -1;
    private int secondsLeft = 40;
    /**
     * optionViews and answerViews reference the same four views; the code below works through
     * answerViews.
     */
    private TextView optionViews[];
    private TextView answerViews[];
    private Timer countDownTimer;
    private SoundPlayer soundPlayer;
    /**
     * Counts skipped questions; if it equals totalQuestions at the end, no score card is made.
     */
    private int skippedCount = 0;
    private String quizName;
    private ArrayList<String> categoryNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // A launchState of 0 sends the user to the splash flow and ends this screen before any
        // view or intent data is used.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
        optionViews = new TextView[]{binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour};

        setupDrawer(getString(R.string.guess_the_term), null, null, true);
        flagTrue = false;

        binding.quizQuestion.setMovementMethod(new ScrollingMovementMethod());
        answerViews = new TextView[4];

        this.showBannerAd(this, R.id.adViewLayout, R.id.adView);

        Intent quizIntent = getIntent();
        quizWordIds = quizIntent.getIntegerArrayListExtra("quizwordsid");
        // Defaults to 1 when the extra is absent and is clamped to the list size below.
        remainingCount = quizIntent.getIntExtra("number_of_qus", 1);
        categoryNames = quizIntent.getStringArrayListExtra("selCatNames");
        quizName = quizIntent.getStringExtra("quizName");
        if (quizName == null) quizName = "";

        favoritesIds = new ArrayList<>();
        shuffledIds = new ArrayList<>();
        // Distractor pool: ids of the words in the selected categories, reshuffled for each
        // question.
        shuffledIds = DataRepository.getInstance().getWordIdsForCategories(categoryNames);

        for (int i = 0; i < optionViews.length; i++) {
            answerViews[i] = optionViews[i];
            answerViews[i].setMovementMethod(new ScrollingMovementMethod());
            answerViews[i].setTextColor(getResources().getColor(R.color.white));
        }

        soundPlayer = new SoundPlayer(this);
        // Never asks for more questions than there are words; for example, 20 requested with 12
        // ids gives 12.
        if (quizWordIds.size() < remainingCount) remainingCount = quizWordIds.size();
        binding.totQuestion.setText(remainingCount + "");
        // Shuffled once here; questions are then read from the last index down, so their order is
        // random.
        Collections.shuffle(quizWordIds);
        totalQuestions = remainingCount;
        // Turns the count into the index of the first question: with 12 questions it starts at 11,
        // and the quiz ends when it reaches -1.
        remainingCount -= 1;

        loadNextQuestion();

        binding.resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enables the options and controls and hides the overlay; clearing paused lets
                // the next tick count down again.
                clear();
                binding.transparentImage.setVisibility(View.INVISIBLE);
                binding.pauseLayout.setVisibility(View.INVISIBLE);
                paused = false;
            }
        });
        soundEnabled = AppPrefs.isSoundEnabled(this);
        // The intent's sound extra, passed on by the score card or a replay, overrides the stored
        // preference, which is only its default.
        soundEnabled = getIntent().getBooleanExtra("sound", soundEnabled);

        if (soundEnabled) {
            binding.soundButton.setBackgroundResource(R.drawable.sound_on);
            soundPlayer.play(R.raw.gamestart);
        } else {
            binding.soundButton.setBackgroundResource(R.drawable.sound_off);
        }
        binding.soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes only this screen's flag; the flag is forwarded in the sound
                // extra when the quiz ends.
                if (soundEnabled) {
                    soundEnabled = false;
                    binding.soundButton.setBackgroundResource(R.drawable.sound_off);
                } else {
                    soundEnabled = true;
                    binding.soundButton.setBackgroundResource(R.drawable.sound_on);
                }
            }
        });

        binding.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the options and controls blocks picks and skips during the pause; the
                // timer thread keeps running but drops ticks while paused is true.
                disableAnswers();
                binding.transparentImage.setVisibility(View.VISIBLE);
                binding.pauseLayout.setVisibility(View.VISIBLE);
                paused = true;
            }
        });
    }

    @Override
    protected void onStart() {
        // Any exception from the AppHelper tracking calls is printed and swallowed so
        // super.onStart still runs.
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
        // As in onStart, a failure in tracking must not stop super.onStop from running.
        try {
            AppHelper.getInstance(this).onTrackEvent("Guess the term Quiz View");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen freezes the countdown; onResume then shows the pause overlay, and the
        // user must press resume.
        paused = true;
    }

    @Override
    public void onResume() {
        // The first onResume comes straight after onCreate and must not show the pause screen.
        if (firstResume) firstResume = false;
        else {
            binding.transparentImage.setVisibility(View.VISIBLE);
            binding.pauseLayout.setVisibility(View.VISIBLE);
            disableAnswers();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The Timer runs on its own thread, so cancelling it stops ticks from being posted to a
        // destroyed activity; it is null when onCreate returned early.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back while paused acts like the resume button; otherwise it disables input, shows the
        // overlay without the pause layout, sets paused and asks whether to leave.
        if (paused) {
            clear();
            binding.transparentImage.setVisibility(View.INVISIBLE);
            binding.pauseLayout.setVisibility(View.INVISIBLE);
            paused = false;
        } else {
            disableAnswers();
            binding.transparentImage.setVisibility(View.VISIBLE);
            paused = true;
            showExitDialog();
        }
    }

    /**
     * Yes finishes without a score card; No clicks the resume button, which re-enables controls,
     * hides the overlay and clears paused.
     */
    private void showExitDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        TextView title = new TextView(this);
        title.setText(R.string.kHeadHey);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(getResources().getColor(R.color.headerColor));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        mBuilder.setCustomTitle(title);
        mBuilder.setMessage(R.string.kContentExit);
        // Not cancelable, so one of the two buttons always runs and the screen either resumes or
        // finishes.
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                finish();
            }
        });
        mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                binding.resumeButton.performClick();
            }
        });
        AlertDialog alert = mBuilder.show();

        Button bq = (Button) alert.findViewById(android.R.id.button1);
        // A null transformation method shows the labels as written instead of in the button
        // theme's all-caps form.
        bq.setTransformationMethod(null);
        Button bq2 = (Button) alert.findViewById(android.R.id.button2);
        bq2.setTransformationMethod(null);
        TextView msgHolder = (TextView) alert.findViewById(android.R.id.message);
        msgHolder.setGravity(Gravity.CENTER);
        alert.show();
    }

    private void showChancesToast() {
        // Callers run this before incrementing wrongCount, so the toast can appear only on a
        // question's first wrong pick, and only while AppPrefs.isQuizToastShown is true; after
        // showing it, the code passes false to setOneTimeQuizMsg.
        if (AppPrefs.isQuizToastShown(this) && wrongCount == 0) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    R.string.kyou_have_three_chances, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            AppPrefs.setOneTimeQuizMsg(this, false);
        }
    }

    private void loadNextQuestion() {
        // Each new question starts with no wrong picks; the reset also happens before the
        // end-of-quiz branch.
        wrongCount = 0;
        // -1 is reached once the question at index 0 has ended by any path.
        if (remainingCount == -1) {
            for (int i = 0; i < 4; i++)
                answerViews[i].setClickable(false);
            binding.skipButton.setClickable(false);
            binding.skipButton.setVisibility(View.INVISIBLE);

            countDownTimer.cancel();
            // If every question was skipped, there is nothing to score, so a dialog offers a
            // replay instead of the score card.
            if (skippedCount != totalQuestions) {
                // The progress dialog is kept in ScoreCardActivity's static field, which stays
                // reachable after this activity finishes below.
                ScoreCardActivity.progressDialog3 = ProgressDialog.show(this, null, getString(R.string.preparing_your_scorecard), true);
                ScoreCardActivity.progressDialog3.setCancelable(false);
                ScoreCardActivity.progressDialog3.show();

                Calendar calender = Calendar.getInstance();
                System.out.println("Current time => " + calender.getTime());
                // Day and abbreviated month joined by a comma, saved with the result.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd,MMM");
                String date = dateFormat.format(calender.getTime());
                // favoritesIds holds each missed, timed-out or skipped word, so this counts
                // questions answered correctly within three picks; for example, 10 questions with
                // 3 such words gives 7.
                int completedQuestions = totalQuestions - favoritesIds.size();
                // average score per question, rounded to two decimals
                double finalScore = Math.round(totalScore / totalQuestions * 100.0) / 100.0;
                // Worked example: 3 questions scored 100, 66.66 and 0 give 166.66 / 3 = 55.553...,
                // times 100 = 5555.3, rounded to 5555, then divided by 100 = 55.55. objCheck is
                // that score as a fraction, 0.5555, and scales ScoreCardActivity.barScale.
                double objCheck = finalScore / 100;
                System.out.println(objCheck);

                // Arguments in order: date, first-, second- and third-try counts,
                // missed-or-skipped count, correctly answered count, total, scaled bar value,
                // final score and a constant 1.
                FavoritesManager.getInstance().saveQuizResult(date, correctFirstTry, correctSecondTry, correctThirdTry, totalQuestions - completedQuestions, completedQuestions, totalQuestions, ScoreCardActivity.barScale * objCheck, finalScore, 1);

                Intent intent = new Intent(this, ScoreCardActivity.class);
                intent.putExtra("number_of_qus", totalQuestions);
                intent.putExtra("skipped", skippedCount);
                intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
                intent.putExtra("quizName", quizName);
                // Forwards the word list, missed ids, categories, quiz name and type, and the
                // sound setting to ScoreCardActivity.
                intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
                intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
                intent.putIntegerArrayListExtra("favoritesId", favoritesIds);
                intent.putStringArrayListExtra("selCatNames", categoryNames);
                intent.putExtra("sound", soundEnabled);
                finish();
                startActivity(intent);
            } else {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                mBuilder.setCancelable(false);
                TextView title = new TextView(this);
                title.setText(R.string.kHeadHangOn);
                title.setBackgroundColor(getResources().getColor(R.color.headerColor));
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(Color.WHITE);
                title.setTextSize(20);
                mBuilder.setCustomTitle(title);
                mBuilder.setMessage(R.string.kContentNoAttempted);
                mBuilder.setInverseBackgroundForced(true);
                mBuilder.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Replay restarts this activity with the same words, count, categories and
                        // sound setting, and onCreate reshuffles the words.
                        Intent intent = new Intent(GuessTheTermMultipleAttemptsQuizActivity.this, GuessTheTermMultipleAttemptsQuizActivity.class);
                        intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
                        intent.putExtra("number_of_qus", totalQuestions);
                        intent.putExtra("quizName", quizName);
                        intent.putExtra("quizType", getIntent().getStringExtra("quizType"));
                        intent.putStringArrayListExtra("selCatNames", categoryNames);
                        intent.putExtra("sound", soundEnabled);

                        startActivity(intent);
                        finish();
                    }
                });
                mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
                AlertDialog alert11 = mBuilder.show();
                Button bq = (Button) alert11.findViewById(android.R.id.button1);
                bq.setTransformationMethod(null);
                Button bq2 = (Button) alert11.findViewById(android.R.id.button2);
                bq2.setTransformationMethod(null);
                TextView msgHolder = (TextView) alert11.findViewById(android.R.id.message);
                msgHolder.setGravity(Gravity.CENTER);
                alert11.show();
            }
        } else if (remainingCount < -1) {
            countDownTimer.cancel();
        } else {

            // Re-shows the skip button, which every path that ends a question hides.
            binding.skipButton.setEnabled(true);
            binding.skipButton.setVisibility(View.VISIBLE);
            showQuestion();
        }
    }

    private void showQuestion() {
        // Reshuffles so the wrong options differ from question to question.
        Collections.shuffle(shuffledIds);

        answeredCount = totalQuestions - remainingCount;
        binding.quesNo.setText(Integer.toString(answeredCount));

        for (int i = 0; i < optionViews.length; i++) {
            answerViews[i].setBackgroundResource(R.drawable.solid_border_black_quiz_answer);
        }

        correctAnswerIndex = random.nextInt(4);
        String correctWord = DataRepository.getInstance().getWordName(quizWordIds.get(remainingCount));
        int index = 0;
        binding.quizQuestion.scrollTo(0, 0);
        // Builds the question text from the description's sentences: the first one, then each
        // later one appended while the text so far is under 140 characters. The result can exceed
        // 140; for example, sentences of 100, 80 and 50 characters give the first two, 181
        // characters with the joining space.
        ArrayList<String> defList = splitSentences(DataRepository.getInstance().getWordDescription(quizWordIds.get(remainingCount)));
        String definition = defList.get(0);
        for (int i = 1; i < defList.size(); i++) {
            if (definition.length() < 140) {
                definition = definition + " " + defList.get(i);
            }
        }
        definition = definition.trim();
        binding.quizQuestion.setText(definition);
        // Puts the correct word at correctAnswerIndex and the next ids from shuffledIds in the
        // other slots, stepping over the current word's id when it comes up. index advances by one
        // per distractor, or by two when it steps over.
        for (int i = 0; i < 4; i++) {
            if (i == correctAnswerIndex) {
                answerViews[i].setText(correctWord);
            } else {
                // Example: with shuffledIds starting 7, 42, 9 and a current id of 42, the first
                // two wrong options get 7 and then 9, and index ends at 3.
                if (!shuffledIds.get(index).equals(quizWordIds.get(remainingCount))) {
                    answerViews[i].setText(DataRepository.getInstance().getWordName(shuffledIds.get(index++)));
                } else {
                    answerViews[i].setText(DataRepository.getInstance().getWordName(shuffledIds.get(index + 1)));
                    index = index + 2;
                }
            }
        }

        // Replaces any earlier timer and restarts the countdown at 40 seconds.
        if (countDownTimer != null) countDownTimer.cancel();
        secondsLeft = 40;
        countDownTimer = new Timer();
        // The timer thread drops ticks while paused and otherwise posts onTick to the UI thread,
        // since views may only be touched there; the first tick comes after 500 ms, then one per
        // second.
        countDownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!paused)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GuessTheTermMultipleAttemptsQuizActivity.this.onTick();
                        }
                    });
            }
        }, 500, 1000);


        // Re-enables the options disabled during the previous question and scrolls each back to
        // the top.
        for (int i = 0; i < 4; i++) {
            answerViews[i].setEnabled(true);
            answerViews[i].scrollTo(0, 0);
        }

    }

    /**
     * Records the try on which the question was answered and must run before wrongCount is reset
     * to 0. A fourth try cannot occur, because the third wrong pick ends the question.
     */
    private void countAttempt() {
        switch (wrongCount) {
            case 0:
                correctFirstTry++;
                break;
            case 1:
                correctSecondTry++;
                break;
            case 2:
                correctThirdTry++;
                break;
            default:
        }
    }

    /**
     * Adds the points for the try on which the question was answered, reading wrongCount the same
     * way countAttempt does.
     */
    private void addScore() {
        switch (wrongCount) {
            case 0:
                totalScore += firstTryPoints;
                break;
            case 1:
                totalScore += secondTryPoints;
                break;
            case 2:
                totalScore += thirdTryPoints;
                break;
            default:
        }
    }


    /**
     * Runs once per second on the UI thread and shows secondsLeft before decrementing it, so the
     * display counts from 40 down to 1 and the tick after 1 ends the question as timed out. It
     * also reattaches the option and skip listeners; they read the shared fields when clicked, so
     * each reattachment behaves the same.
     */
    private void onTick() {
        // Timeout: shows the correct option, records the word as missed and moves on after 500 ms.
        if (secondsLeft <= 0) {
            secondsLeft = 0;
            binding.skipButton.setEnabled(false);
            binding.skipButton.setVisibility(View.INVISIBLE);
            for (int i = 0; i < answerViews.length; i++) {
                answerViews[i].setEnabled(false);
            }
            answerViews[correctAnswerIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
            favoritesIds.add(quizWordIds.get(remainingCount));
            countDownTimer.cancel();
            remainingCount -= 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNextQuestion();
                }
            }, 500);
        } else {
            binding.timer.setText(secondsLeft + "");
            --secondsLeft;
            // Checked after the decrement, so the clock sound plays on the ticks that show 5, 4,
            // 3, 2 and 1.
            if (secondsLeft < 5 && soundEnabled)
                soundPlayer.play(R.raw.clock_sound);
        }

        // Options 0 to 3 share the same logic and differ only in the index they compare with
        // correctAnswerIndex.
        answerViews[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any pick hides the skip button for the rest of the question; loadNextQuestion
                // shows it again.
                binding.skipButton.setEnabled(false);
                binding.skipButton.setVisibility(View.INVISIBLE);
                if (correctAnswerIndex == 0) {
                    for (int i = 0; i < answerViews.length; i++) {
                        answerViews[i].setEnabled(false);
                    }
                    countDownTimer.cancel();
                    // countAttempt and addScore read wrongCount before it is reset here.
                    countAttempt();
                    addScore();
                    wrongCount = 0;
                    answerViews[0].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (soundEnabled) soundPlayer.play(R.raw.right);
                    remainingCount -= 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextQuestion();
                        }
                    }, 500);
                } else {
                    // A wrong option is marked red and disabled, so it can't be picked twice on
                    // this question.
                    answerViews[0].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    answerViews[0].setEnabled(false);
                    if (soundEnabled) soundPlayer.play(R.raw.wrong);
                    // The toast is shown before the increment, so it can appear only on the first
                    // wrong pick.
                    showChancesToast();
                    wrongCount++;
                    // The third wrong pick stops the timer, reveals the answer and records the
                    // term as missed.
                    if (wrongCount == maxWrongAttempts) {
                        countDownTimer.cancel();
                        answerViews[correctAnswerIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                        for (int i = 0; i < answerViews.length; i++) {
                            answerViews[i].setEnabled(false);
                        }
                        // The missed word joins favoritesIds, which lowers the correct count
                        // computed at the end.
                        favoritesIds.add(quizWordIds.get(remainingCount));
                        remainingCount -= 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNextQuestion();
                            }
                        }, 500);
                    }
                }
            }
        });
        // Same as option 0, for index 1.
        answerViews[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.skipButton.setEnabled(false);
                binding.skipButton.setVisibility(View.INVISIBLE);
                if (correctAnswerIndex == 1) {
                    for (int i = 0; i < answerViews.length; i++) {
                        answerViews[i].setEnabled(false);
                    }
                    countDownTimer.cancel();
                    countAttempt();
                    addScore();
                    wrongCount = 0;
                    answerViews[1].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (soundEnabled) soundPlayer.play(R.raw.right);
                    remainingCount -= 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextQuestion();
                        }
                    }, 500);
                } else {
                    answerViews[1].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    answerViews[1].setEnabled(false);
                    if (soundEnabled) soundPlayer.play(R.raw.wrong);
                    showChancesToast();
                    wrongCount++;
                    if (wrongCount == maxWrongAttempts) {
                        countDownTimer.cancel();
                        answerViews[correctAnswerIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                        for (int i = 0; i < answerViews.length; i++) {
                            answerViews[i].setEnabled(false);
                        }
                        favoritesIds.add(quizWordIds.get(remainingCount));
                        remainingCount -= 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNextQuestion();
                            }
                        }, 500);
                    }
                }
            }
        });
        answerViews[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as option 0, for index 2.
                binding.skipButton.setVisibility(View.INVISIBLE);
                binding.skipButton.setEnabled(false);
                if (correctAnswerIndex == 2) {
                    for (int i = 0; i < answerViews.length; i++) {
                        answerViews[i].setEnabled(false);
                    }
                    countDownTimer.cancel();
                    countAttempt();
                    addScore();
                    wrongCount = 0;
                    answerViews[2].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (soundEnabled) soundPlayer.play(R.raw.right);
                    remainingCount -= 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextQuestion();
                        }
                    }, 500);
                } else {
                    answerViews[2].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    if (soundEnabled) soundPlayer.play(R.raw.wrong);
                    showChancesToast();
                    answerViews[2].setEnabled(false);
                    wrongCount++;
                    if (wrongCount == maxWrongAttempts) {
                        countDownTimer.cancel();
                        answerViews[correctAnswerIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                        for (int i = 0; i < answerViews.length; i++) {
                            answerViews[i].setEnabled(false);
                        }
                        favoritesIds.add(quizWordIds.get(remainingCount));
                        remainingCount -= 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNextQuestion();
                            }
                        }, 500);
                    }
                }
            }
        });
        answerViews[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as option 0, for index 3.
                binding.skipButton.setVisibility(View.INVISIBLE);
                binding.skipButton.setEnabled(false);
                if (correctAnswerIndex == 3) {
                    for (int i = 0; i < answerViews.length; i++) {
                        answerViews[i].setEnabled(false);
                    }
                    countDownTimer.cancel();
                    countAttempt();
                    addScore();
                    wrongCount = 0;
                    answerViews[3].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                    if (soundEnabled) soundPlayer.play(R.raw.right);
                    remainingCount -= 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextQuestion();
                        }
                    }, 500);
                } else {
                    answerViews[3].setBackgroundResource(R.drawable.solid_border_red_quiz_answer);
                    if (soundEnabled) soundPlayer.play(R.raw.wrong);
                    answerViews[3].setEnabled(false);
                    showChancesToast();
                    wrongCount++;
                    if (wrongCount == maxWrongAttempts) {
                        countDownTimer.cancel();
                        answerViews[correctAnswerIndex].setBackgroundResource(R.drawable.solid_border_green_quiz_answer);
                        for (int i = 0; i < answerViews.length; i++) {
                            answerViews[i].setEnabled(false);
                        }
                        favoritesIds.add(quizWordIds.get(remainingCount));
                        remainingCount -= 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNextQuestion();
                            }
                        }, 500);
                    }
                }
            }
        });

        // A skip counts the question both as missed, through favoritesIds, and as skipped; if
        // every question is skipped, loadNextQuestion shows the replay dialog instead of the score
        // card.
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.skipButton.setVisibility(View.INVISIBLE);
                binding.skipButton.setEnabled(false);
                skippedCount++;
                for (int i = 0; i < answerViews.length; i++) {
                    answerViews[i].setEnabled(false);
                }
                favoritesIds.add(quizWordIds.get(remainingCount));
                countDownTimer.cancel();
                remainingCount -= 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countDownTimer.cancel();
                        loadNextQuestion();
                    }
                }, 500);
            }
        });
    }

    /**
     * Splits at each period followed by a space, keeping the period with its sentence and trimming
     * each piece. For example, "A b. C d. E" gives "A b.", "C d." and "E". Text with no ". " comes
     * back as a single element.
     */
    private ArrayList<String> splitSentences(String definition) {
        ArrayList<String> sentences = new ArrayList<>();
        while (true) {
            int idx = definition.indexOf(". ");
            if (idx != -1) {
                sentences.add(definition.substring(0, idx + 1).trim());
                definition = definition.substring(idx + 2).trim();
            } else {
                sentences.add(definition.substring(0).trim());
            }
            if (idx == -1) break;
        }
        return sentences;
    }

    /**
     * Re-enables every option and the skip, sound and pause controls; used when leaving the pause
     * state.
     */
    void clear() {
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(true);
        }
        binding.skipButton.setEnabled(true);
        binding.soundButton.setEnabled(true);
        binding.pauseButton.setEnabled(true);
    }


    /**
     * Disables every option and the skip, sound and pause controls while paused or while the exit
     * dialog is open.
     */
    void disableAnswers() {
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setEnabled(false);
        }
        binding.skipButton.setEnabled(false);
        binding.soundButton.setEnabled(false);
        binding.pauseButton.setEnabled(false);
    }
}
