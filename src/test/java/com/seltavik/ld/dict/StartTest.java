/*
 * Robolectric tests that follow the app's start: a launcher intent brings up SplashActivity, which
 * must finish and start HomeActivity, and the tests then drive Home's tiles, navigation drawer,
 * Back key and push extras. Robolectric does not run the screens an activity starts. Each test
 * takes the intent recorded on the shadow activity and, when it needs the next screen, builds that
 * activity itself from the intent. The main looper is idled or advanced after actions, so posted
 * and delayed work has run before anything is checked. collectTexts supplies the visible texts
 * that some tests assert on or print.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.activity.AppExitActivity;
import com.seltavik.ld.dict.activity.CallFeatureActivity;
import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.activity.EventsForAllActivity;
import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.MoreGameActivity;
import com.seltavik.ld.dict.activity.PlayersGridActivity;
import com.seltavik.ld.dict.activity.QuotesListActivity;
import com.seltavik.ld.dict.activity.SearchActivity;
import com.seltavik.ld.dict.activity.SettingsActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsActivity;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher (SplashActivity) leads to Home, whose tiles, drawer and Back lead on.
 * `mvn -B test -Dtest=StartTest` runs it; the first test prints Home's texts and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Set before each test from AppStart.freshProcess; used to build explicit intents and to read
     * strings and shared preferences.
     */
    private Context context;

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test; each test builds its screens after this call and uses the
        // Context it returns.
        context = AppStart.freshProcess();
    }

    /** Launches the launcher activity as the home screen does and follows it to the screen it opens. */
    private HomeActivity startFromLauncher(Intent extras) {
        // Mirrors the intent a home screen sends: ACTION_MAIN with CATEGORY_LAUNCHER, made
        // explicit with the splash's class name so it needs no resolution.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, SplashActivity.class.getName());
        // Extras such as fromGcm and entityId are copied onto the launcher intent, so the splash
        // receives the push-style extras the push tests pass in.
        if (extras != null) {
            launcher.putExtras(extras);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // idle() runs the tasks already due on the main looper, so work the splash posted during
        // setup runs here; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes and returns the oldest recorded start, so Home must be
        // the first screen the splash started. If nothing was started it returns null, and the
        // next line then throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the splash's own intent, so any extras the splash forwarded reach it.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /**
     * Depth-first walk that stops at any view not shown, so a hidden subtree adds nothing even
     * when its children are VISIBLE. Every shown TextView with non-empty text, including
     * subclasses such as Button, adds its text in tree order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void launcherLeadsToHomeWithItsFiveTiles() throws Exception {
        HomeActivity home = startFromLauncher(null);
        // Runs the work Home posted while it was created, before the tiles and texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        for (int tile : new int[]{R.id.cat_box, R.id.quiz_box, R.id.feature_box, R.id.favorite, R.id.moreapps}) {
            assertTrue(home.findViewById(tile).isShown());
        }
        List<String> texts = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Home shows: " + texts);
        // Only checks that the app name is among the shown texts, wherever it appears.
        assertTrue(texts.contains(context.getString(R.string.app_name)));
        // the first start grants 50 Quille
        assertEquals(50, context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("Quille", 0));

        View decor = home.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; with GraphicsMode NATIVE, draw renders real
        // pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project root
        // under Maven, so the file lands in target/.
        File screenshot = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }

    @Test
    public void eachTileOpensItsScreen() {
        HomeActivity home = startFromLauncher(null);
        // Parallel arrays: clicking tiles[i] must start screens[i]. moreapps is left out because
        // it opens a web link, which is checked after the loop.
        int[] tiles = {R.id.cat_box, R.id.quiz_box, R.id.feature_box, R.id.favorite};
        Class<?>[] screens = {CategoriesActivity.class, SelectCategoryForQuizActivity.class, PlayersGridActivity.class,
                FavoritesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Advancing one second lets a click handler that starts its screen after a short delay
            // fire before the intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("Home Page", started.getStringExtra("fromPage"));
            // The screen comes up; an empty EduBank closes itself with a message.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            // Only FavoritesActivity is expected to be finishing right after setup. For example,
            // Categories gives false == false and Favorites gives true == true.
            assertEquals(screens[i] == FavoritesActivity.class, screen.isFinishing());
        }
        home.findViewById(R.id.moreapps).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The moreapps tile sends an ACTION_VIEW intent whose URL starts with the store's
        // developer-page prefix.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = startFromLauncher(null);
        Menu menu = ((NavigationView) home.findViewById(R.id.nv)).getMenu();
        // Parallel to screens. cat_box, quiz_box and feature_box are ids shared with Home's tiles,
        // but the drawer's feature_box starts CallFeatureActivity where the tile starts
        // PlayersGridActivity.
        int[] items = {R.id.cat_box, R.id.fav_box, R.id.quiz_box, R.id.search, R.id.feature_box, R.id.contribute,
                R.id.upgrade_to_premium, R.id.settings};
        Class<?>[] screens = {CategoriesActivity.class, FavoritesActivity.class, SelectCategoryForQuizActivity.class,
                SearchActivity.class, CallFeatureActivity.class, ContributeActivity.class, PremiumActivity.class,
                SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(menu.findItem(items[i]).isVisible());
            // Dispatches the item as a tap would, through the drawer's selection listener.
            menu.performIdentifierAction(items[i], 0);
            // No looper idle comes between the tap and this check, so drawer items must start
            // their screens synchronously.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        int[] links = {R.id.more_apps, R.id.rate, R.id.send_feedback, R.id.share};
        // The first two links start a direct view; the last two are wrapped in a chooser.
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_CHOOSER};
        for (int i = 0; i < links.length; i++) {
            menu.performIdentifierAction(links[i], 0);
            assertEquals(actions[i], shadowOf(home).getNextStartedActivity().getAction());
        }
        assertFalse(menu.findItem(R.id.calculator).isVisible());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        HomeActivity home = startFromLauncher(null);
        // Back on Home does not finish it but starts AppExitActivity to ask first.
        home.onBackPressed();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(AppExitActivity.class.getName(), ask.getComponent().getClassName());

        AppExitActivity notNow = Robolectric.buildActivity(AppExitActivity.class, ask).setup().get();
        // Back inside the exit screen is ignored rather than closing it.
        notNow.onBackPressed();
        assertFalse(notNow.isFinishing());
        notNow.findViewById(R.id.exitLater).performClick();
        // Robolectric does not pass results between separately built activities, so the exit
        // screen's result code and intent are handed to Home by hand.
        shadowOf(home).receiveResult(ask, shadowOf(notNow).getResultCode(), shadowOf(notNow).getResultIntent());
        assertFalse(home.isFinishing());

        // A second exit screen, built from the same intent, checks the confirming answer.
        AppExitActivity yes = Robolectric.buildActivity(AppExitActivity.class, ask).setup().get();
        yes.findViewById(R.id.exitYes).performClick();
        shadowOf(home).receiveResult(ask, shadowOf(yes).getResultCode(), shadowOf(yes).getResultIntent());
        assertTrue(home.isFinishing());
    }

    /** As when Android rebuilds the last screen in a new process: those with a guard go to the splash. */
    @Test
    public void aScreenOpenedBeforeTheSplashComesUpAndAGuardedOneGoesToTheSplash() throws Exception {
        // Each of these, opened straight after a fresh process, must finish in onCreate and send
        // the user to the splash.
        Class<?>[] guarded = {HomeActivity.class, CategoriesActivity.class, DemoTermsActivity.class, MoreGameActivity.class};
        for (Class<?> screen : guarded) {
            AppStart.freshProcess();
            // catname is supplied so screens that read a category get one; the guard must act
            // anyway.
            Intent intent = new Intent(context, screen).putExtra("catname", "Dinosaurs");
            // Android ends an activity that finishes in onCreate without starting it
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).create().get();
            assertTrue(activity.isFinishing());
            assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        AppStart.freshProcess();
        // EventsForAllActivity stays open after a fresh process even with no extras at all.
        assertFalse(Robolectric.buildActivity(EventsForAllActivity.class).setup().get().isFinishing());
        AppStart.freshProcess();
        Intent quotes = new Intent(context, QuotesListActivity.class).putExtra("catname", "Quotes").putExtra("subcatname", "Palaeontologists");
        assertFalse(Robolectric.buildActivity(QuotesListActivity.class, quotes).setup().get().isFinishing());
        // Lets the work the quotes screen posted run out before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushWithoutATermLeavesTheUserOnHome() {
        // Both the empty string and the literal text "null" count as no term.
        for (String noTerm : new String[]{"", "null"}) {
            Intent push = new Intent().putExtra("fromGcm", true).putExtra("entityId", noTerm);
            HomeActivity home = startFromLauncher(push);
            // The case is the assertion message, and Home must start nothing.
            assertNull(noTerm, shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void aPushWithATermOpensItThroughHome() {
        Intent push = new Intent().putExtra("fromGcm", true).putExtra("entityId", "2");
        HomeActivity home = startFromLauncher(push);
        // AppStart.next returns the DemoTermsDetailActivity that Home started from the push's
        // entityId.
        DemoTermsDetailActivity detail = AppStart.next(home, DemoTermsDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(detail.getWindow().getDecorView(), texts);
        // The detail screen must show the name DataRepository gives for id 2; on failure the
        // message lists every shown text.
        assertTrue(texts.toString(), texts.contains(DataRepository.getInstance().getWordName(2)));
    }
}
