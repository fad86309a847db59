/*
 * Lets the user pick categories, a question count, an answer type and a quiz type, then loads
 * matching word ids in the background and opens the quiz screen for that type. onCreate builds the
 * lists and listeners, ends by selecting every category, and onResume offers the quiz-type dialog.
 * The start button runs QuizLoadTask, which fills quizWordIds; its onPostExecute either starts at
 * once, asks before starting with fewer words, or reports that none were found. Starting passes
 * through startQuizAfterAd, which may show an interstitial first and defer the launch to
 * onAdClosed. selectedQuizType, selectedAnswerType, selectedCategoryNames, quizWordIds and
 * questionCount are shared fields read at every one of these steps.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.adapter.CategoryAdapter;
import com.seltavik.ld.dict.adapter.QuizTypeAdapter;
import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.activity.FeatureQuizActivity;
import com.seltavik.ld.dict.activity.FillTheBlankMultipleAttemptsQuizActivity;
import com.seltavik.ld.dict.activity.GuessTheTermMultipleAttemptsQuizActivity;
import com.seltavik.ld.dict.activity.GuessTheTermQuiz;
import com.seltavik.ld.dict.activity.IdentifyNameFromImageQuizActivity;
import com.seltavik.ld.dict.activity.OddOneOutQuizActivity;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.viewmodel.BasicViewModel;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.binding.ActivitySelectCategoryForQuizBinding;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCategoryForQuizActivity extends DrawerAdActivity implements AdCloseListener {
    private ActivitySelectCategoryForQuizBinding binding;
    private ArrayList<ChoiceItem> categories;
    private ArrayList<String> quizTypes;
    /**
     * Written by QuizLoadTask on its background thread, then read on the main thread by
     * onPostExecute and by startQuiz, which passes the list to the quiz screen.
     */
    private ArrayList<Integer> quizWordIds;
    private QuizLoadTask quizLoadTask = null;
    /**
     * questionCount starts at 5 and then follows the seek bar; lastQuestionCount keeps the count
     * handed to startQuizAfterAd so onAdClosed can start the quiz with it after an ad.
     */
    private int questionCount = 5, lastQuestionCount;
    private ProgressDialog progressDialog5;
    private String selectedQuizType = null, selectedAnswerType = null;
    private CategoryAdapter categoryAdapter;
    /**
     * allCategoriesSelected mirrors the select-all tick. quizTypeDialogShown is true only while
     * the quiz-type dialog is open, so onResume does not open a second one; it turns false on
     * cancel or on a pick, so the dialog is offered again on the next resume.
     */
    private boolean allCategoriesSelected = false, quizTypeDialogShown = false;
    private AlertDialog quizTypeDialog;
    private ArrayList<String> answerTypes;
    /**
     * Rebuilt from the ticked categories on each start click, except on the "Nutrition knowledge"
     * path, which keeps whatever list the last click left.
     */
    ArrayList<String> selectedCategoryNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clear();
        setupViews();
    }

    private void setupViews() {
        BasicViewModel vm=ViewModelProviders.of(this).get(BasicViewModel.class);
        binding=DataBindingUtil.setContentView(SelectCategoryForQuizActivity.this, R.layout.activity_select_category_for_quiz);
        setupDrawer(getString(R.string.select_quiz_categories_text), null, null, true);
        flagTrue = false;
        binding.headerText.setTextColor(getResources().getColor(R.color.textColor));
        binding.headerText.setTypeface(binding.headerText.getTypeface(), Typeface.BOLD);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        // Removes only the first category labelled "quotes", ignoring case; the break right after
        // the remove means the shifted indexes are never walked.
        categories = DataRepository.getInstance().getCategories();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getLabel().equalsIgnoreCase("quotes")) {
                categories.remove(i);
                break;
            }
        }

        quizTypes = FavoritesManager.getInstance().getQuizTypes();
        answerTypes = new ArrayList<>();
        answerTypes.add(getString(R.string.multiple_answer));
        answerTypes.add(getString(R.string.knockout));
        // Defaults to the first quiz type and to multiple answer; quizTypes must hold at least one
        // entry or get(0) throws.
        selectedQuizType = quizTypes.get(0);
        selectedAnswerType = answerTypes.get(0);
        categoryAdapter = new CategoryAdapter(this, categories, false);
        binding.categoryList.setAdapter(categoryAdapter);
        // A negative stored index means no count was saved, so the default of 5 stays; otherwise
        // the saved count drives both the label and the seek bar.
        if (AppPrefs.getQuestionIndex(this) < 0) {
            binding.questionCountText.setText(" " + questionCount);
            binding.questionCountSeekBar.setProgress(questionCount);
        } else {
            questionCount = AppPrefs.getQuestionIndex(this);
            binding.questionCountText.setText(" " + questionCount);
            binding.questionCountSeekBar.setProgress(questionCount);
        }

        binding.answerTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only the two known radio ids change the answer type; any other id leaves the
                // previous value.
                switch (id) {
                    case R.id.radioMultiple: {
                        selectedAnswerType = getString(R.string.multiple_answer);
                        break;
                    }

                    case R.id.radioKnockout: {
                        selectedAnswerType = getString(R.string.knockout);
                        break;
                    }
                }
            }
        });

        binding.selectAllLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleSelectAll();
            }
        });

        binding.categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping a row flips that category and first clears the select-all tick, then
            // restores the tick only if every category ends up selected. Example: with three
            // categories of which two are ticked, tapping the third makes all three selected, so
            // the tick comes back.
            public void onItemClick(AdapterView<?> l, View view, int position, long id) {
                ChoiceItem choiceItem = categories.get(position);
                allCategoriesSelected = false;
                binding.selectAllCheck.setBackgroundResource(R.drawable.select_untick);
                if (choiceItem.getSelected()) {
                    choiceItem.setSelected(false);
                } else {
                    choiceItem.setSelected(true);
                }

                // Starts true and only ever turns false, once an unselected item is met; with an
                // empty list it stays true.
                Boolean isAllCategoriesSelected = true;
                for (int i = 0; i < categories.size(); i++) {
                    ChoiceItem choice = categories.get(i);
                    if (!choice.getSelected()) {
                        isAllCategoriesSelected = choice.getSelected();
                    }
                }

                if (isAllCategoriesSelected) {
                    allCategoriesSelected = true;
                    binding.selectAllCheck.setBackgroundResource(R.drawable.select_tick);
                }
                categoryAdapter.refresh();
            }
        });

        binding.questionCountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A count of 0 hides the start button, so a quiz cannot be started from it with no
                // questions.
                questionCount = progress;
                if (questionCount == 0) {
                    binding.startQuizButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.startQuizButton.setVisibility(View.VISIBLE);
                }
                binding.questionCountText.setText(" " + questionCount);
            }
        });

        binding.startQuizButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disables the button for 1200 ms so quick repeated taps do not start several
                // loads at once.
                binding.startQuizButton.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.startQuizButton.setEnabled(true);
                    }
                }, 1200);
                // This type, matched by a literal string, skips the category check and loads
                // straight away.
                if (selectedQuizType.equalsIgnoreCase("Nutrition knowledge")) {
                    quizLoadTask = new QuizLoadTask();
                    quizLoadTask.execute();
                } else {
                    selectedCategoryNames = new ArrayList<>();
                    for (int i = 0; i < categories.size(); i++) {
                        ChoiceItem choiceItem = categories.get(i);
                        if (choiceItem.getSelected()) {
                            selectedCategoryNames.add(choiceItem.getLabel().trim());
                        }
                    }
                    // At least one category must be ticked; otherwise a centred toast asks for one
                    // and nothing loads.
                    if (selectedCategoryNames.size() > 0) {

                        // Logs one analytics event per selected category, each carrying the quiz
                        // type.
                        for (int i = 0; i < selectedCategoryNames.size(); i++) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("Quiz Category", selectedCategoryNames.get(i));
                            AppHelper.getInstance(SelectCategoryForQuizActivity.this).logSelectContent("Selected Quiz Categories", selectedQuizType);
                        }

                        quizLoadTask = new QuizLoadTask();
                        quizLoadTask.execute();
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_category), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

            }
        });

        // allCategoriesSelected starts false, so this first toggle selects every category and
        // shows the tick.
        toggleSelectAll();

    }

    private void clear() {
    }

    /**
     * Runs the word-id query off the main thread, with a progress dialog shown from onPreExecute
     * to onPostExecute.
     */
    private class QuizLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... v) {
            // Only fill-in-the-blank uses its own query. The other listed types share
            // getQuizWordIds. Any other type leaves quizWordIds unchanged, so it may still be null
            // or hold ids from an earlier load.
            if (selectedQuizType.equalsIgnoreCase(getString(R.string.fill_in_the_blank_quiz))) {
                quizWordIds = DataRepository.getInstance().getFillInTheBlankQuizWordIds(selectedCategoryNames, questionCount);
            } else if (selectedQuizType.equalsIgnoreCase(getString(R.string.guess_the_term))) {
                quizWordIds = DataRepository.getInstance().getQuizWordIds(selectedCategoryNames, questionCount);
            } else if (selectedQuizType.equalsIgnoreCase(getString(R.string.identify_the_name_from_image_quiz))) {
                quizWordIds = DataRepository.getInstance().getQuizWordIds(selectedCategoryNames, questionCount);
            } else if (selectedQuizType.equalsIgnoreCase(getString(R.string.identify_the_image_from_name_quiz))) {
                quizWordIds = DataRepository.getInstance().getQuizWordIds(selectedCategoryNames, questionCount);
            } else if (selectedQuizType.equalsIgnoreCase("Choose the right answer") || selectedQuizType.equalsIgnoreCase(getString(R.string.feature_quiz))) {
                quizWordIds = DataRepository.getInstance().getQuizWordIds(selectedCategoryNames, questionCount);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // The dialog closes on back but not on an outside touch; cancelling it cancels the
            // task with interruption, and a cancelled AsyncTask calls onCancelled instead of
            // onPostExecute, so no quiz starts.
            progressDialog5 = ProgressDialog.show(SelectCategoryForQuizActivity.this, null, getText(R.string.fetchData), true);
            progressDialog5.setCancelable(true);
            progressDialog5.setCanceledOnTouchOutside(false);
            progressDialog5.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    quizLoadTask.cancel(true);
                }
            });
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void v) {
            progressDialog5.dismiss();
            // Three outcomes: no ids shows a toast, fewer ids than requested asks the user, and
            // enough ids starts with the requested count. Example: 10 requested and 6 found shows
            // the dialog, and Yes starts a 6-question quiz.
            if (quizWordIds.size() > 0) {
                if (quizWordIds.size() < questionCount) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectCategoryForQuizActivity.this);
                    builder.setCancelable(false);
                    TextView tvOops = new TextView(SelectCategoryForQuizActivity.this);
                    tvOops.setText(R.string.kHeadOops);
                    tvOops.setBackgroundColor(getResources().getColor(R.color.headerColor));
                    tvOops.setPadding(10, 10, 10, 10);
                    tvOops.setGravity(Gravity.CENTER);
                    tvOops.setTextColor(Color.WHITE);
                    tvOops.setTextSize(20);
                    builder.setCustomTitle(tvOops);
                    builder.setMessage(R.string.kContentNotEnoughWords);
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    startQuizAfterAd(quizWordIds.size());
                                }
                            });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.show();
                    // The buttons and message view exist only after show(); a null transformation
                    // method keeps the button labels in their own casing instead of the theme's
                    // all caps.
                    Button btnPositive = (Button) alert.findViewById(android.R.id.button1);
                    btnPositive.setTransformationMethod(null);
                    Button btnNegative = (Button) alert.findViewById(android.R.id.button2);
                    btnNegative.setTransformationMethod(null);
                    TextView msg = (TextView) alert.findViewById(android.R.id.message);
                    msg.setGravity(Gravity.CENTER);
                    alert.show();
                } else {
                    startQuizAfterAd(questionCount);
                }
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.category_not_enough_words), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * With only one quiz type no dialog appears and the default chosen in setupViews is used.
     */
    private void showQuizTypeDialog() {
        if (quizTypes.size() > 1) {
            quizTypeDialogShown = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    quizTypeDialogShown = false;
                }
            });
            TextView tvHead = new TextView(this);
            tvHead.setText(R.string.select_quiz_type);
            tvHead.setPadding(10, 10, 10, 10);
            tvHead.setGravity(Gravity.CENTER);
            tvHead.setBackgroundColor(getResources().getColor(R.color.headerColor));
            tvHead.setTextColor(Color.WHITE);
            tvHead.setTextSize(20);
            builder.setCustomTitle(tvHead);
            // The adapter gets the current selection along with the list; picking a row replaces
            // selectedQuizType and clears the shown flag before dismissing.
            QuizTypeAdapter adapter = new QuizTypeAdapter(this, quizTypes, selectedQuizType);
            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    String quizType = quizTypes.get(item);
                    selectedQuizType = quizType;
                    quizTypeDialogShown = false;
                    dialog.dismiss();
                }
            });
            quizTypeDialog = builder.create();
            quizTypeDialog.show();
        }
    }

    /**
     * Flips allCategoriesSelected, applies it to every category, then sets the tick icon to match.
     */
    private void toggleSelectAll() {
        if (allCategoriesSelected) {
            allCategoriesSelected = false;
            selectAllCategories(allCategoriesSelected);

        } else {
            allCategoriesSelected = true;
            selectAllCategories(allCategoriesSelected);
        }

        if (allCategoriesSelected) {
            binding.selectAllCheck.setBackgroundResource(R.drawable.select_tick);
        } else {
            binding.selectAllCheck.setBackgroundResource(R.drawable.select_untick);
        }
    }

    private void selectAllCategories(boolean allCategoriesSelected) {

        for (int i = 0; i < categories.size(); i++) {
            ChoiceItem categoryItem = categories.get(i);
            categoryItem.setSelected(allCategoriesSelected);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        // Analytics errors are only printed, so they cannot stop the lifecycle call below from
        // running.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logSelectContent("Select Quiz Cat Page", selectedQuizType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackScreen("Select Quiz Cat Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the quiz-type dialog on every resume, such as on returning from a quiz, unless
        // it is already showing.
        if (!quizTypeDialogShown) {
            showQuizTypeDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running load and closes its progress dialog so neither outlives the activity.
        if (quizLoadTask != null) {
            quizLoadTask.cancel(true);
        }
        if (progressDialog5 != null && progressDialog5.isShowing()) {
            progressDialog5.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A stored counter rises by one on each start. For non-premium users, once it reaches 3 and an
     * interstitial is actually shown, it resets to 0 and the quiz waits for onAdClosed. Otherwise
     * the quiz starts at once and the counter keeps rising. Example: a stored 2 becomes 3, so an
     * ad is tried; showInterstitialAd runs only when the first two checks pass.
     */
    private void startQuizAfterAd(int questionCount) {
        this.lastQuestionCount = questionCount;
        int count = AppPrefs.getQuizInterstitialCounter(SelectCategoryForQuizActivity.this);
        AppPrefs.setQuizInterstitialCounter(this, ++count);

        if (!AppPrefs.isPremium(SelectCategoryForQuizActivity.this) && AppPrefs.getQuizInterstitialCounter(SelectCategoryForQuizActivity.this) >= 3 && showInterstitialAd(SelectCategoryForQuizActivity.this)) {
            AppPrefs.setQuizInterstitialCounter(this, 0);
        } else {
            startQuiz(questionCount);
        }
    }

    /**
     * Chooses the quiz screen from selectedQuizType and passes the word ids, count, quiz name,
     * answer type and selected category names as extras under fixed keys.
     */
    public void startQuiz(int questionCount) {
        if (selectedQuizType.equalsIgnoreCase(getString(R.string.fill_in_the_blank_quiz))) {
            Intent intent = new Intent(SelectCategoryForQuizActivity.this, FillTheBlankMultipleAttemptsQuizActivity.class);
            intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
            intent.putExtra("number_of_qus", questionCount);
            intent.putExtra("quizName", selectedQuizType);
            intent.putExtra("quizType", selectedAnswerType);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
        } else if (selectedQuizType.equalsIgnoreCase(getString(R.string.guess_the_term))) {
            Intent intent;
            // Guess-the-term is the only type whose screen depends on the answer type: knockout
            // opens GuessTheTermQuiz, anything else opens the multiple-attempts screen.
            if (selectedAnswerType.equalsIgnoreCase(getString(R.string.knockout))) {
                intent = new Intent(SelectCategoryForQuizActivity.this, GuessTheTermQuiz.class);
            } else {
                intent = new Intent(SelectCategoryForQuizActivity.this, GuessTheTermMultipleAttemptsQuizActivity.class);
            }
            intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
            intent.putExtra("number_of_qus", questionCount);
            intent.putExtra("quizName", selectedQuizType);
            intent.putExtra("quizType", selectedAnswerType);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
        } else if (selectedQuizType.equalsIgnoreCase(getString(R.string.identify_the_name_from_image_quiz))) {
            // Both image-based quizzes need a connection. If checkNetworkAndNotify returns false, no
            // quiz is opened.
            if (AppHelper.checkNetworkAndNotify(this, true, null)) {
                Intent intent = new Intent(SelectCategoryForQuizActivity.this, IdentifyNameFromImageQuizActivity.class);
                intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
                intent.putExtra("number_of_qus", questionCount);
                intent.putExtra("quizName", selectedQuizType);
                intent.putExtra("quizType", selectedAnswerType);
                intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
                startActivity(intent);
            }
        } else if (selectedQuizType.equalsIgnoreCase(getString(R.string.identify_the_image_from_name_quiz))) {
            // This type opens OddOneOutQuizActivity after the same network check.
            if (AppHelper.checkNetworkAndNotify(this, true, null)) {
                Intent intent = new Intent(SelectCategoryForQuizActivity.this, OddOneOutQuizActivity.class);
                intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
                intent.putExtra("number_of_qus", questionCount);
                intent.putExtra("quizName", selectedQuizType);
                intent.putExtra("quizType", selectedAnswerType);
                intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
                startActivity(intent);
            }
        }else if (selectedQuizType.equalsIgnoreCase(getString(R.string.feature_quiz))) {
            Intent intent = new Intent(SelectCategoryForQuizActivity.this, FeatureQuizActivity.class);
            intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
            intent.putExtra("number_of_qus", questionCount);
            intent.putExtra("quizName", selectedQuizType);
            intent.putStringArrayListExtra("selCatNames", selectedCategoryNames);
            startActivity(intent);
        }
    }

    @Override
    public void onAdClosed(boolean isLoaded) {
        // Starts the quiz with the saved count only when the callback reports true; false starts
        // nothing.
        if (isLoaded) {
            startQuiz(lastQuestionCount);
        }
    }
}
