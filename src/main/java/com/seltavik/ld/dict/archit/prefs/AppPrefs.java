/*
 * Keeps the app's small persistent settings (counters, flags, timestamps, sizes and strings) in
 * one private SharedPreferences file named "myPref". Each static method opens that file and reads
 * or writes a single key, so the methods share state only through the file. A getter sees what the
 * setter with the same key string last stored, and returns a fixed default when the key was never
 * written. Setters log the value first and then save it, mostly with apply().
 */
package com.seltavik.ld.dict.archit.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * All members are static and the class holds only key names. Nothing is cached between calls, so
 * each call fetches the preferences object again from the given Context.
 */
public class AppPrefs {
    /**
     * Name of the file every method uses. Changing it would make all saved values unreachable,
     * because the getters would open a different, empty file and return their defaults.
     */
    private static final String MY_PREF = "myPref";
    /**
     * Public key strings let other classes reach the same entries directly. Their text must stay
     * unchanged or values already saved under them are no longer found.
     */
    public static final String USER_EMAIL_ID = "useremailid";

    private static final String FIREBASE_SIGNIN_FIRST_TIME_ASK_EDIT = "firebase_signin_first_time_ask_on_edu_page";
    private static final String IS_FIREBASE_LOGIN = "is_firebase_login";
    private static final String SOUND = "sound";
    /**
     * The key contains spaces, which SharedPreferences accepts, so it has to match character for
     * character. Both getStopAppiraterDays and getStopAppiraterSomeDays read it as a long.
     */
    public static final String FOR_STOP_APPIRATER_SOME_DAYS = "stop apprater for days";

    private static final String FCM_TOKEN_GENERATED_NEW = "fcm_token_generated_new";

    /**
     * Returns false until "fcm_token_generated_new" is stored as true. No method in this class
     * writes that key.
     */
    public static boolean isFcmTokenGenerated(Context context) {
        return getSharedPreferences(context).getBoolean(FCM_TOKEN_GENERATED_NEW, false);
    }

    /**
     * The first argument goes under "screenHeight" and the second under "screenWidth". Saving
     * (1920, 1080) makes getScreenHeight return 1920 and getScreenWidth return 1080. apply()
     * updates the in-memory copy at once and writes to disk in the background.
     */
    public static void saveScreenSize(Context context, int heightWidth, int widthHeight){
        Log.d("AppSharedPreferences","<-------------------- heightWidth ------------------------>"+heightWidth+"_"+widthHeight);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt("screenHeight", heightWidth);
        editor.putInt("screenWidth", widthHeight);
        editor.apply();

    }
    /**
     * Returns 0 when no size has been saved.
     */
    public static int getScreenHeight(Context context){
        return getSharedPreferences(context).getInt("screenHeight", 0);
    }

    /**
     * Returns 100, not 0, when no size has been saved, so a stored width of 100 reads the same as
     * no saved width.
     */
    public static int getScreenWidth(Context context){
        return getSharedPreferences(context).getInt("screenWidth", 100);
    }

