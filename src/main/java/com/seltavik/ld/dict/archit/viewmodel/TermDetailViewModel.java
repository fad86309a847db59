/*
 * Drives a term detail screen: it resolves the list of word ids and the start position from the
 * launching Intent, loads the term at that position through EntryRepo, and pushes every icon,
 * button and background change to the view through the TermsViewCallbacks. Navigation, favorites,
 * the premium gate and two text-to-speech modes (reading one term, or autoplaying through the
 * list) all work on shared state: termPosition, wordIds, the current term's termGroups and
 * descriptions, speakIndex and the speaking flag. setup must run before any click handler, because
 * it creates the context, adapter, TextToSpeech instance and word list the others use. Both speech
 * modes poll TextToSpeech every 800 ms on a Handler and feed it one group at a time through
 * speakNextTerm.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.activity.FullScreenViewActivity;
import com.seltavik.ld.dict.archit.adapter.DescriptionAdapter;
import com.seltavik.ld.dict.archit.callbacks.TermsViewCallbacks;
import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.repo.EntryRepo;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * ViewModel that works through a view callback instead of LiveData observers, so each state change
 * is a direct call on viewCallback.
 */
public class TermDetailViewModel extends AndroidViewModel {

    /**
     * Term shown at termPosition; replaced on every load and read by the speech, edit, image and
     * nutrient handlers.
     */
    public Term term;
    /**
     * LiveData from EntryRepo; only its current value is read, and it is never observed.
     */
    private androidx.lifecycle.MutableLiveData<Term> termLiveData;
    private String category;

    /**
     * Cleared by every launch source except the default one, which turns off the free-user limit
     * on the Next button.
     */
    private boolean allowPremiumPrompt = true;
    /**
     * True while either speech loop is running; the runnables read it to decide whether to go on,
     * and refreshTerm reads it to start reading a newly loaded term.
     */
    private boolean speaking = false;
    private String pageTitle;
    private String entityId;


    /**
     * Set only by the TextToSpeech init callback; both speech handlers do nothing until it is
     * true.
     */
    private boolean ttsReady = false;
    public TextToSpeech tts;

    /**
     * Index into wordIds of the term on screen; changed by Next, Previous and the autoplay loop.
     */
    private int termPosition;
    /**
     * Group titles of the current term, used in parallel with descriptions: index i of one goes
     * with index i of the other.
     */
    public ArrayList<String> termGroups;
    public ArrayList<String> descriptions;
    private Activity activity;
    private Context context;
    private DescriptionAdapter adapter;
    /**
     * Handler and runnable for single-term reading; kept as fields so a stop or reset can remove
     * the pending runnable.
     */
    private Handler playHandler;
    private Handler autoplayHandler;
    /**
     * Handler and runnable for autoplay through the whole list; removed by onStopClicked and
     * resetPlayback.
     */
    private Runnable playRunnable;
    private Runnable autoplayRunnable;
    private boolean premium;
    private BackgroundFlags backgroundState;
    private IconVisibility iconState;
    private ButtonVisibility enableState;
    public boolean showContributeIcon = true;
    /**
     * Next group of the current term to be read aloud; speakNextTerm reads it and then increments
     * it, and refreshTerm resets it to 0.
     */
    private int speakIndex;

    private TermsViewCallbacks viewCallback;

    /**
     * Word ids the screen can step through; replaced by the Intent extras, so it stays empty if
     * setup gets no Intent.
     */
    private ArrayList<Integer> wordIds = new ArrayList<>();
    /**
     * Kept so resetPlayback can check the fromWOD flag again later.
     */
    private Intent launchIntent;

    /**
     * Stores only the callback; everything that needs a Context waits for setup.
     */
    public TermDetailViewModel(Application app, TermsViewCallbacks callback) {
        super(app);
        viewCallback = callback;
    }

