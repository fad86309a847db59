/*
 * Runs a timed multiple-choice quiz over a shuffled list of word ids: each question shows a word's
 * description and four names, one correct and three taken from a shuffled pool of word ids from
 * the selected categories. A per-question java.util.Timer fires once a second on a background
 * thread and hands each tick to the UI thread, where a 30-step countdown runs until the user picks
 * an option, skips, or time runs out. Every outcome decrements the shared index number and, after
 * 500 ms, calls loadNextQuestion, which either shows the next question or, once the index reaches
 * -1, saves a result and opens the score card. The shared flagTrue field freezes the countdown,
 * both from the pause button and from onPause.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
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
import java.util.Collections;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity for taking a Feature/Timed quiz
 */
public class FeatureQuizActivity extends DrawerAdActivity {

    /**
     * Binding for the activity_quiz layout; set in onCreate and used by every handler for the
     * question text, counters, timer label and buttons.
     */
    private QuizBindingBase binding;

    //true when quiz paused
    private boolean flagTrue = false;

    //true when activity is started for the first time
    private boolean flagFirstScreen = true;

    //Flag for sound switch
    private boolean soundOn = false;

    /**
     * Picks which of the four slots holds the correct answer for each question.
     */
    private Random random = new Random();

    //Instance to play sound
    private SoundPlayer soundhelper;
    /**
     * One Timer per question: showQuestion creates a new one, and each answer, skip or timeout
     * cancels it, so only the current question's countdown ticks.
     */
    private Timer quizTimer;

    //Number of the question currently shown
    private int questionNumber = 0;

    //Index of the current question in quizwordsid, counting down
    private int number = 0;

    //Holds total number of questions
    private int quesNo = 0;

    /**
     * Slot index 0–3 of the correct option for the question on screen, chosen in showQuestion and
     * read by the click handlers and the timeout branch; -1 until the first question is shown.
     */
    private int correctAnswer = -1;

    /**
     * Seconds left on the current question; reset to 30 in showQuestion and decremented once per
     * unpaused tick.
     */
    private int timer = 30;

    /**
     * Layout ids of the four option views; the array order defines slot indexes 0–3 used by
     * correctAnswer and optionText.
     */
    private int options[] = new int[]{R.id.Option_one, R.id.Option_two,
            R.id.Option_three, R.id.Option_four};

    /**
     * Option views filled in onCreate from options, in the same order.
     */
    private TextView optionText[];


    //Keeps count of skipped questions
    private int countforall = 0;

    //Holds id of quiz word ids whose corresponding questions are to be asked
    private ArrayList<Integer> quizwordsid;

    //Holds ids of quiz words answered wrongly or not answered in time
    private ArrayList<Integer> favoritesId;

    //Holds wrong answer ids (for generating options)
    private ArrayList<Integer> typoId;

    //Holds names of categories selected for quiz.
    private ArrayList<String> selCatNames;

    //Holds quiz name
    private String quizName;

