/*
 * Drives the settings screen under Robolectric, reaching it from the home screen's navigation
 * drawer, and checks what it changes in the "myPref" preferences, the alarm manager, the
 * notification manager and the screens it starts. Each test begins from the context that
 * AppStart.afterSplash returns and reads the same preferences the activities write. openSettings
 * builds a new HomeActivity, fires the drawer's settings item and takes the SettingsActivity it
 * leads to. The word-of-the-day test follows the scheduled alarm's intent into its receiver, then
 * follows the notification's tap intent through SplashActivity and HomeActivity to the term
 * detail.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import com.google.ads.consent.ConsentInformation;
import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.WordOfTheDayScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Settings, reached from Home's drawer: sound, the word of the day, ad consent, help pages and links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Context context;
    /**
     * The same "myPref" file the app writes; the assertions read the sound, word-of-the-day,
     * consent and help-page keys from it.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        context = AppStart.afterSplash();
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // The location flag lives on the shared ConsentInformation instance, so clearing it after
        // each test keeps a test that sets it to true from changing what later tests see.
        ConsentInformation.getInstance(context).setRequestLocationInEeaOrUnknown(false);
    }

    /**
     * Goes the way a user does: it lays out a HomeActivity, performs the NavigationView's settings
     * item directly, and uses AppStart.next to get the started SettingsActivity. Each call builds
     * a new screen, so a later call reflects changed preferences such as premium.
     */
    private SettingsActivity openSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Menu menu = ((NavigationView) home.findViewById(R.id.nv)).getMenu();
        menu.performIdentifierAction(R.id.settings, 0);
        return AppStart.next(home, SettingsActivity.class);
    }

    @Test
    public void soundAndWordOfTheDayToggle() {
        SettingsActivity settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.quizqueslayout).getVisibility());

        settings.findViewById(R.id.tv_audio_settings).performClick();
        // Each getBoolean default is the opposite of the expected value, so an assertion fails if
        // the click wrote nothing. Sound starts on, one click on the label turns it off, and the
        // toggle turns it back on.
        assertFalse(prefs.getBoolean("sound", true));
        settings.findViewById(R.id.audio_toggle).performClick();
        assertTrue(prefs.getBoolean("sound", false));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        settings.findViewById(R.id.tv_notification_settings).performClick();
        assertFalse(prefs.getBoolean("showWordOfTheDay", true));
        // Turning the word of the day off must leave no alarm in the shadow alarm manager.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Captured before the click, so the check holds however long the click takes: the alarm
        // must repeat daily, and it must first fire no earlier than one day after this moment.
        long before = System.currentTimeMillis();
        settings.findViewById(R.id.notification_toggle).performClick();
        assertTrue(prefs.getBoolean("showWordOfTheDay", false));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() >= before + AlarmManager.INTERVAL_DAY);
        // Scheduled once: a later start leaves the alarm as it is.
        assertFalse(prefs.getBoolean("wod_call_for_first_time", true));
    }

    @Test
    public void wordOfTheDayNotificationOpensItsTerm() {
        // Running the splash screen leaves the daily alarm scheduled; idling the main looper lets
        // its posted work finish before the alarm is read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The alarm's PendingIntent is unwrapped to the Intent it would broadcast, and the
        // receiver is called with it directly, as the alarm would call it.
        Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        new WordOfTheDayScheduler.Receiver().onReceive(context, alarm);

        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the chosen term's id under wordsid, and the notification text
        // must be that term's name from the repository.
        int termId = tap.getIntExtra("wordsid", 0);
        assertEquals(DataRepository.getInstance().getWordName(termId), shadowOf(notification).getContentText());

        // The tap is replayed by starting SplashActivity with that intent. Splash must pass on to
        // HomeActivity, which then opens the detail screen for the same term id.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = AppStart.next(splash, HomeActivity.class);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DemoTermsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(termId, detail.getIntExtra("wordsid", 0));
    }

    @Test
    public void adConsentIsAskedOnlyInTheEeaAndOnlyOfFreeUsers() {
        // Before the location flag is set, the consent row is hidden.
        assertEquals(View.GONE, openSettings().findViewById(R.id.eea_consent).getVisibility());

        // Marking the request as in the EEA or unknown makes the next settings screen show the
        // consent row.
        ConsentInformation.getInstance(context).setRequestLocationInEeaOrUnknown(true);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.eea_consent).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Declining personalised ads stores the non-personalised choice and the fact that consent
        // was asked, and it closes the dialog.
        consent.findViewById(R.id.btn_consent_no).performClick();
        assertTrue(prefs.getBoolean("is_ad_non_personalized", false));
        assertTrue(prefs.getBoolean("is_consent_asked", false));
        assertFalse(consent.isShowing());

        // After premium, a newly opened settings screen hides both the consent row and the
        // go-premium row.
        AppStart.buyPremium();
        settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.eea_consent).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.beprolayout).getVisibility());
    }

    @Test
    public void helpPagesPremiumAndLinks() {
        SettingsActivity settings = openSettings();
        // The rows and pages are paired by index: the disclaimer row loads disclaimer.html and the
        // FAQ row loads help.html.
        int[] rows = {R.id.tv_disclaimer, R.id.tv_faq};
        String[] pages = {"disclaimer.html", "help.html"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            HelpActivity help = AppStart.next(settings, HelpActivity.class);
            // The page is looked up in the folder whose path the app stored under internalDbPath.
            // It must exist there, and the WebView must have loaded it as a file URL.
            File page = new File(prefs.getString("internalDbPath", ""), pages[i]);
            assertTrue(page.exists());
            assertEquals("file://" + page.getPath(), shadowOf((WebView) help.findViewById(R.id.webviewhelp)).getLastLoadedUrl());
        }

        // The remaining rows start other screens. Go-premium opens PremiumActivity, while terms
        // and privacy open their web addresses as the started intent's data.
        settings.findViewById(R.id.beprolayout).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_terms).performClick();
        assertEquals("http://www.appmaker.example/terms.php", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.tv_privacy).performClick();
        assertEquals("http://www.appmaker.example/privacy.php", shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
