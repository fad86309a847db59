/*
 * Checks the home screen's cross-promotion and its side screens under Robolectric. Tests publish
 * promotion data into the Firestore client, build HomeActivity, then run the
 * SyncCrossAppFirebaseService it started, using that exact intent, and read back the drawer menu,
 * dialogs and started intents. The mapping document under app 243 lists which app ids go to the
 * drawer, the flyer and More Games, and each listed id needs its own localized_detail document.
 * tearDown deletes those documents so every test starts without promotion data, which
 * anAppWithoutPromotionDataHidesMoreGames depends on.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.services.SyncCrossAppFirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Cross-promotion (drawer, flyer, More Games), the rate dialog, the contact and sponsor screens and
 * the news flyer.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private Context context;
    private SharedPreferences prefs;
    /**
     * One default client shared by setup, the tests and tearDown.
     */
    private final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Before
    public void setUp() throws Exception {
        context = AppStart.afterSplash();
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // Deletes exactly the paths the tests write, the mapping plus apps 501 to 503; deleting a
        // document that does not exist succeeds, so tests that wrote nothing pass through.
        for (String path : new String[]{"app_detail/243/mapping/app_list", "app_detail/501/localized_detail/english",
                "app_detail/502/localized_detail/english", "app_detail/503/localized_detail/english"}) {
            firestore.document(path).delete();
        }
    }

    /**
     * Writes a minimal app record: empty logo and text fields, a flyer image and a store link
     * built from the id, and store status 1.
     */
    private void publishApp(long id, String name) {
        Map<String, Object> app = new HashMap<>();
        app.put("app_id", id);
        app.put("app_name", name);
        app.put("app_logo_url", "");
        app.put("factfile", "");
        app.put("featured", "");
        app.put("flyer", "https://images.example/flyer" + id + ".gif");
        app.put("play_store_url", "https://play.google.com/store/apps/details?id=example.app" + id);
        app.put("play_store_logo_url", "");
        // A long, the type Firestore hands back for whole numbers.
        app.put("app_play_store_status", 1L);
        firestore.document("/app_detail/" + id + "/localized_detail/english").set(app);
    }

    /** Home starts the sync service; here the test runs it as the system would. */
    private HomeActivity homeAfterCrossAppSync() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home only queues the sync service; the test pulls that intent and asserts its class
        // before running the service.
        Intent sync = shadowOf(home).getNextStartedService();
        assertEquals(SyncCrossAppFirebaseService.class.getName(), sync.getComponent().getClassName());
        // Only creates and starts the service; the loaded data arrives later, so callers wait with
        // AppStart.idleUntil.
        Robolectric.buildService(SyncCrossAppFirebaseService.class, sync).create().startCommand(0, 1);
        return home;
    }

    @Test
    public void crossPromotionFillsTheDrawerTheFlyerAndMoreGames() throws Exception {
        Map<String, Object> mapping = new HashMap<>();
        // Featured lists 501 and 502, the flyer only 502, More Games 501 and 503, so 503 appears
        // only on the More Games screen.
        mapping.put("app_list_featured", new ArrayList<>(Arrays.asList(501L, 502L)));
        mapping.put("app_list_flyer", new ArrayList<>(Arrays.asList(502L)));
        mapping.put("app_list_more_games", new ArrayList<>(Arrays.asList(501L, 503L)));
        // An interval of 0 lets the flyer show on this very start.
        mapping.put("flyer_interval", 0L);
        firestore.document("/app_detail/243/mapping/app_list").set(mapping);
        publishApp(501, "Fossil Finder");
        publishApp(502, "Dino Quiz");
        publishApp(503, "Rock Guide");

        HomeActivity home = homeAfterCrossAppSync();
        Menu menu = ((NavigationView) home.findViewById(R.id.nv)).getMenu();
        // Waits for the load and the second drawer slot; comparing as sets accepts the two
        // featured names in either slot order.
        AppStart.idleUntil(() -> GlobalApplication.crossAppDataLoaded && menu.findItem(R.id.more_apps2).isVisible());
        assertEquals(new HashSet<>(Arrays.asList("Fossil Finder", "Dino Quiz")), new HashSet<>(Arrays.asList(
                menu.findItem(R.id.more_apps1).getTitle().toString(), menu.findItem(R.id.more_apps2).getTitle().toString())));
        // Two featured apps fill two slots, so the third stays hidden.
        assertFalse(menu.findItem(R.id.more_apps3).isVisible());
        menu.performIdentifierAction(R.id.more_apps1, 0);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));
        // The flyer of the one flyer app shows at once with an interval of 0.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.flyer) != null);

        // onResume runs again before More Games opens, and that list holds two apps, 501 and 503,
        // not the featured pair.
        home.onResume();
        menu.performIdentifierAction(R.id.more_games, 0);
        MoreGameActivity moreGames = AppStart.next(home, MoreGameActivity.class);
        // The list is the first child of the first child of the content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) moreGames.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anAppWithoutPromotionDataHidesMoreGames() throws Exception {
        // Set true first, so reading false after the sync shows the sync cleared it.
        prefs.edit().putBoolean("show_more_games_nav", true).apply();
        homeAfterCrossAppSync();
        AppStart.idleUntil(() -> !prefs.getBoolean("show_more_games_nav", true));
        assertFalse(prefs.getBoolean("show_more_games_nav", true));
        assertFalse(GlobalApplication.crossAppDataLoaded);
    }

    @Test
    public void theRateDialogPostponesItself() {
        int[] buttons = {R.id.btnLater, R.id.btnRate, R.id.btnCancel};
        int[] days = {7, 30, 1};
        String[] opens = {null, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        // One pass per button plus one extra: pass i taps buttons[i] and expects the postponement
        // days[i] and the started action opens[i].
        for (int i = 0; i <= buttons.length; i++) {
            // The sixth launch, three days after the first.
            prefs.edit().putLong("launch_count", 5).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).apply();
            // Kept so the extra pass can check that no new dialog appeared.
            Dialog before = ShadowDialog.getLatestDialog();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Dialog rate = ShadowDialog.getLatestDialog();
            if (i == buttons.length) {
                // Postponed by the feedback button to tomorrow: this start asks nothing.
                assertEquals(before, rate);
                break;
            }
            assertTrue(rate.isShowing());
            rate.findViewById(buttons[i]).performClick();
            assertFalse(rate.isShowing());
            long stop = prefs.getLong("stop apprater for days", 0);
            // Whole days from AppHelper.getTodayMillis: a stop of that value plus 7 days gives 7.
            assertEquals(days[i], Math.round((stop - AppHelper.getTodayMillis()) / 86400000.0));
            Intent out = shadowOf(home).getNextStartedActivity();
            // Later starts nothing, Rate a view intent, the third button a chooser.
            assertEquals(opens[i], out == null ? null : out.getAction());
            // The first two postponements are cleared so the next pass sees the dialog again; the
            // one-day postponement from btnCancel is kept, which the extra pass checks.
            if (i < 2) {
                prefs.edit().putLong("stop apprater for days", 0).apply();
            }
        }
    }

    @Test
    public void contactSponsorAndWhatsNewScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.get_in_touch, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The contact sheet is a bottom-sheet fragment found by its tag once the looper has run
        // the menu action.
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) home.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_DIALOG");
        sheet.getView().findViewById(R.id.fbBtn).performClick();
        assertEquals("https://www.facebook.com/exampleappmaker/", shadowOf(home).getNextStartedActivity().getDataString());

        ContactUsOptionsActivity contact = Robolectric.buildActivity(ContactUsOptionsActivity.class).setup().get();
        contact.findViewById(R.id.mailBtn).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        // The mail button starts a chooser whose wrapped intent is ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        NewAdActivity sponsor = Robolectric.buildActivity(NewAdActivity.class).setup().get();
        sponsor.findViewById(R.id.imgbtn).performClick();
        assertEquals("http://www.sponsor.example", shadowOf(sponsor).getNextStartedActivity().getDataString());
        // A single tap on the sponsor screen both opens its link and closes the screen.
        assertTrue(sponsor.isFinishing());

        assertFalse(Robolectric.buildActivity(WhatsNewInterstitial.class).setup().get().isFinishing());
    }

    @Test
    public void theNewsFlyerShowsAFeedItemAndOpensIt() throws Exception {
        File feed = new File(context.getFilesDir(), "feed.xml");
        try (FileWriter out = new FileWriter(feed)) {
            out.write("<rss><channel>");
            // Eleven items, item i titled "News i" with a link ending in i, so the title shown
            // tells which link to expect.
            for (int i = 1; i <= 11; i++) {
                out.write("<item><title>News " + i + "</title><description>Detail " + i + "</description><link>https://news.example/"
                        + i + "</link></item>");
            }
            out.write("</channel></rss>");
        }
        // Points the loader at the local file; clearing dictionaryItems makes the wait below see a
        // fresh load, not a leftover list.
        FeedLoader.feedUrl = feed.toURI().toString();
        HomeActivity.dictionaryItems = null;
        // The first flyer only triggers the feed load; a second one is built once the items are
        // there.
        Robolectric.buildActivity(FlyerActivity.class).setup();
        AppStart.idleUntil(() -> HomeActivity.dictionaryItems != null);
        assertEquals(11, HomeActivity.dictionaryItems.size());

        FlyerActivity flyer = Robolectric.buildActivity(FlyerActivity.class).setup().get();
        String title = ((TextView) flyer.findViewById(R.id.newstitle)).getText().toString();
        assertTrue(title.startsWith("News "));
        flyer.findViewById(R.id.newsLayout).performClick();
        NewsDetailWebViewActivity news = AppStart.next(flyer, NewsDetailWebViewActivity.class);
        // substring(5) drops the five characters "News ", so "News 7" expects the link ending in
        // 7.
        assertEquals("https://news.example/" + title.substring(5),
                shadowOf((WebView) news.findViewById(R.id.webviewhelp)).getLastLoadedUrl());
    }
}