    private static final String IS_APP_RESTART = "isAppStart";
    /**
     * Unlike the other setters, this uses commit(), which writes to disk on the calling thread
     * before returning. Its boolean success result is ignored.
     */
    public static void setAppRestart(Context context, boolean isAppRestart) {
        Log.d("AppSharedPreferences","<-------------------- isAppRestart------------------------>"+isAppRestart);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IS_APP_RESTART, isAppRestart);
        editor.commit();
    }

    /**
     * The literal "isAppStart" is the same text as IS_APP_RESTART, so this returns what
     * setAppRestart last stored, or false if it was never called.
     */
    public static boolean isAppStart(Context context){
        return getSharedPreferences(context).getBoolean("isAppStart", false);
    }

    /**
     * The literal "ispremium" equals IS_PREMIUM, the key setIsPremium writes, so this reflects the
     * last setIsPremium call. It is false by default.
     */
    public static boolean isPremium(Context context) {
        return getSharedPreferences(context).getBoolean("ispremium", false);
    }

    /** Whether a special offer replaces the ads on the score card; no offer is set in this app. */
    public static boolean isOfferActive(Context context) {
        return getSharedPreferences(context).getBoolean("is_offer_active", false);
    }

    /**
     * Same key and default as getStopAppiraterSomeDays. Both return the long last passed to
     * setStopAppiraterSomeDays, or 0 if none was.
     */
    public static long getStopAppiraterDays(Context context) {
        return getSharedPreferences(context).getLong(FOR_STOP_APPIRATER_SOME_DAYS, 0);
    }

    private static final String FOR_SHOW_APPIRATER_AFTER_INAPP = "for show appirater after in app";
    /**
     * No getter in this class reads "for show appirater after in app".
     */
    public static void setAppiraterAfterInapp(Context context, boolean showAppiraterAfterInapp) {
        Log.d("AppSharedPreferences","<-------------------- setAppiraterAfterInapp------------------------>"+showAppiraterAfterInapp);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FOR_SHOW_APPIRATER_AFTER_INAPP, showAppiraterAfterInapp);
        editor.apply();
    }


    private static final String FOR_CATEGORY_INTERSTITIAL_COUNTER = "for_category_interstitial_counter";
    /**
     * Stores the given number as is, with no increment done here. To count, a caller gets the
     * value, adds one and sets it back. Two such get-then-set sequences running at once can
     * overwrite each other and lose a count. A get right after a set already sees the new value,
     * because apply() updates memory immediately.
     */
    public static void setCategoryInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setCategoryInterstialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_CATEGORY_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    public static int getCategoryInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_CATEGORY_INTERSTITIAL_COUNTER, 0);
    }

    private static final String FOR_TERMS_INTERSTITIAL_COUNTER = "for_terms_interstitial_counter";
    /**
     * The log label says category counter, but the value is written to the separate terms counter
     * key.
     */
    public static void setTermsInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setCategoryInterstialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_TERMS_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    public static int getTermsInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_TERMS_INTERSTITIAL_COUNTER, 0);
    }

    public static final String TERMS_UNLOCKED_USING_RV_TILL = "terms_unlocked_using_rewarded_video_till";
    /**
     * A long that is 0 when unset. The unit of the stored number depends on whoever writes
     * TERMS_UNLOCKED_USING_RV_TILL.
     */
    public static long getTermsUnlockedUntil(Context context) {
        return getSharedPreferences(context).getLong(TERMS_UNLOCKED_USING_RV_TILL, 0);
    }

    /**
     * FOR_TERMDETAIL_INTERSTITIAL_COUNTER is declared further down. A static constant can be used
     * in a method body wherever it appears in the class.
     */
    public static int getTermDetailInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_TERMDETAIL_INTERSTITIAL_COUNTER, 0);
    }

    private static final String FOR_TERMDETAIL_INTERSTITIAL_COUNTER = "for_termdetail_interstitial_counter";
    public static void setTermDetailInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setTermDetailInsterstitialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_TERMDETAIL_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    private static final String FIREBASE_SIGNIN_FIRST_TIME_ASK_FAV_ADD = "firebase_signin_first_time_ask_on_fav_add";
    /**
     * Defaults to true, so the flag reads true until setFirebaseSigninFirstTimeAskFavAdd stores
     * false.
     */
    public static boolean isFirebaseSigninFirstTimeAskOnFavAdd(Context context) {
        return getSharedPreferences(context).getBoolean(FIREBASE_SIGNIN_FIRST_TIME_ASK_FAV_ADD, true);

    }

    public static void setFirebaseSigninFirstTimeAskFavAdd(Context context, boolean firebaseSigninFirstTimeAsk) {
        Log.d("AppSharedPreferences","<-------------------- setFireBaseSigninFirstTimeAskFavAdd------------------------>"+firebaseSigninFirstTimeAsk);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIREBASE_SIGNIN_FIRST_TIME_ASK_FAV_ADD, firebaseSigninFirstTimeAsk);
        editor.apply();
    }

    /**
     * The key ends with a space. Any read or write must include that space, or it reaches a
     * different entry.
     */
    private static final String FCOUNT_FOR_FAV = "for count no.for fav ";
    public static int getFavEntityCounter(Context context){
        return getSharedPreferences(context).getInt(FCOUNT_FOR_FAV,0);
    }

    /**
     * Writes the same key that getFavEntityCounter reads, with the same int type. Reading it with
     * another type would throw ClassCastException.
     */
    public static void setFavEntityCounterForAppirater(Context context,int fCount){
        Log.d("AppSharedPreferences","<-------------------- setFavEntityCounterForAppirater------------------------>"+fCount);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FCOUNT_FOR_FAV,fCount);
        editor.apply();
    }

    /**
     * Stores the given long under the key read by both stop-appirater getters.
     */
    public static void setStopAppiraterSomeDays(Context context, long timestampForStopAppiration) {
        Log.d("AppSharedPreferences","<-------------------- setForStopAppiraterSomeDays------------------------>"+timestampForStopAppiration);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(FOR_STOP_APPIRATER_SOME_DAYS, timestampForStopAppiration);
        editor.apply();
    }

    public static long getStopAppiraterSomeDays(Context context) {
        return getSharedPreferences(context).getLong(FOR_STOP_APPIRATER_SOME_DAYS, 0);
    }

    public static final int SEARCH_INTERSTITIAL_LIMIT_DEFAULT = 16;
    // Reads the search counter key, falling back to 16 when nothing is stored
    public static int getSearchInterstitialLimit(Context context) {
        return getSharedPreferences(context).getInt(FOR_SEARCH_INTERSTITIAL_COUNTER, SEARCH_INTERSTITIAL_LIMIT_DEFAULT);
    }

    private static final String EXTERNAL_DB_PATH = "externalDbPath";
    /**
     * Returns "" when no path has been stored.
     */
    public static String getExternalDbPath(Context context) {
        return getSharedPreferences(context).getString(EXTERNAL_DB_PATH, "");
    }

    private static final String INTERNAL_DB_PATH = "internalDbPath";
    /**
     * Returns "" when no path has been stored, the same as the external path getter.
     */
    public static String getInternalDbPath(Context context) {
        return getSharedPreferences(context).getString(INTERNAL_DB_PATH, "");
    }

    private static final String FOR_FEATURE_INTERSTITIAL_COUNTER = "for_feature_interstitial_counter";
    public static int getFeatureInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_FEATURE_INTERSTITIAL_COUNTER, 0);
    }

    public static void setFeatureInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setFeatureInterstitialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_FEATURE_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    private static final String QUILLE = "Quille";
    /**
     * getQuille falls back to 5, so a value never written reads as 5, not 0.
     */
    public static void setQuille(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setGetQuille------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(QUILLE, count);
        editor.apply();
    }

    public static int getQuille(Context context) {
        return getSharedPreferences(context).getInt(QUILLE, 5);
    }

    private static final String CURRENCY_PRICE = "currency_price";
    /**
     * Returns 0 when unset. getFloat throws ClassCastException if this key was ever stored with a
     * different type.
     */
    public static float getCurrencyPrice(Context context) {
        return getSharedPreferences(context).getFloat(CURRENCY_PRICE, 0);
    }

    private static final String CURRENCY_SYMBOL = "currency_symbol";
    public static String getCurrencySymbol(Context context) {
        return getSharedPreferences(context).getString(CURRENCY_SYMBOL, "");
    }

    /**
     * Returns "abcd" when nothing is stored, so a non-empty result alone does not show that an
     * address was saved.
     */
    public static String getUserEmailId(Context context) {
        return getSharedPreferences(context).getString(USER_EMAIL_ID,"abcd");
    }

    /**
     * False when unset. No method in this class writes IS_FIREBASE_LOGIN.
     */
    public static boolean isFirebaseLogin(Context context) {
        return getSharedPreferences(context).getBoolean(IS_FIREBASE_LOGIN, false);
    }

    /**
     * Defaults to true, like the favourite-add flag. It stays true until
     * setFirebaseSigninFirstTimeAskOnEduPage stores false.
     */
    public static boolean isFirebaseSigninFirstTimeAskOnEduPage(Context context) {
        return getSharedPreferences(context).getBoolean(FIREBASE_SIGNIN_FIRST_TIME_ASK_EDIT, true);
    }

    public static void setFirebaseSigninFirstTimeAskOnEduPage(Context context, boolean firebaseSigninFirstTimeAsk) {
        Log.d("AppSharedPreferences","<-------------------- setFirebaseSigninFirstTimeAskOnEduPage------------------------>"+firebaseSigninFirstTimeAsk);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIREBASE_SIGNIN_FIRST_TIME_ASK_EDIT, firebaseSigninFirstTimeAsk);
        editor.apply();
    }

    /**
     * True when nothing is stored. No method in this class writes SOUND.
     */
    public static boolean isSoundEnabled(Context context) {
        return getSharedPreferences(context).getBoolean(SOUND, true);
    }

    /**
     * Reads SHOW_QUIZ_MSG_ONE_TIME, declared below, with a default of true. It stays true until
     * setOneTimeQuizMsg stores false.
     */
    public static boolean isQuizToastShown(Context context) {
        return getSharedPreferences(context).getBoolean(SHOW_QUIZ_MSG_ONE_TIME, true);
    }

    public static void setOneTimeQuizMsg(Context context, boolean doShownFlag) {
        Log.d("AppSharedPreferences","<-------------------- setOneTimeQuizMsg------------------------>"+doShownFlag);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW_QUIZ_MSG_ONE_TIME, doShownFlag);
        editor.apply();
    }

    private static final String SHOW_QUIZ_MSG_ONE_TIME = "showQuizToast" ;
    private static final String QUIZ_HINT = "quizHint" ;

    /**
     * Returns 0 when no hint count has been stored.
     */
    public static int getQuizHint(Context context) {
        return getSharedPreferences(context).getInt(QUIZ_HINT, 0);
    }


    public static void setQuizHint(Context context, int hint) {
        Log.d("AppSharedPreferences","<-------------------- setQuizHint------------------------>"+hint);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(QUIZ_HINT, hint);
        editor.apply();
    }

    private static final String FOR_PEOPLE_GRID_INTERSTITIAL_COUNTER = "people_grid_interstitial_counter";
    public static int getPeopleGridInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_PEOPLE_GRID_INTERSTITIAL_COUNTER, 0);
    }

    public static void setPeopleGridInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setPeopleGridInterstitialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_PEOPLE_GRID_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    /**
     * Writes IS_PREMIUM ("ispremium"), which isPremium reads through its literal key.
     */
    public static void setIsPremium(Context context, boolean isPremium) {
        Log.d("AppSharedPreferences","<-------------------- setIsPremium------------------------>"+isPremium);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_PREMIUM, isPremium);
        editor.apply();
    }

    private static final String FOR_INAPP_INTERSTITIAL_COUNTER = "for_inapp_interstitial_counter";
    public static int getInAppInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_INAPP_INTERSTITIAL_COUNTER, 0);
    }

    public static void setInAppInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setInAppInterstitialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_INAPP_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    private static final String IS_AD_NON_PERSONALIZED = "is_ad_non_personalized";
    /**
     * False when unset. No method in this class writes this key.
     */
    public static boolean isAdNonPersonalized(Context context) {
        return getSharedPreferences(context).getBoolean(IS_AD_NON_PERSONALIZED, false);
    }

    /**
     * Its text must stay equal to the "ispremium" literal in isPremium, or setIsPremium and
     * isPremium would use different entries.
     */
    private static final String IS_PREMIUM = "ispremium";

    private static final String APPIRATOR_COUNT = "appiratorCount";
    /**
     * Returns 0 when unset.
     */
    public static int getAppiratorCount(Context context){
        return getSharedPreferences(context).getInt(APPIRATOR_COUNT,0);
    }

    public static void setAppiratorCount(Context context, int count){
        Log.d("AppSharedPreferences","<-------------------- setScorecardAppiratorCount------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(APPIRATOR_COUNT, count);
        editor.apply();
    }

    private static final String FOR_SEARCH_INTERSTITIAL_COUNTER = "for_search_interstitial_counter";
    public static int getSearchInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_SEARCH_INTERSTITIAL_COUNTER, 0);
    }

    public static void setSearchInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setSearchInterstitialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_SEARCH_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    /**
     * Returns -1 when no index is stored. That value can never be a valid position, which starts
     * at 0.
     */
    public static int getQuestionIndex(Context context) {
        return getSharedPreferences(context).getInt("ques", -1);
    }

    public static int getQuizInterstitialCounter(Context context) {
        return getSharedPreferences(context).getInt(FOR_QUIZ_INTERSTITIAL_COUNTER, 0);
    }

    private static final String FOR_QUIZ_INTERSTITIAL_COUNTER = "for_quiz_interstitial_counter";

    public static void setQuizInterstitialCounter(Context context, int count) {
        Log.d("AppSharedPreferences","<-------------------- setQuizInterstitialCounter------------------------>"+count);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(FOR_QUIZ_INTERSTITIAL_COUNTER, count);
        editor.apply();
    }

    private static final String SHOW_MORE_GAMES_NAV = "show_more_games_nav";
    /**
     * Chains the same edit, put and apply steps that the other setters write out one at a time.
     */
    public static void setShowMoreGamesNav(Context context, boolean show) {
        Log.d("AppSharedPreferences","<-------------------- setShowMoreGamesNav------------------------>"+show);
        getSharedPreferences(context).edit().putBoolean(SHOW_MORE_GAMES_NAV, show).apply();
    }

    public static boolean isShowMoreGamesNav(Context context) {
        return getSharedPreferences(context).getBoolean(SHOW_MORE_GAMES_NAV, false);
    }

    /**
     * Called on every access. Context.getSharedPreferences returns the same cached object for the
     * same name within a process, so repeated calls are cheap. MODE_PRIVATE limits the file to
     * this app.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(MY_PREF, Context.MODE_PRIVATE);
    }
}