    /**
     * Sets up views and quiz state from the launching intent, then shows the first question before
     * the pause, resume and sound listeners are attached. Extras read are quizwordsid,
     * number_of_qus (default 1), selCatNames, quizName and, optionally, sound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();

        // A launchState of 0 means the splash flow has not run in this process, so control goes to
        // the splash and this activity closes before any views or extras are read.
        if (SplashActivity.launchState==0){
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
        setupDrawer(getString(R.string.feature_quiz), null, null, true);

        flagTrue = false;
        binding.quizQuestion.setMovementMethod(new ScrollingMovementMethod());
        optionText = new TextView[4];

//		Advertizement Banner
        showBannerAd(this,R.id.adViewLayout, R.id.adView);

        //Gets quizwordsId, number of questions, selected category names, quiz name for current quiz
        Intent intent = getIntent();
        quizwordsid = intent.getIntegerArrayListExtra("quizwordsid");
        number = intent.getIntExtra("number_of_qus", 1);
        selCatNames = intent.getStringArrayListExtra("selCatNames");
        quizName = intent.getStringExtra("quizName");

        //Instantiates favoritesId
        favoritesId = new ArrayList<Integer>();

        typoId = new ArrayList<Integer>();
        // Pool of candidate wrong answers: every word id in the selected categories. It can
        // include the ids being asked, so showQuestion has to step over the current one.
        typoId = DataRepository.getInstance().getWordIdsForCategories(selCatNames);
        for (int i = 0; i < options.length; i++) {
            optionText[i] = (TextView) findViewById(options[i]);
            optionText[i].setMovementMethod(new ScrollingMovementMethod());
            optionText[i].setTextColor(getResources().getColor(R.color.black));
        }
        soundhelper = new SoundPlayer(this);
        // Asks for no more questions than there are ids; for example, 20 requested with 12 ids
        // gives 12 questions.
        if (quizwordsid.size() < number) {
            number = quizwordsid.size();
        }
        binding.totQuestion.setText("" + number);
        // Shuffled so each run asks the words in a new order; this shuffled list is what later
        // goes to the score card and to Play Again.
        Collections.shuffle(quizwordsid);
        // quesNo keeps the total while number becomes the last index and counts down to -1; with
        // 12 questions, number starts at 11 and question 1 is quizwordsid.get(11).
        quesNo = number;
        number = quesNo - 1;

        // The first question is shown and its timer started here, with the first tick coming 500
        // ms later.
        loadNextQuestion();
        binding.resumeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Resuming re-enables options, skip, sound and pause, and clears flagTrue so the
                // running timer's ticks reach onTimerTick again.
                clear();
                binding.transparentImage.setVisibility(View.INVISIBLE);
                binding.resumeButton.setVisibility(View.INVISIBLE);
                flagTrue = false;
            }

        });

        // A sound extra in the intent overrides the stored preference; Play Again and the score
        // card intent pass it along, so a toggle made during the quiz carries over.
        soundOn = AppPrefs.isSoundEnabled(this);
        soundOn = getIntent().getBooleanExtra("sound", soundOn);
        if (soundOn) {
            binding.soundButton.setBackgroundResource(R.drawable.sound_on);
            soundhelper.play(R.raw.gamestart);
        } else {
            binding.soundButton.setBackgroundResource(R.drawable.sound_off);
        }

        binding.soundButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Flips only the in-memory flag; nothing here writes back to AppPrefs.
                if (soundOn) {
                    soundOn = false;
                    binding.soundButton.setBackgroundResource(R.drawable.sound_off);

                } else {
                    soundOn = true;
                    binding.soundButton.setBackgroundResource(R.drawable.sound_on);

                }
            }
        });

        binding.pauseButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Pausing does not cancel the timer: ticks keep firing but are dropped while
                // flagTrue is true, so the countdown value stays where it was.
                disableControls();
                binding.transparentImage.setVisibility(View.VISIBLE);
                binding.resumeButton.setVisibility(View.VISIBLE);
                flagTrue = true;
            }
        });

    }

    @Override
	protected void onStart() {
		// Analytics calls are wrapped so any exception from AppHelper is printed and the lifecycle
		// call still goes on to super.
		try {
			AppHelper.getInstance(this).onResume(this);
			AppHelper.getInstance(this).logEvent("Feature quiz View");			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onStart();
	}
	
    @Override
	protected void onStop() {
		try {
			AppHelper.getInstance(this).onTrackEvent("Feature quiz View");
			AppHelper.getInstance(this).onPause(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onStop();
	}

    @Override
	protected void onDestroy() {
		// Cancelling stops the timer thread so it posts no more ticks for this activity; the field
		// is null if no question was ever shown, as on the early return to the splash.
		if (quizTimer != null)
			quizTimer.cancel();
		super.onDestroy();
	}

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen freezes the countdown the same way the pause button does.
        flagTrue = true;
    }

    @Override
    public void onResume() {
        // The first onResume follows onCreate and needs no overlay; any later one shows the pause
        // overlay and resume button, and flagTrue, set in onPause, stays true until the user
        // resumes.
        if (flagFirstScreen) {
            flagFirstScreen = false;

        } else {
            binding.transparentImage.setVisibility(View.VISIBLE);
            binding.resumeButton.setVisibility(View.VISIBLE);

        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // While paused, back acts like the resume button instead of leaving the quiz.
        if (flagTrue) {
            clear();
            binding.transparentImage.setVisibility(View.INVISIBLE);
            binding.resumeButton.setVisibility(View.INVISIBLE);

            flagTrue = false;
        } else
            super.onBackPressed();

    }

    /**
     * Loads next question to the screen.
     * When no questions are left, it shows the score card
     */
    private void loadNextQuestion() {

        // number reaches -1 after the last question's answer, skip or timeout, each of which
        // decrements it once.
        if (number == -1) {

            for (int i = 0; i < 4; i++) {
                optionText[i].setClickable(false);
            }

            binding.skipButton.setClickable(false);
            quizTimer.cancel();

            // If every question was skipped, nothing is scored and a dialog offers Play Again or
            // Cancel instead.
            if (countforall != quesNo) {
                // Scored as knockout: each question is right or wrong, skips count as wrong.
                int correct = quesNo - countforall - favoritesId.size();
                // For example, 10 questions with 2 skipped and 3 wrong give correct = 5, so 5 is
                // stored as wrong (skips included), the bar value is round(20.0) / 100.0 = 0.2
                // times ScoreCardActivity.barScale, and the percentage is round(50.0) = 50.
                FavoritesManager.getInstance().saveQuizResult(new SimpleDateFormat("dd,MMM").format(new Date()), 0, 0, 0, quesNo - correct, correct,
                        quesNo, Math.round(correct * 4.0) / 100.0 * ScoreCardActivity.barScale, Math.round(correct * 100.0 / quesNo), 0);
                Intent intent = new Intent(FeatureQuizActivity.this,
                        ScoreCardActivity.class);
                intent.putExtra("number_of_qus", quesNo);
                intent.putExtra("skipped", countforall);
                // playagain is copied from this activity's own intent, with a default of 0.
                intent.putExtra("playagain", getIntent().getIntExtra("playagain", 0));
                intent.putExtra("quizName", quizName);
                intent.putExtra("quizType", getString(R.string.knockout));
                intent.putIntegerArrayListExtra("quizwordsid", quizwordsid);
                intent.putIntegerArrayListExtra("favoritesId", favoritesId);
                intent.putStringArrayListExtra("selCatNames", selCatNames);
                intent.putExtra("sound", soundOn);
                finish();
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        FeatureQuizActivity.this);
                // Not cancelable, so the user has to choose one of the two buttons.
                builder.setCancelable(false);
                TextView textTV = new TextView(FeatureQuizActivity.this);
                textTV.setText(R.string.kHeadInstruction);
                textTV.setBackgroundColor(getResources().getColor(
                        R.color.headerColor));
                textTV.setPadding(10, 10, 10, 10);
                textTV.setGravity(Gravity.CENTER);
                textTV.setTextColor(Color.WHITE);
                textTV.setTextSize(20);
                builder.setCustomTitle(textTV);
                builder.setMessage(R.string.kContentNoAttempted);
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Play Again",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Restarts the same quiz with the same words, count, categories
                                // and sound setting, then closes this instance.
                                Intent intent = new Intent(FeatureQuizActivity.this, FeatureQuizActivity.class);
                                intent.putIntegerArrayListExtra("quizwordsid", quizwordsid);
                                intent.putExtra("quizName", quizName);
                                intent.putExtra("number_of_qus", quesNo);
                                intent.putStringArrayListExtra("selCatNames", selCatNames);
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


                AlertDialog adialog = builder.show();

                // Clearing the transformation method drops any text transformation the theme
                // applies, such as all caps, so the labels show as written.
                Button buttonPositive = (Button) adialog.findViewById(android.R.id.button1);
                buttonPositive.setTransformationMethod(null);

                Button buttonNegative = (Button) adialog.findViewById(android.R.id.button2);
                buttonNegative.setTransformationMethod(null);

                // The message view is looked up only after show, once the dialog's views exist.
                TextView textView = (TextView) adialog.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);
                adialog.show();


            }
        } else if (number < -1) {
            // Reached only when number has gone below -1; it just stops the timer.
            quizTimer.cancel();

        } else {
            // The options were disabled by the previous answer, skip or timeout; scrolling to the
            // top resets any long option text that had been scrolled.
            for (int i = 0; i < 4; i++) {
                optionText[i].setEnabled(true);
                optionText[i].scrollTo(0, 0);
            }

            binding.skipButton.setEnabled(true);
            showQuestion();
        }

    }

    /**
     * Displays the new set of question with four options to the user.
     */
    private void showQuestion() {
        Collections.shuffle(typoId);
        // Converts the count-down index to a 1-based position: with quesNo 10, number 9 shows 1
        // and number 0 shows 10.
        questionNumber = quesNo - number;
        binding.quesNo.setText(Integer.toString(questionNumber));


        // Next unread position in the shuffled typoId pool for this question.
        int typoBuff = 0;

        // Background color
        for (int i = 0; i < options.length; i++) {
            // Clears the green and red marks left from the previous question.
            optionText[i].setBackgroundResource(R.color.greydark);

        }

        correctAnswer = random.nextInt(4);

        String ans = DataRepository.getInstance().getWordName(quizwordsid.get(number));
        binding.quizQuestion.scrollTo(0, 0);
        binding.quizQuestion.setText(DataRepository.getInstance().getWordDescription(quizwordsid.get(number)));
        // Wrong slots take pool entries in order, stepping over an entry equal to the current word
        // id. For example, with correctAnswer 2, word id 12 and pool [7, 12, 5, 9]: slot 0 gets 7,
        // slot 1 skips 12 and gets 5, slot 2 gets the answer, and slot 3 gets 9. With at most one
        // such match, the reads stay within the first four entries.
        for (int i = 0; i < 4; i++) {
            if (i == correctAnswer) {
                optionText[i].setText(ans);// set correct answer text
            } else if (typoId.get(typoBuff).equals(quizwordsid.get(number))) {
                optionText[i].setText(DataRepository.getInstance().getWordName(typoId
                        .get(typoBuff + 1)));
                typoBuff += 2;
            } else {

                optionText[i].setText(DataRepository.getInstance().getWordName(typoId
                        .get(typoBuff)));
                typoBuff++;
            }
        }

        // Fresh countdown and timer for this question; the previous timer was cancelled by
        // whatever ended that question.
        timer = 30;
        quizTimer = new Timer();
        // The first tick runs 500 ms after this call, then one per second; the task runs on the
        // timer's thread, so each tick is posted to the UI thread, and ticks are dropped while
        // paused.
        quizTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (!flagTrue) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            onTimerTick();
                        }
                    });
                }
            }

        }, 500, 1000);

    }

    /**
     * Updates timer view and calls next question after a short delay
     */
    private void onTimerTick() {

        // Timeout: after ticks showing 30 down to 1, the tick that finds timer at 0 ends the
        // question, about 30.5 seconds after it appeared if never paused.
        if (timer <= 0) {
            timer = 0;
            binding.skipButton.setEnabled(false);
            for (int i = 0; i < optionText.length; i++) {
                optionText[i].setEnabled(false);

            }

            optionText[correctAnswer]
                    .setBackgroundResource(R.color.green);
            // An unanswered question counts like a wrong answer: its id goes to favoritesId and
            // the correct option is shown in green.
            favoritesId.add(quizwordsid.get(number));
            quizTimer.cancel();
            number--;
            // The 500 ms delay keeps the result colors visible before the next question replaces
            // them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    loadNextQuestion();
                }
            }, 500);
        } else {
            binding.timer.setText("" + timer);
            timer--;
        }

        // The option and skip listeners are attached again on every tick; they read only fields,
        // so each acts on whichever question is current.
        optionText[0]
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View arg0) {
                        binding.skipButton.setEnabled(false);
                        for (int i = 0; i < optionText.length; i++) {
                            optionText[i].setEnabled(false);
                        }
                        // Cancelling stops further ticks for this question once an option is
                        // chosen.
                        quizTimer.cancel();
                        // Wrong choice: the chosen slot turns red, the correct one green, and the
                        // word id joins favoritesId, which the scoring counts as wrong.
                        if (correctAnswer != 0) {
                            optionText[correctAnswer]
                                    .setBackgroundResource(R.color.green);
                            optionText[0]
                                    .setBackgroundResource(R.color.red);
                            if (soundOn) {
                                soundhelper.play(R.raw.wrong);
                            }
                            favoritesId.add(quizwordsid.get(number));
                            number--;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    loadNextQuestion();
                                }
                            }, 500);

                        } else {
                            // Right choice: only the correct slot is marked and nothing is
                            // recorded, since the score derives correct answers from the totals.
                            optionText[correctAnswer]
                                    .setBackgroundResource(R.color.green);
                            if (soundOn) {
                                soundhelper.play(R.raw.right);
                            }
                            number--;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNextQuestion();
                                }
                            }, 500);

                        }
                    }
                });

        optionText[1]
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View arg0) {
                        binding.skipButton.setEnabled(false);
                        for (int i = 0; i < optionText.length; i++) {
                            optionText[i].setEnabled(false);
                        }
                        quizTimer.cancel();
                        // Same handling as slot 0, applied to slot 1.
                        if (correctAnswer != 1) {
                            optionText[correctAnswer]
                                    .setBackgroundResource(R.color.green);
                            optionText[1]
                                    .setBackgroundResource(R.color.red);
                            if (soundOn) {
                                soundhelper.play(R.raw.wrong);
                            }
                            favoritesId.add(quizwordsid.get(number));
                            number--;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    loadNextQuestion();
                                }
                            }, 500);

                        } else {

                            optionText[correctAnswer]
                                    .setBackgroundResource(R.color.green);
                            if (soundOn) {
                                soundhelper.play(R.raw.right);
                            }
                            number--;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNextQuestion();
                                }
                            }, 500);

                        }
                    }
                });

        optionText[2]
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View arg0) {
                        binding.skipButton.setEnabled(false);
                        for (int i = 0; i < optionText.length; i++) {
                            optionText[i].setEnabled(false);
                        }
                        quizTimer.cancel();
                        // Same handling as slot 0, applied to slot 2.
                        if (correctAnswer != 2) {
                            optionText[correctAnswer]
                                    .setBackgroundResource(R.color.green);
                            optionText[2]
                                    .setBackgroundResource(R.color.red);
                            if (soundOn) {
                                soundhelper.play(R.raw.wrong);
                            }
                            favoritesId.add(quizwordsid.get(number));
                            number--;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    loadNextQuestion();
                                }
                            }, 500);


                        } else {

                            optionText[correctAnswer]
                                    .setBackgroundResource(R.color.green);
                            if (soundOn) {
                                soundhelper.play(R.raw.right);
                            }
                            number--;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNextQuestion();
                                }
                            }, 500);

                        }
                    }
                });

        optionText[3].setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                binding.skipButton.setEnabled(false);
                for (int i = 0; i < optionText.length; i++) {
                    optionText[i].setEnabled(false);
                }
                quizTimer.cancel();
                // Same handling as slot 0, applied to slot 3.
                if (correctAnswer != 3) {
                    optionText[correctAnswer]
                            .setBackgroundResource(R.color.green);
                    optionText[3]
                            .setBackgroundResource(R.color.red);
                    if (soundOn) {
                        soundhelper.play(R.raw.wrong);
                    }
                    favoritesId.add(quizwordsid.get(number));
                    number--;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            loadNextQuestion();
                        }
                    }, 500);


                } else {

                    optionText[correctAnswer]
                            .setBackgroundResource(R.color.green);
                    if (soundOn) {
                        soundhelper.play(R.raw.right);
                    }
                    number--;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextQuestion();
                        }
                    }, 500);
                }

            }
        });

        binding.skipButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                binding.skipButton.setEnabled(false);
                // Skips are counted here but not added to favoritesId, so loadNextQuestion
                // subtracts them separately; if every question is skipped, no result is saved.
                countforall++;

                for (int i = 0; i < optionText.length; i++) {
                    optionText[i].setEnabled(false);

                }
                quizTimer.cancel();
                number--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        quizTimer.cancel();
                        loadNextQuestion();
                    }
                }, 500);

            }
        });

    }

    /**
     * Enables user controls
     */
    void clear() {
        // Re-enables every control that disableControls turns off; called when the quiz is resumed
        // by button or back.
        for (int i = 0; i < optionText.length; i++) {
            optionText[i].setEnabled(true);

        }
        binding.skipButton.setEnabled(true);
        binding.soundButton.setEnabled(true);

        binding.pauseButton.setEnabled(true);

    }

    /**
     * Disables user controls
     */
    void disableControls() {

        // Disables options, skip, sound and pause while the quiz is paused; clear undoes this.
        for (int i = 0; i < optionText.length; i++) {
            optionText[i].setEnabled(false);
        }
        binding.skipButton.setEnabled(false);
        binding.soundButton.setEnabled(false);
        binding.pauseButton.setEnabled(false);


    }


}