    /**
     * Creates the engine asynchronously; ttsReady turns true only once onInit reports a status
     * other than ERROR, and only then is US English set.
     */
    private void initTextToSpeech(){
        try {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(final int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.US);
                        ttsReady = true;
                    }
                }
            });
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The Context passed in must be an Activity, since it is cast for dialogs and window flags.
     * Order matters: extras set wordIds and termPosition before the first load, and
     * updateNavigation runs after the initial autoplay icon calls so that single-word lists end
     * with autoplay hidden.
     */
    public void setup(Intent intent, Context context, BackgroundFlags backgroundState, IconVisibility iconState, ButtonVisibility enableState){
        activity = (Activity) context;
        this.context = context;
        this.backgroundState = backgroundState;
        this.iconState = iconState;
        this.enableState = enableState;
        adapter = new DescriptionAdapter(activity);
        premium = AppPrefs.isPremium(context);
        initTextToSpeech();

        // Without an Intent, wordIds stays empty and termPosition stays 0.
        if (intent != null) {
            this.launchIntent = intent;
            readIntentExtras(intent);
        }


        // Initial autoplay state: play icon shown, pause icon hidden; updateNavigation below may
        // hide the play icon again.
        viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, false);
        viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, true);

        // refreshTerm loads the term again, so this first load only delivers the term to the
        // callback before the navigation state is set.
        loadTermDetail();
        updateNavigation();
        updatePremiumControls();
        refreshTerm();
    }

    /**
     * Loads the term at termPosition and rebuilds everything that depends on it: the nutrient
     * icon, the favorite mark and the adapter data. It also continues reading aloud when a speech
     * loop is active.
     */
    private void refreshTerm(){
        // Reading starts again from the first group of the new term.
        speakIndex = 0;
        loadTermDetail();

        // The nutrient icon is shown only when the running package matches this fixed package name
        // and the repository has nutrition data for the term.
        if(context.getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients") && DataRepository.getInstance().hasNutritionInfo(term.getId())){
            viewCallback.setIconVisible(IconVisibility.IconType.NUTRIENT_ICON, true);
        }else{
            viewCallback.setIconVisible(IconVisibility.IconType.NUTRIENT_ICON, false);
        }

        // The favorite state is looked up by word id, not by the Term object.
        if(FavoritesManager.getInstance().isFavorite(wordIds.get(termPosition))){
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.ADD_TO_FAVORITE,true);
        }else{
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.ADD_TO_FAVORITE,false);
        }

        termGroups = null;
        termGroups = term.getGroupTitles();

        descriptions = null;
        descriptions = term.getDescriptions();

        System.out.println("termGrp : " + termGroups.get(0) + " termchild:- " + descriptions.get(0) + "termImageName : - " + term.getImageName());

        // The adapter takes the same lists that speakNextTerm reads, so the highlighted row index
        // matches the group being spoken.
        adapter.setData(termGroups, descriptions);
        adapter.notifyDataSetChanged();

        // During autoplay this speaks the new term's name (1 is the value of
        // TextToSpeech.QUEUE_ADD) and queues its first group, so the autoplay loop resumes at
        // speakIndex 1.
        if (speaking) {
            tts.speak(term.getName(), 1, null);
            speakNextTerm();
        }
    }

    /**
     * termPosition must be a valid index into wordIds.
     */
    private void loadTermDetail(){
        System.out.println("get single term detail allterms : -" + wordIds.get(termPosition) + " ,termPos:= " + termPosition);
        // The value is read at once, not observed, so term holds whatever the LiveData contains
        // when getWordAt returns.
        termLiveData = EntryRepo.getInstance().getWordAt(wordIds, termPosition);
        term = new Term();
        term = termLiveData.getValue();
        viewCallback.onTermLoaded(term);
    }

    /**
     * Recomputes the Next and Previous icons, buttons and backgrounds from termPosition, the list
     * size and the premium or unlock state; stopping speech and resetting both call it to restore
     * controls.
     */
    private void updateNavigation(){
        if (wordIds.size() == 1) {
            viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, false);
            viewCallback.setIconVisible(IconVisibility.IconType.PREVIOUS_ICON,false);
            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, false);
            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, false);
        } else {
            viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, true);
            viewCallback.setIconVisible(IconVisibility.IconType.PREVIOUS_ICON,true);
            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, true);
        }

        // Previous is usable only when a term lies before the current one.
        if (termPosition > 0) {
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE,true);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG,true);
        } else {
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE,false);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG,false);
        }

        // Free user with the premium prompt active: once the unlock period has ended, Next stays
        // enabled at the last term too (when there is more than one word), so that a tap reaches
        // onNextClicked and shows the premium dialog.
        if (!AppPrefs.isPremium(context) && allowPremiumPrompt) {
            if (System.currentTimeMillis() > AppPrefs.getTermsUnlockedUntil(context)) {
                if (wordIds.size() == 1) {
                    viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
                    viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,false);
                }else{
                    viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
                    viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,true);
                }
            } else {
                // Inside the unlock period, or for premium users, Next works only while a later
                // term exists; for example, with 4 words at position 3, 3 + 1 < 4 fails and Next
                // is disabled.
                if (termPosition + 1 < wordIds.size()) {
                    viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
                    viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,true);
                    viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, true);
                } else {
                    viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
                    viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,false);
                }
            }
        } else {
            if (termPosition + 1 < wordIds.size()) {
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,true);
                viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, true);
            } else {
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,false);
            }
        }
    }

    /**
     * Writes the Next state into the shared state objects passed to setup, rather than through
     * viewCallback.
     */
    private void updatePremiumControls() {
        if (!AppPrefs.isPremium(context)) {
            if (wordIds.size() == 1) {
                iconState.setNextEnabled(false);
            } else {
                iconState.setNextEnabled(true);
            }
        } else {
            if (wordIds.size() == termPosition + 1) {
                enableState.setNextEnabled(false);
                backgroundState.setNextBgEnabled(false);
            } else {
                iconState.setNextEnabled(true);
            }
        }
    }

    /**
     * Branches are tried in order (incentive page, word of the day, favorites, push message,
     * default), so the first flag that is set decides wordIds, the title and whether the premium
     * prompt applies.
     */
    private void readIntentExtras(Intent intent){

        // Read first so the default branch keeps it; the incentive branch overrides it to false.
        showContributeIcon = intent.getBooleanExtra("showContributeIcon", true);
        iconState.setContributeEnabled(showContributeIcon);

        if (intent.getBooleanExtra("incentiveTermsPage", false)) {
            viewCallback.setSingleTermMode(false);
            showContributeIcon = false;
            iconState.setContributeEnabled(showContributeIcon);
            allowPremiumPrompt = false;

            category = intent.getStringExtra("catname");
            pageTitle = category;
            wordIds = intent.getIntegerArrayListExtra("wordIds");
        }
        // Open from WOD
        else if (intent.getBooleanExtra("fromWOD", false)) {
            iconState.setAutoplayEnabled(false);
            iconState.setAutoplayPauseEnabled(false);
            allowPremiumPrompt = false;
            viewCallback.setSingleTermMode(true);

            category = intent.getStringExtra("catname");
            pageTitle = category;
            // A single id becomes a one-element list so that the rest of the class can index it
            // like any other list.
            int wordId = intent.getIntExtra("wordsid", 0);
            wordIds = new ArrayList<>(Arrays.asList(new Integer[]{wordId}));
        }
        // Open from favourites
        else if (intent.getBooleanExtra("fromFavPage", false)) {
            viewCallback.setSingleTermMode(false);
            allowPremiumPrompt = false;

            // Favorites launches use a fixed category and title instead of Intent extras.
            category = "EduBank";
            pageTitle = "EduBank Detail";
            wordIds = intent.getIntegerArrayListExtra("wordIds");
        }
        // Open from GCM
        else if (intent.getBooleanExtra("fromGcm", false)) {
            iconState.setAutoplayEnabled(false);
            iconState.setAutoplayPauseEnabled(false);
            viewCallback.setSingleTermMode(true);
            allowPremiumPrompt = false;
            category = intent.getStringExtra("catname");
            pageTitle = category;
            entityId = intent.getStringExtra("entityId");
            ArrayList<Integer> intArray = new ArrayList<>();
            // An id that is null, empty or the literal text "null" leaves wordIds empty; otherwise
            // it must parse as an int or parseInt throws NumberFormatException.
            if (entityId != null && !entityId.equalsIgnoreCase("") && !entityId.equalsIgnoreCase("null"))
                intArray.add(Integer.parseInt(entityId));

            wordIds = intArray;
        } else {
            category = intent.getStringExtra("catname");
            // Search launches use the category as the title; other default launches use the fixed
            // title "Detail".
            if (intent.getBooleanExtra("fromsearch", false))
                pageTitle = category;
            else
                pageTitle = "Detail";
            wordIds = intent.getIntegerArrayListExtra("wordIds");
        }

        // Read after every branch; it defaults to 0, the first word.
        termPosition = intent.getIntExtra("termpos", 0);
    }

    /**
     * Blocked while speech is running; otherwise opens ContributeActivity with the term name and
     * its first description.
     */
    public void onEditClicked(View v){
        if (speaking) {
            final Toast toast = Toast.makeText(context, R.string.stop_play_first_msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {

            final Intent intent = new Intent(context, ContributeActivity.class);
            intent.putExtra("fromPage", context.getString(R.string.from_detail_edit_contribution));
            intent.putExtra("wordName",  term.getName());
            System.out.println("Word Desc :- " + descriptions.get(0));
            intent.putExtra("WordDesc", descriptions.get(0));
            context.startActivity(intent);
        }
    }

    /**
     * Moves to the next term, or shows the premium dialog when a free user at the end of the list
     * has no active unlock period.
     */
    public void onNextClicked(View v){

        Context context = v.getContext();
        System.out.println("check preimum :- " + premium + " " + allowPremiumPrompt);
        // Free user: navigation is limited to the unlocked terms
        if (!premium && allowPremiumPrompt) {

            // Disables Next one step early during an unlock period: for example, with 5 words at
            // position 3, 3 + 2 == 5, so Next is turned off and the move below lands on the last
            // term, 4.
            if (((termPosition + 2) == wordIds.size()) && (System.currentTimeMillis() < AppPrefs.getTermsUnlockedUntil(context))) {
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,false);
            }

            // At the last position a tap only shows the dialog after the unlock period has ended;
            // inside the period nothing happens.
            if (wordIds.size() == termPosition + 1) {
                if (System.currentTimeMillis() > AppPrefs.getTermsUnlockedUntil(context)) {
                    showPremiumDialog();
                }
            } else {
                termPosition = termPosition + 1;
                if (termPosition >= 0 && termPosition < wordIds.size())
                    refreshTerm();
            }

        }
        // Premium user or a source without the premium prompt
        else {
            // Advances first and checks bounds afterwards, so a tap past the end moves
            // termPosition without loading a term.
            termPosition = termPosition + 1;
            if (termPosition >= 0 && termPosition < wordIds.size())
                refreshTerm();
            if (wordIds.size() == termPosition + 1) {
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,false);
            }
        }

        // After any forward tap there is a previous term to go back to, so Previous is re-enabled.
        if (termPosition >= 0) {
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE,true);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG,true);
        }
    }

    /**
     * Steps back and re-enables Next, since a later term now exists; Previous is disabled again on
     * reaching the first term.
     */
    public void onPreviousClicked(View v){

        termPosition = termPosition - 1;


        if (termPosition >= 0 && termPosition < wordIds.size())
            refreshTerm();

        // Set without any premium check, because the term just left is one the user has already
        // seen.
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG,true);


        if (termPosition == 0) {
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, false);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG,false);
        }
    }

    /**
     * Toggles the favorite state of the word at termPosition, keeps the stored contribution copy
     * in step, and after additions may show a sign-in hint or a rate prompt.
     */
    public void onFavoriteClicked(View v){
        Context context = v.getContext();
        // The button is disabled for 800 ms, so repeated taps cannot toggle the favorite again
        // within that time.
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.ADDTOFAV_ENABLE,false);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.ADDTOFAV_ENABLE,true);
            }
        }, 800);
        // The current state decides the direction: a favorite is removed, anything else is added.
        if(FavoritesManager.getInstance().isFavorite(wordIds.get(termPosition))){

            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.ADD_TO_FAVORITE,false);
            FavoritesManager.getInstance().removeFavorite(wordIds.get(termPosition));
            AppHelper.removeWordContribution(wordIds.get(termPosition));

            final Snackbar snackbar = Snackbar.make(v, R.string.removed_from_edubank, Snackbar.LENGTH_LONG);
            snackbar.show();
        }else{
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.ADD_TO_FAVORITE,true);
            // The first argument is always 0 here; the word id is the second argument.
            FavoritesManager.getInstance().addFavorite(0,wordIds.get(termPosition));
            AppHelper.saveWordContribution(term,context.getString(R.string.app_name));
            // The first addition shows a one-time hint and clears the preference, so the rate
            // prompt logic is skipped for that tap.
            if(AppPrefs.isFirebaseSigninFirstTimeAskOnFavAdd(context)){
                viewCallback.showFavoriteHint(true);
                AppPrefs.setFirebaseSigninFirstTimeAskFavAdd(context, false);
            }else{
                // Once the favorite count reaches the stored threshold, each addition increments a
                // counter; when the counter is already 5 or more, it is reset to 0, the rate
                // dialog is shown and a reminder time is stored.
                if(FavoritesManager.getInstance().getFavoriteIds().size() >= AppPrefs.getFavEntityCounter(context)){
                    if(AppPrefs.getAppiratorCount(context)>=5){
                        AppPrefs.setAppiratorCount(context, 0);
                        AppHelper.showAppRateDialog((Activity) context);
                        AppPrefs.setStopAppiraterSomeDays(
                                context,
                                AppHelper.scheduleRateReminder(1,null));
                    }else{
                        AppPrefs.setAppiratorCount(context, AppPrefs.getAppiratorCount(context) + 1);
                    }

                }
            }

            showAddedSnackbar(v);


        }
    }

    /**
     * Opens the nutrition screen for the current term by looking up its activity class by name at
     * run time; if that class is missing, the exception is caught and logged and nothing opens.
     */
    public void onNutrientClicked(View v){
        Context context = v.getContext();
        try{
            String name = term.getName();
            Class<?> singleIngredientNutValActivityClass = Class.forName("com.seltavik.ld.dict.activity.SingleIngredientNutValActivity");
            Intent myIntent = new Intent(context, singleIngredientNutValActivityClass);
            myIntent.putExtra("ingredientId", term.getId());
            myIntent.putExtra("ingName", name);
            context.startActivity(myIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the current term aloud group by group; the toggle's checked state decides whether
     * reading starts or stops, and nothing happens until the engine has initialized.
     */
    public void onSpeakToggled(View v) {
        Context context = v.getContext();
        final Activity activity = (Activity) context;
        if (ttsReady) {
            if (((ToggleButton) v).isChecked()) { // Checked: stop reading and restore the controls
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK, true);
                tts.stop();
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, true);
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, true);
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, true);
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
                updateNavigation();
                speaking = false;
                // Cancels the pending poll so the stopped loop does not queue any more groups.
                if (playHandler != null && playRunnable != null)
                    playHandler.removeCallbacks(playRunnable);
            } else {
                try {
                    activity.getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    AppHelper.getInstance(context).logEvent("Audio Clicked");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                speaking = true;
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, false);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, false);
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, false);
                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
                if (wordIds.size()==1){
                    viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, false);
                    viewCallback.setIconVisible(IconVisibility.IconType.PREVIOUS_ICON,false);
                }else{
                    viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, true);
                    viewCallback.setIconVisible(IconVisibility.IconType.PREVIOUS_ICON,true);
                }

                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG, false);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK_DEFAULT, false);
                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG, false);

                // The name is queued first, then the first group, and speakNextTerm advances
                // speakIndex to 1.
                tts.speak(term.getName(), TextToSpeech.QUEUE_ADD, null);
                speakIndex = 0;
                speakNextTerm();
                // A new Handler and runnable are made on each start; the fields keep the latest
                // ones so a stop can cancel them.
                playHandler = new Handler();
                playRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Polls every 800 ms and acts only when the engine is idle, so each group
                        // is queued only after the previous one has finished.
                        if (!tts.isSpeaking()) {
                            // All groups have been read: the loop restores the controls, clears
                            // the keep-screen-on flag and returns without scheduling itself again.
                            if (speakIndex >= termGroups.size()) {
                                speaking = false;
                                activity.getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                tts.stop();
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG, true);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG, true);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, true);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK, true);
                                playHandler.removeCallbacks(playRunnable);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, true);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, true);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
                                updateNavigation();
                                return;
                            } else {
                                speakNextTerm();
                            }
                        }

                        playHandler.postDelayed(this, 800);
                    }
                };
                // The first check runs after 1 ms; if the engine is still speaking the name, the
                // runnable simply reschedules.
                playHandler.postDelayed(playRunnable, 1);
            }
        }
    }

    /**
     * Starts reading the whole list from the current term onwards, moving to the next term each
     * time all groups of a term have been spoken; the screen stays on until playback ends.
     */
    public void onAutoplayClicked(View v){
        Context context = v.getContext();
        final Activity activity = (Activity) context;
        try {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AppHelper.getInstance(context).logEvent("Autoplay Clicked");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Ignored while either speech mode is running; a leftover autoplay loop is cancelled and
        // the engine stopped before the new one starts.
        if (ttsReady && !speaking) {
            if (autoplayHandler != null) {
                if (autoplayRunnable != null)
                    autoplayHandler.removeCallbacks(autoplayRunnable);
                if (tts != null)
                    tts.stop();
            }
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, false);
            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, false);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, false);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK_DEFAULT, true);
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.SPEAK_ENABLE, false);

            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, false);
            viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, false);
            if (wordIds.size()==1){
                viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, false);
                viewCallback.setIconVisible(IconVisibility.IconType.PREVIOUS_ICON,false);
            }else{
                viewCallback.setIconVisible(IconVisibility.IconType.NEXT_ICON, true);
                viewCallback.setIconVisible(IconVisibility.IconType.PREVIOUS_ICON,true);
            }


            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, true);
            speakIndex = 0;

            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG, false);
            viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG, false);

            // Only the name is queued here; speakIndex is 0, so the first poll that finds the
            // engine idle queues group 0.
            tts.speak(term.getName(), TextToSpeech.QUEUE_ADD, null);
            speaking = true;
            autoplayHandler = new Handler();
            autoplayRunnable = new Runnable() {
                @Override
                public void run() {
                    // Checks the engine every 800 ms. Example with 2 terms of 2 groups each: name,
                    // group 0, group 1, then position 1 loads and refreshTerm queues its name and
                    // group 0, then group 1, and then the end branch stops playback.
                    if (!tts.isSpeaking()) {
                        // speaking is cleared by onStopClicked or resetPlayback; the loop then
                        // ends here instead of reading on.
                        if (!speaking) {
                            tts.stop();
                            speaking = false;
                            autoplayHandler.removeCallbacks(autoplayRunnable);
                            return;
                        } else if (speakIndex < termGroups.size()) {
                            speakNextTerm();
                        } else {
                            // After the last group of the last term, the controls are restored as
                            // in onStopClicked and the loop ends.
                            if ((termPosition + 1) >= wordIds.size()) {
                                activity.getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, false);
                                viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, true);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, true);
                                autoplayHandler.removeCallbacks(autoplayRunnable);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK, true);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, true);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.SPEAK_ENABLE, true);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, true);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG, true);
                                viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG, true);
                                viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
                                updateNavigation();
                                speaking = false;
                                tts.stop();
                                return;
                            } else {
                                // Moving to the next term goes through refreshTerm, which resets
                                // speakIndex and, since speaking is still true, queues the new
                                // term's name and first group.
                                termPosition++;
                                refreshTerm();
                            }
                        }
                    } else if (!speaking) {
                        autoplayHandler.removeCallbacks(autoplayRunnable);
                        tts.stop();
                        return;
                    }

                    autoplayHandler.postDelayed(this, 800);
                }
            };
            autoplayHandler.postDelayed(autoplayRunnable, 1);
        }
    }

    /**
     * Ends autoplay from the pause icon and restores the default controls. autoplayHandler is
     * created in onAutoplayClicked, so this expects autoplay to have been started first.
     */
    public void onStopClicked(View v){
        Context context = v.getContext();
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        speaking = false;
        tts.stop();
        viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, false);
        viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, true);
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, true);
        // Removing the runnable stops the polling; clearing speaking above also ends a poll that
        // is already running.
        autoplayHandler.removeCallbacks(autoplayRunnable);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, true);
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.SPEAK_ENABLE, true);
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.PREVIOUS_ENABLE, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.PREVIOUS_BG, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.NEXT_BG, true);
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.NEXT_ENABLE, true);
        updateNavigation();
    }

    /**
     * Confirms the addition, with an action that opens the favorites screen from the Snackbar.
     */
    private void showAddedSnackbar(View v){
        final Snackbar snackbar = Snackbar.make(v, R.string.added_to_edubank, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.open_edubank, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();

                final Intent intent = new Intent(context, FavoritesActivity.class);
                intent.putExtra("fromPage", "Detail Page");
                context.startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Queues the group title at speakIndex and then its description, highlights that row and
     * advances speakIndex. speakIndex must be below the size of both lists; the runnables check
     * this before calling, and refreshTerm and onSpeakToggled call it at index 0.
     */
    private void speakNextTerm() {
        StringBuilder sb = new StringBuilder("");
        tts.speak(termGroups.get(speakIndex), TextToSpeech.QUEUE_ADD, null);
        String des = descriptions.get(speakIndex);
        // Only the text before '_' of each "#@#"-separated part is read aloud
        if (des.contains("_")) {
            String[] eachDesPart;
            // Each "#@#" part is read only up to its first '_', and parts without '_' are read
            // whole; for example, "a_x#@#b" becomes "a ,b,".
            if (des.contains("#@#")) {
                des = des + "#@#";
                eachDesPart = des.split("#@#");
            } else {
                eachDesPart = new String[1];
                eachDesPart[0] = des;
            }
            for (int desPos = 0; desPos < eachDesPart.length; desPos++) {
                if (eachDesPart[desPos].contains("_")) {
                    sb.append(eachDesPart[desPos].substring(0,
                            eachDesPart[desPos].indexOf("_"))
                            + " ,");
                } else {
                    sb.append(eachDesPart[desPos] + ",");
                }
            }
        }
        // Descriptions without any '_' are spoken unchanged, with no splitting.
        if (des.contains("_")) {
            tts.speak(sb.toString(), TextToSpeech.QUEUE_ADD, null);
        } else {
            tts.speak(descriptions.get(speakIndex), TextToSpeech.QUEUE_ADD,
                    null);
        }

            // Highlighting happens before the increment, so the view gets the index of the group
            // that was just queued.
            viewCallback.highlightDescription(speakIndex);
            speakIndex++;
    }

    /**
     * Builds a dialog with a styled custom title; the positive button opens PremiumActivity and
     * the negative button hands the video choice to the view callback.
     */
    public void showPremiumDialog() {
        TextView myMsg = new TextView(activity);
        myMsg.setText(R.string.kHeadHey);
        myMsg.setBackgroundColor(activity.getResources().getColor(R.color.headerColor));
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(20);

        // Uses the Activity stored in setup, not a view's context, so it must run after setup.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder
                .setCancelable(true)
                .setCustomTitle(myMsg)
                .setMessage(R.string.go_bepro_or_watch_video)
                .setPositiveButton(R.string.go_be_pro,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                                Intent intent = new Intent(
                                        activity,
                                        PremiumActivity.class);
                                intent.putExtra("catname", "Term Premium");
                                intent.putExtra("fromPage", "Term Detail Page");
                                intent.putExtra("title", "Term Premium");
                                activity.startActivity(intent);
                            }
                        })
                .setNegativeButton(R.string.watch_video,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // The video flow itself belongs to the view; this only reports the
                                // choice.
                                viewCallback.onWatchVideoSelected();
                            }
                        });

        // The dialog is shown only while the Activity is not finishing.
        AlertDialog alert1 = null;
        if (!activity.isFinishing())
            alert1 = builder.show();
        Button btn = alert1.findViewById(android.R.id.button1);
        // Removing the transformation method shows the button labels exactly as written, instead
        // of in the theme's all-caps style.
        btn.setTransformationMethod(null);
        Button btn1 = alert1.findViewById(android.R.id.button2);
        btn1.setTransformationMethod(null);
        TextView msgView = (TextView) alert1.findViewById(android.R.id.message);
        msgView.setGravity(Gravity.CENTER);
        if (!activity.isFinishing())
            alert1.show();
    }

    /**
     * Opens the full-screen image for the current term, passing its image name in a Bundle;
     * ignored while speech is running.
     */
    public void onImageClicked(View v){
        Context context = v.getContext();
        if (!speaking) {
            Bundle objbundle = new Bundle();
            objbundle.putString("imageurl", term.getImageName());
            Intent intent1 = new Intent(context, FullScreenViewActivity.class);
            intent1.putExtras(objbundle);
            context.startActivity(intent1);
        }
    }

    /**
     * Stops both speech loops, whichever is active, and restores the controls. The null checks let
     * it run even when no loop was ever started, but launchIntent must have been set by setup.
     */
    public void resetPlayback(){
        if (tts != null)
            tts.stop();
        viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, false);
        viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, true);
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.AUTOPLAY_ENABLE, true);
        if (playHandler != null && playRunnable != null)
            playHandler.removeCallbacks(playRunnable);
        if (autoplayHandler != null && autoplayRunnable != null)
            autoplayHandler.removeCallbacks(autoplayRunnable);
        viewCallback.setButtonEnabled(ButtonVisibility.ButtonType.SPEAK_ENABLE, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.SPEAK, true);
        viewCallback.setBackgroundState(BackgroundFlags.BackgroundType.AUTOPLAY_BG, true);
        // updateNavigation may show the autoplay icon again, so the word-of-the-day check below
        // runs after it to hide autoplay for that source once more.
        updateNavigation();
        speaking = false;

        if(launchIntent.getBooleanExtra("fromWOD", false)){
            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAY_ICON, false);
            viewCallback.setIconVisible(IconVisibility.IconType.AUTOPLAYPAUSE_ICON, false);
        }



    }

    /**
     * Values set by readIntentExtras, and the adapter created in setup, for the view to show.
     */
    public String getCategory() {return category;}
    public String getPageTitle() {return pageTitle;}
    public ExpandableListAdapter getAdapter() {return adapter; }
}
