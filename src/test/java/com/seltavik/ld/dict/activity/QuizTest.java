/*
 * Plays each quiz type end to end under Robolectric against the bundled word database. A test
 * builds a quiz intent by hand with quiz() or takes the one the setup screen starts, answers
 * through the four option views, then advances the main looper until the quiz starts the score
 * card. That intent is rebuilt into a ScoreCardActivity. The right answer is found by matching the
 * question text against each word's description from DataRepository, and results are read back
 * from the attempts FavoritesManager records. AsyncTasks run inline, except where
 * identifyTheNameShowsEachWordsImage collects them for a while.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategories;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.QuizAttempt;
import com.seltavik.ld.dict.palaeontology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The quiz jobs, each played from the intent its starter builds to the score card. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Passed as selCatNames in every hand-built intent; later tests check that a replay keeps it.
     */
    private static final ArrayList<String> CATEGORIES = new ArrayList<>(Arrays.asList("Dinosaurs", "Fossils"));
    private Context context;
    private DataRepository repository;

    @Before
    public void openDatabase() throws Exception {
        context = AppStart.afterSplash();
        repository = DataRepository.getInstance();
        // Runs each AsyncTask inline at submission, so loads finish inside the call that started
        // them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle(long millis) {
        // Advances the main looper clock, firing posts that fall due in that time; the tests idle
        // 500 ms after an answer before reading on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent quiz(Class<?> quizClass, int nameId, int typeId, Integer... ids) {
        Intent intent = new Intent(context, quizClass);
        // Word ids in play order; number_of_qus equals their count, so the quiz ends after the
        // last id.
        intent.putIntegerArrayListExtra("quizwordsid", new ArrayList<>(Arrays.asList(ids)));
        intent.putExtra("number_of_qus", ids.length);
        intent.putExtra("quizName", context.getString(nameId));
        intent.putExtra("quizType", context.getString(typeId));
        intent.putStringArrayListExtra("selCatNames", CATEGORIES);
        return intent;
    }

    private static View[] options(Activity quiz) {
        // Options in screen order, one to four; pick and the image tests scan them in this order.
        return new View[]{quiz.findViewById(R.id.Option_one), quiz.findViewById(R.id.Option_two),
                quiz.findViewById(R.id.Option_three), quiz.findViewById(R.id.Option_four)};
    }

    /** The answer listeners are set by the question timer's first tick, which runs on real time. */
    private static void awaitFirstTick(Activity quiz) throws InterruptedException {
        // Waits until the first option has a click listener, since a tap before that tick finds no
        // listener and does nothing.
        AppStart.idleUntil(() -> options(quiz)[0].hasOnClickListeners());
    }

    /** The quiz word whose description the text shows, blanked or not. */
    private int wordShown(String text, ArrayList<Integer> ids) {
        for (int id : ids) {
            // Matches on the last 12 characters of each description, which stay visible when a
            // fill-the-blank question hides the word; every description must have at least 12
            // characters or substring throws.
            String description = repository.getWordDescription(id);
            if (text.contains(description.substring(description.length() - 12))) {
                return id;
            }
        }
        throw new AssertionError(text);
    }

    /** Taps the option showing (or, when right is false, the first one not showing) the answer. */
    private static void pick(Activity quiz, String answer, boolean right) {
        for (View option : options(quiz)) {
            // With right true this taps the first enabled option equal to the answer, with false
            // the first enabled one that differs; disabled options are skipped, and an
            // AssertionError carries the answer when none fits.
            if (option.isEnabled() && ((TextView) option).getText().toString().equals(answer) == right) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError(answer);
    }

    private String question(Activity quiz) {
        return ((TextView) quiz.findViewById(R.id.quiz_question)).getText().toString();
    }

    private static QuizAttempt lastAttempt(int type) {
        // In these tests type 0 holds the single-try quizzes and type 1 the three-chance ones.
        ArrayList<QuizAttempt> attempts = FavoritesManager.getInstance().getAttempts(type);
        // Throws if that type has no attempts yet.
        return attempts.get(attempts.size() - 1);
    }

    private static ScoreCardActivity scoreCard(Intent intent) {
        return Robolectric.buildActivity(ScoreCardActivity.class, intent).setup().get();
    }

    /** The first shown view whose text is the given one. */
    private static View find(View view, String text) {
        // Depth-first in child order, checking each view before its children.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    private static String imageShown(ImageView view) {
        // The path comes from the shadow bitmap; the cast fails if the view shows anything but a
        // BitmapDrawable.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    @Test
    public void setupStartsTheChosenQuizWithItsExtrasAndOffersFewerQuestions() {
        SelectCategoryForQuizActivity setup = Robolectric.buildActivity(SelectCategoryForQuizActivity.class).setup().get();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Five quiz types are offered; item 1 is Guess the term, as the started class confirms.
        assertEquals(5, types.getListView().getAdapter().getCount());
        shadowOf(types).clickOnItem(1);
        ListView categories = setup.findViewById(R.id.quizcategorylistview);
        assertEquals(2, categories.getAdapter().getCount());

        // The first select-all tap leaves nothing ticked, so the start button only toasts; the
        // second ticks both categories.
        setup.findViewById(R.id.select_all).performClick();
        setup.findViewById(R.id.seekbarbutton).performClick();
        assertEquals(context.getString(R.string.select_category), ShadowToast.getTextOfLatestToast());
        setup.findViewById(R.id.select_all).performClick();
        setup.findViewById(R.id.radioKnockout).performClick();
        setup.findViewById(R.id.seekbarbutton).performClick();
        idle(0);
        Intent started = shadowOf(setup).getNextStartedActivity();
        assertEquals(GuessTheTermQuiz.class.getName(), started.getComponent().getClassName());
        // Default round of five words.
        assertEquals(5, started.getIntegerArrayListExtra("quizwordsid").size());
        assertEquals(5, started.getIntExtra("number_of_qus", 0));
        assertEquals("Guess the term", started.getStringExtra("quizName"));
        assertEquals("Knockout", started.getStringExtra("quizType"));
        assertEquals(CATEGORIES, started.getStringArrayListExtra("selCatNames"));

        idle(1200);
        ((SeekBar) setup.findViewById(R.id.quizseekbar)).setProgress(20);
        setup.findViewById(R.id.seekbarbutton).performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(16, shadowOf(setup).getNextStartedActivity().getIntExtra("number_of_qus", 0));
    }

    @Test
    public void knockoutGuessTheTermScoresTheRoundedShareOfRightAnswers() throws Exception {
        long started = System.currentTimeMillis();
        GuessTheTermQuiz quiz = Robolectric.buildActivity(GuessTheTermQuiz.class,
                quiz(GuessTheTermQuiz.class, R.string.guess_the_term, R.string.knockout, 1, 2, 3, 4, 5, 9, 10)).setup().get();
        ArrayList<Integer> ids = quiz.getIntent().getIntegerArrayListExtra("quizwordsid");
        awaitFirstTick(quiz);
        // The countdown starts at 40 and loses a second a tick; a slow machine may run more ticks by now.
        int shown = Integer.parseInt(((TextView) quiz.findViewById(R.id.timer)).getText().toString());
        // Example: 2.4 s since the start gives 2 by integer division, so any shown value from 38
        // to 40 passes.
        assertTrue(shown <= 40 && shown >= 40 - (System.currentTimeMillis() - started) / 1000);
        for (int i = 0; i < 7; i++) {
            assertEquals("" + (i + 1), ((TextView) quiz.findViewById(R.id.ques_no)).getText().toString());
            // Questions 1 to 4 are answered right, 5 and 6 wrong and 7 skipped: 4 of 7 is 57.14,
            // stored as 57.
            if (i == 6) {
                quiz.findViewById(R.id.skip).performClick();
            } else {
                pick(quiz, repository.getWordName(wordShown(question(quiz), ids)), i < 4);
            }
            idle(500);
        }
        Intent card = shadowOf(quiz).getNextStartedActivity();
        assertEquals(1, card.getIntExtra("skipped", 0));
        // Three ids come back in favoritesId, as many as the two misses plus the skip.
        assertEquals(3, card.getIntegerArrayListExtra("favoritesId").size());
        QuizAttempt attempt = lastAttempt(0);
        assertEquals(4, attempt.getCorrectCount());
        assertEquals(57, attempt.getPercent(), 0);
        assertTrue(shows(scoreCard(card), "Scored 57%"));
    }

    @Test
    public void threeChancesAverageTheirPointsAndPauseStopsTheClock() throws Exception {
        GuessTheTermMultipleAttemptsQuizActivity quiz = Robolectric.buildActivity(GuessTheTermMultipleAttemptsQuizActivity.class,
                quiz(GuessTheTermMultipleAttemptsQuizActivity.class, R.string.guess_the_term, R.string.multiple_answer, 1, 9, 10)).setup().get();
        ArrayList<Integer> ids = quiz.getIntent().getIntegerArrayListExtra("quizwordsid");
        awaitFirstTick(quiz);
        TextView timer = quiz.findViewById(R.id.timer);
        // Pause shows the pause layout and freezes the countdown: after 1.2 real seconds and an
        // idle the text has not moved.
        quiz.findViewById(R.id.pause).performClick();
        idle(0);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.pauseLayout).getVisibility());
        String shown = timer.getText().toString();
        Thread.sleep(1200);
        idle(0);
        assertEquals(shown, timer.getText().toString());
        quiz.findViewById(R.id.resume).performClick();
        // Question n is answered on try n: n-1 wrong picks first, then the right one.
        for (int tries = 1; tries <= 3; tries++) {
            String answer = repository.getWordName(wordShown(question(quiz), ids));
            for (int wrong = 1; wrong < tries; wrong++) {
                pick(quiz, answer, false);
            }
            if (tries == 2) {
                // The second try shows the three-chances toast.
                assertEquals(context.getString(R.string.kyou_have_three_chances), ShadowToast.getTextOfLatestToast());
            }
            pick(quiz, answer, true);
            idle(500);
        }
        QuizAttempt attempt = lastAttempt(1);
        assertEquals(1, attempt.getFirstTryCount());
        assertEquals(1, attempt.getSecondTryCount());
        assertEquals(1, attempt.getThirdTryCount());
        // One answer on each of the three tries averages to 66.66, which the card shows as 66%.
        assertEquals(66.66, attempt.getPercent(), 0.0001);
        assertTrue(shows(scoreCard(shadowOf(quiz).getNextStartedActivity()), "Scored 66%"));
    }

    @Test
    public void fillTheBlankHidesTheWordAndEndsAKnockoutQuestionOnAMiss() throws Exception {
        FillTheBlankMultipleAttemptsQuizActivity quiz = Robolectric.buildActivity(FillTheBlankMultipleAttemptsQuizActivity.class,
                quiz(FillTheBlankMultipleAttemptsQuizActivity.class, R.string.fill_in_the_blank_quiz, R.string.knockout, 1, 9)).setup().get();
        ArrayList<Integer> ids = quiz.getIntent().getIntegerArrayListExtra("quizwordsid");
        awaitFirstTick(quiz);
        for (int i = 0; i < 2; i++) {
            String answer = repository.getWordName(wordShown(question(quiz), ids));
            // The question keeps the blank "____" and never shows the answer, in any letter case.
            assertTrue(question(quiz).contains("____"));
            assertTrue(!question(quiz).toLowerCase().contains(answer.toLowerCase()));
            // First answer right, second wrong: 1 of 2 gives 50%.
            pick(quiz, answer, i == 0);
            idle(500);
        }
        Intent card = shadowOf(quiz).getNextStartedActivity();
        assertEquals(50, lastAttempt(0).getPercent(), 0);
        assertTrue(shows(scoreCard(card), "Scored 50%"));
    }

    @Test
    public void identifyTheNameShowsEachWordsImage() throws Exception {
        ArrayList<Runnable> loads = new ArrayList<>();
        // Image loads are collected instead of run, so they are still pending when back is
        // pressed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        IdentifyNameFromImageQuizActivity quiz = Robolectric.buildActivity(IdentifyNameFromImageQuizActivity.class,
                quiz(IdentifyNameFromImageQuizActivity.class, R.string.identify_the_name_from_image_quiz, R.string.multiple_answer, 1, 9)).setup().get();
        // Back, then staying, while the first image still loads leaves the question playable
        quiz.onBackPressed();
        // The negative button stays in the quiz; the collected loads then run with inline
        // execution restored, and the question must still play.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        loads.forEach(Runnable::run);
        awaitFirstTick(quiz);
        for (int i = 0; i < 2; i++) {
            String image = imageShown((ImageView) quiz.findViewById(R.id.quiz_question_image));
            // Which of words 1 and 9 is on screen is read from the image file name; the next line
            // checks the full dbimages path.
            int id = image.endsWith("/" + repository.getImageName(1)) ? 1 : 9;
            assertTrue(image.endsWith("/dbimages/" + repository.getImageName(id)));
            pick(quiz, repository.getWordName(id), true);
            idle(350);
        }
        assertEquals(100, lastAttempt(1).getPercent(), 0);
        assertTrue(shows(scoreCard(shadowOf(quiz).getNextStartedActivity()), "Scored 100%"));
    }

    @Test
    public void identifyTheImageHidesTheWordAmongOthersAndLimitsFreeHints() throws Exception {
        Intent intent = quiz(OddOneOutQuizActivity.class, R.string.identify_the_image_from_name_quiz, R.string.knockout, 1);
        // Two rounds: with no hints used the hint names the category and leaves 9, and with 10
        // used it shows the premium message; either way the count rises by one.
        for (int hintsUsed : new int[]{0, 10}) {
            AppPrefs.setQuizHint(context, hintsUsed);
            OddOneOutQuizActivity quiz = Robolectric.buildActivity(OddOneOutQuizActivity.class, intent).setup().get();
            idle(0);
            quiz.findViewById(R.id.hint).performClick();
            String hint = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
            assertEquals(hintsUsed == 0 ? "The odd one belongs to Dinosaurs. You have 9 hints left."
                    : context.getString(R.string.kgobeprohintmessage), hint);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            assertEquals(hintsUsed + 1, AppPrefs.getQuizHint(context));
            awaitFirstTick(quiz);
            int imagesOfOthers = 0;
            // Taps the one option showing word 1's image and counts the other three.
            for (View option : options(quiz)) {
                if (imageShown((ImageView) option).endsWith("/dbimages/" + repository.getImageName(1))) {
                    option.performClick();
                } else {
                    imagesOfOthers++;
                }
            }
            assertEquals(3, imagesOfOthers);
            idle(500);
            ScoreCardActivity card = scoreCard(shadowOf(quiz).getNextStartedActivity());
            click(card, "Play again");
            // The Play again intent feeds the next round, so the second round also checks that a
            // replay keeps the category names.
            intent = shadowOf(card).getNextStartedActivity();
            assertEquals(OddOneOutQuizActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(CATEGORIES, intent.getStringArrayListExtra("selCatNames"));
        }
    }

    @Test
    public void featureQuizIsPlayedFromSetupToItsScoreCardAndAgain() throws Exception {
        SelectCategoryForQuizActivity setup = Robolectric.buildActivity(SelectCategoryForQuizActivity.class).setup().get();
        // Item 4, the fifth quiz type, starts FeatureQuizActivity with the default five words.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        setup.findViewById(R.id.seekbarbutton).performClick();
        idle(0);
        Intent intent = shadowOf(setup).getNextStartedActivity();
        FeatureQuizActivity quiz = Robolectric.buildActivity(FeatureQuizActivity.class, intent).setup().get();
        ArrayList<Integer> ids = intent.getIntegerArrayListExtra("quizwordsid");
        awaitFirstTick(quiz);
        for (int i = 0; i < 5; i++) {
            // First answer wrong, then four right: 4 of 5 is 80%.
            pick(quiz, repository.getWordName(wordShown(question(quiz), ids)), i > 0);
            idle(500);
        }
        ScoreCardActivity card = scoreCard(shadowOf(quiz).getNextStartedActivity());
        assertEquals(4, lastAttempt(0).getCorrectCount());
        assertTrue(shows(card, "Scored 80%"));
        click(card, "Play again");
        Intent again = shadowOf(card).getNextStartedActivity();
        assertEquals(FeatureQuizActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(ids, again.getIntegerArrayListExtra("quizwordsid"));
    }

    @Test
    public void scoreCardShowsGrowthAgainstThePreviousAverageOfItsModeAndItsActions() {
        FavoritesManager favorites = FavoritesManager.getInstance();
        Intent intent = quiz(ScoreCardActivity.class, R.string.guess_the_term, R.string.knockout, 1, 2);
        // A 50% type-0 result saved before the card is built makes the card show that score.
        favorites.saveQuizResult("01,Jan", 0, 0, 0, 1, 1, 2, 0.03, 50, 0);
        assertTrue(shows(scoreCard(intent), "Scored 50%"));
        favorites.saveQuizResult("02,Jan", 0, 0, 0, 0, 2, 2, 0.07, 80, 0);
        favorites.saveQuizResult("02,Jan", 1, 0, 0, 1, 1, 2, 0.4, 10, 1);
        // After an 80% type-0 result and a 10% result saved with other flags, the card shows
        // growth 15% and the newest type-0 attempt gets trend 1.
        assertTrue(shows(scoreCard(intent), "Growth 15%"));
        assertEquals(1, lastAttempt(0).getTrend());
        // A lower 20% result flips the newest type-0 trend to -1, while the growth text still
        // reads 15%.
        favorites.saveQuizResult("03,Jan", 0, 0, 0, 2, 0, 2, 0, 20, 0);
        ActivityController<ScoreCardActivity> controller = Robolectric.buildActivity(ScoreCardActivity.class, intent).setup();
        ScoreCardActivity card = controller.get();
        assertTrue(shows(card, "Growth 15%"));
        assertEquals(-1, lastAttempt(0).getTrend());

        click(card, "Premium");
        Intent premium = shadowOf(card).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("Quiz Premium", premium.getStringExtra("title"));
        // The card is paused and resumed before the next tap, and still handles the remaining
        // buttons.
        controller.pause().resume();
        click(card, "More games");
        assertEquals(MoreGameActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        click(card, "Play again");
        Intent again = shadowOf(card).getNextStartedActivity();
        assertEquals(GuessTheTermQuiz.class.getName(), again.getComponent().getClassName());
        // Play again marks the intent with playagain 1 and reuses the word ids.
        assertEquals(1, again.getIntExtra("playagain", 0));
        assertEquals(intent.getIntegerArrayListExtra("quizwordsid"), again.getIntegerArrayListExtra("quizwordsid"));
        // Five back presses end with the rate dialog on top.
        for (int back = 1; back <= 5; back++) {
            card.onBackPressed();
        }
        TextView rateTitle = ShadowDialog.getLatestDialog().findViewById(R.id.rateTitle);
        assertEquals(context.getString(R.string.rate_us), rateTitle.getText().toString());
    }

    @Test
    public void categoryPickersSaveTheTickedCategories() {
        Select_Categories picker = Robolectric.buildActivity(Select_Categories.class).setup().get();
        picker.findViewById(R.id.quizme).performClick();
        idle(0);
        assertEquals(context.getString(R.string.select_category), ShadowToast.getTextOfLatestToast());
        ListView list = picker.findViewById(R.id.quizcategorylistview);
        // Ticks the first category, Dinosaurs, which is saved when the button is pressed and shows
        // as ticked when the picker reopens.
        list.performItemClick(null, 0, 0);
        picker.findViewById(R.id.quizme).performClick();
        idle(0);
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList("Dinosaurs"), FavoritesManager.getInstance().getSelectedCategories());
        ListView restored = Robolectric.buildActivity(Select_Categories.class).setup().get().findViewById(R.id.quizcategorylistview);
        assertTrue(((ChoiceItem) restored.getAdapter().getItem(0)).getSelected());

        SelectCategories all = Robolectric.buildActivity(SelectCategories.class).setup().get();
        idle(0);
        // Tapping the Fossils row, the grandparent of its label, shows exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        ((View) find(all.getWindow().getDecorView(), "Fossils").getParent().getParent()).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        ((View) all.findViewById(R.id.chkboximg).getParent()).performClick();
        all.findViewById(R.id.quizme).performClick();
        idle(0);
        assertTrue(all.isFinishing());
        assertEquals(Arrays.asList("Dinosaurs", "Fossils", "Quotes"), FavoritesManager.getInstance().getSelectedCategories());
    }
}
