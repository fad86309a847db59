/*
 * Walks the app's browsing screens under Robolectric. It covers home to categories, a category's
 * terms, the term detail and its full image; the terms filter and search, with their contribute
 * fallbacks; locked terms for a free user; detail paging; speech and sharing; and the interstitial
 * on leaving categories. Static helpers stand in for the system: open starts whatever activity an
 * intent names, next waits until an activity has started another, and list, row, rows and texts
 * read a RecyclerView or view tree after forcing a tall layout. Each test starts from
 * AppStart.afterSplash, and the expected names and ids come from the database the app starts with.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import static com.seltavik.ld.dict.AppStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.activity.FullScreenViewActivity;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.SearchActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.FastScroller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The browse jobs from the screens that start them: categories, a category's terms (filter, fast
 * scroller, locks), search, the term detail (paging, speech) and the large-image detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private Context context;

    @Before
    public void startApp() throws Exception {
        context = AppStart.afterSplash();
    }

    /**
     * Runs the tasks now due on the main looper, so posted UI updates and callbacks land before
     * the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the intent names, as the system would, and returns it. */
    static Activity open(Intent intent) throws Exception {
        // The class is resolved by name from the intent's component, so the intent must name an
        // explicit Activity subclass. asSubclass throws ClassCastException for any other class,
        // and an intent without a component throws NullPointerException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the intent makes the screen's getIntent return these extras. setup takes
        // the screen through create, start, resume and visible, and then the looper is idled.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the activity starts, once its background work has started it. */
    static Intent next(Activity activity) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it finds. getNextStartedActivity
        // removes each intent it returns, so the found value must be stored at once rather than
        // fetched again.
        Intent[] started = new Intent[1];
        AppStart.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Lays the list out tall enough for every row. */
    static void layOut(RecyclerView list) {
        // Exact specs of 480 by 4000 pixels make the RecyclerView bind a child for each row that
        // fits in 4000 pixels, so row and rows see more rows than a default test window would
        // show.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** The row that shows the text. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        // Only the attached children, the rows laid out within that height, are searched.
        // findViewsWithText matches a case-insensitive substring, so the first row that contains
        // the text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test with the text named, instead of causing a later null click.
        throw new AssertionError("no row shows " + text);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects texts depth first, parent before children. Visibility is checked only on each
        // TextView itself, so a visible TextView inside a hidden layout is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check runs on each pass, so the loop ends at once for a view that is not
        // a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The label of each row: its first text, as the list lays them out. */
    static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each label is the TextView that AppStart.find returns for the row, and the labels
            // come in the list's child order.
            labels.add(find(list.getChildAt(i), TextView.class).getText().toString());
        }
        return labels;
    }

    static Intent detailIntent(Integer... ids) {
        // Opens the detail for the Dinosaurs category with the given ids, starting at position 0,
        // so the first id's term shows first. For ids 1, 2, 3 that is Tyrannosaurus, and Next
        // gives Triceratops.
        return new Intent(RuntimeEnvironment.getApplication(), DemoTermsDetailActivity.class).putExtra("catname", "Dinosaurs")
                .putExtra("showContributeIcon", true).putExtra("wordIds", new ArrayList<>(Arrays.asList(ids))).putExtra("termpos", 0);
    }

    static String shownTerm(Activity detail) {
        return find(detail.findViewById(R.id.linearTopHeader), TextView.class).getText().toString();
    }

    /** Readies the screen's speech and taps Speak, giving what was read out. */
    static ShadowTextToSpeech speak(Activity detail) {
        // Takes the TextToSpeech the screen created last and reports a successful init through its
        // listener, as the engine would. Only then does the Speak tap read anything, and five
        // seconds of looper time let the queued speech steps run.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        find(detail.findViewById(R.id.spk_layout), ToggleButton.class).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return tts;
    }

    /** The Previous and Next buttons, in that order. */
    static View pager(Activity detail, int index) {
        // Depends on the child order in buttonslayout, so reordering that layout swaps which
        // button a test presses.
        return ((ViewGroup) detail.findViewById(R.id.buttonslayout)).getChildAt(index);
    }

    @Test
    public void categoryToTermsToDetailToFullImage() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the categories box starts CategoriesActivity; next waits for the intent, and
        // open starts the screen as the system would.
        home.findViewById(R.id.cat_box).performClick();
        Intent toCategories = next(home);
        assertEquals(CategoriesActivity.class.getName(), toCategories.getComponent().getClassName());
        CategoriesActivity categories = (CategoriesActivity) open(toCategories);
        row(list(categories), "Dinosaurs").performClick();
        Intent toTerms = next(categories);
        assertEquals("Dinosaurs", toTerms.getStringExtra("catname"));

        DemoTermsActivity terms = (DemoTermsActivity) open(toTerms);
        RecyclerView termList = list(terms);
        // Rows are read in layout order. The list must be alphabetical and hold all eight
        // Dinosaurs terms, including Diplodocus, which is locked for a free user.
        assertEquals(Arrays.asList("Ankylosaurus", "Brachiosaurus", "Diplodocus", "Iguanodon", "Stegosaurus", "Triceratops",
                "Tyrannosaurus", "Velociraptor"), rows(termList));
        // the screen shows the first terms; the fast scroller's lowest letter, V, brings the last into view
        FastScroller scroller = terms.findViewById(R.id.fastscroller);
        // A new layout pass gives the scroller its height before the touch. The touch lands one
        // pixel above the scroller's bottom edge, where its last letter sits.
        termList.requestLayout();
        idle();
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, scroller.getHeight() - 1, 0));
        idle();
        // Position 7 is the eighth and last row, Velociraptor.
        assertEquals(7, ((LinearLayoutManager) termList.getLayoutManager()).findLastVisibleItemPosition());
        row(termList, "Tyrannosaurus").performClick();
        Intent toDetail = next(terms);
        assertEquals(DemoTermsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // a free user pages through the free terms only: Diplodocus is left out
        assertEquals(Arrays.asList(7, 5, 6, 3, 2, 1, 4), toDetail.getIntegerArrayListExtra("wordIds"));
        // termpos counts in the filtered id list. Tyrannosaurus is the sixth of the seven ids, so
        // its index is 5, although it is the seventh of the eight rows shown.
        assertEquals(5, toDetail.getIntExtra("termpos", -1));

        DemoTermsDetailActivity detail = (DemoTermsDetailActivity) open(toDetail);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Tyrannosaurus"));
        // Picasso decodes the term's image file in the background and hands it over in a batch
        ImageView picture = find(detail.findViewById(R.id.termimagelayout), ImageView.class);
        // Polls up to 100 times. Each pass advances the main looper by 250 ms and sleeps 20 ms of
        // real time for the background decode, so the test waits about two seconds in real time at
        // most before the assertion below fails.
        for (int i = 0; i < 100 && !(picture.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertTrue(picture.isShown() && picture.getDrawable() instanceof BitmapDrawable);
        picture.performClick();
        Intent toImage = next(detail);
        assertEquals(FullScreenViewActivity.class.getName(), toImage.getComponent().getClassName());
        // The full-screen viewer receives the image's file name, not a path.
        assertEquals("tyrannosaurus.png", toImage.getStringExtra("imageurl"));

        Activity image = open(toImage);
        // A tap anywhere on the viewer must leave it finishing after the looper is advanced by one
        // second.
        image.findViewById(R.id.main_parent_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(image.isFinishing());
    }

    @Test
    public void filterMatchesWordStartsAndAnEmptyResultOffersContribute() throws Exception {
        // Adds a Fossils term through raw SQL so that a name begins with the typed text; with it,
        // the list shows nine rows. category_id 2 must be the Fossils category for the row to
        // appear.
        DataRepository.getInstance().getDatabase().execSQL("insert into entity_master (entity_name, category_id, description) values (?, 2, ?)",
                new Object[]{"Fossil record", "All fossils found so far."});
        DemoTermsActivity terms = (DemoTermsActivity) open(new Intent(context, DemoTermsActivity.class).putExtra("catname", "Fossils"));
        EditText filter = find(terms.getWindow().getDecorView(), EditText.class);
        RecyclerView list = list(terms);
        assertEquals(9, rows(list).size());

        // "fos" matches the start of the first word in Fossil record and the start of the second
        // word in Index fossil and Trace fossil, ignoring case.
        filter.setText("fos");
        idle();
        assertEquals(Arrays.asList("Fossil record", "Index fossil", "Trace fossil"), rows(list));

        // "ossil" starts no word: the contribute link shows, and takes the typed text along
        filter.setText("ossil");
        idle();
        ViewGroup empty = terms.findViewById(R.id.contribute_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // The second child of contribute_layout is the link. The typed text travels as wordName,
        // and the source screen travels as fromPage.
        empty.getChildAt(1).performClick();
        Intent contribute = next(terms);
        assertEquals(ContributeActivity.class.getName(), contribute.getComponent().getClassName());
        assertEquals("ossil", contribute.getStringExtra("wordName"));
        assertEquals("Terms Page", contribute.getStringExtra("fromPage"));

        // Clearing the filter hides the contribute link and brings all nine rows back.
        filter.setText("");
        idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(9, rows(list).size());
    }

    @Test
    public void searchOpensAMatchAndOffersContributeWhenNothingMatches() throws Exception {
        SearchActivity search = (SearchActivity) open(new Intent(context, SearchActivity.class));
        EditText query = search.findViewById(R.id.searchterm);
        // "tri" matches Triceratops and Trilobite, shown in that order.
        query.setText("tri");
        idle();
        RecyclerView results = search.findViewById(R.id.recycler_list);
        assertEquals(Arrays.asList("Triceratops", "Trilobite"), rows(results));
        row(results, "Trilobite").performClick();
        Intent toDetail = next(search);
        assertEquals(DemoTermsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The detail receives only the result ids, 2 and 10 in result order, with termpos 1 for
        // Trilobite, the second result.
        assertEquals(Arrays.asList(2, 10), toDetail.getIntegerArrayListExtra("wordIds"));
        assertEquals(1, toDetail.getIntExtra("termpos", -1));
        assertEquals("Search Result", toDetail.getStringExtra("catname"));
        // The title comes from catname, so the detail opened from search is headed Search Result.
        assertEquals("Search Result", ((DemoTermsDetailActivity) open(toDetail)).getSupportActionBar().getTitle().toString());

        // a later word of a name matches at its start, not inside a word
        query.setText("fossil");
        idle();
        assertEquals(Arrays.asList("Index Fossil", "Trace Fossil"), rows(results));
        // "saurus" occurs only inside words, so nothing matches and the no-result layout replaces
        // the list.
        query.setText("saurus");
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.noResultLayout).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        search.findViewById(R.id.contributeButton).performClick();
        Intent contribute = next(search);
        assertEquals(ContributeActivity.class.getName(), contribute.getComponent().getClassName());
        assertEquals("saurus", contribute.getStringExtra("wordName"));
    }

    @Test
    public void lockedTermOffersPremiumOrAVideoThatUnlocksEveryTermForAnHour() throws Exception {
        DemoTermsActivity terms = (DemoTermsActivity) open(new Intent(context, DemoTermsActivity.class).putExtra("catname", "Dinosaurs"));
        RecyclerView list = list(terms);
        // Diplodocus is locked for a free user, so the tap shows a dialog and starts no screen.
        row(list, "Diplodocus").performClick();
        AlertDialog locked = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(locked.isShowing());
        assertNull(shadowOf(terms).getNextStartedActivity());
        // The positive button leads to PremiumActivity with the title Term Premium.
        locked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent toPremium = next(terms);
        assertEquals(PremiumActivity.class.getName(), toPremium.getComponent().getClassName());
        assertEquals("Term Premium", toPremium.getStringExtra("title"));

        row(list, "Diplodocus").performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button takes the rewarded-video path. After idling, the unlock end time is
        // stored under terms_unlocked_using_rewarded_video_till.
        idle();
        long until = context.getSharedPreferences("myPref", 0).getLong("terms_unlocked_using_rewarded_video_till", 0);
        // 3,500,000 ms is just under an hour, which leaves slack for the time passed since the
        // click: an unlock ending one hour after the click passes.
        assertTrue(until > System.currentTimeMillis() + 3500000L);

        row(list, "Diplodocus").performClick();
        Intent toDetail = next(terms);
        // Once unlocked, the detail pages through all eight ids, including 8 for Diplodocus. It
        // starts at index 2, the term's place in the alphabetical list.
        assertEquals(Arrays.asList(7, 5, 8, 6, 3, 2, 1, 4), toDetail.getIntegerArrayListExtra("wordIds"));
        assertEquals(2, toDetail.getIntExtra("termpos", -1));
        assertEquals("Diplodocus", shownTerm(open(toDetail)));
    }

    @Test
    public void searchKeepsLockedTermsClosedUntilPremium() throws Exception {
        SearchActivity search = (SearchActivity) open(new Intent(context, SearchActivity.class));
        ((EditText) search.findViewById(R.id.searchterm)).setText("st");
        idle();
        RecyclerView results = search.findViewById(R.id.recycler_list);
        // "st" matches Stromatolite, which is locked for a free user, so the tap opens a dialog
        // instead of the detail.
        row(results, "Stromatolite").performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());

        // After premium the same row opens the detail with both results, 3 and 16, starting at
        // index 1.
        AppStart.buyPremium();
        row(results, "Stromatolite").performClick();
        Intent toDetail = next(search);
        assertEquals(Arrays.asList(3, 16), toDetail.getIntegerArrayListExtra("wordIds"));
        assertEquals(1, toDetail.getIntExtra("termpos", -1));
    }

    @Test
    public void detailPagesBothWays() throws Exception {
        DemoTermsDetailActivity detail = (DemoTermsDetailActivity) open(detailIntent(1, 2, 3));
        assertEquals("Tyrannosaurus", shownTerm(detail));
        // On the first term Previous is disabled. Next moves to Triceratops and enables Previous,
        // and Previous goes back and disables itself again.
        assertFalse(pager(detail, 0).isEnabled());
        pager(detail, 1).performClick();
        idle();
        assertEquals("Triceratops", shownTerm(detail));
        assertTrue(pager(detail, 0).isEnabled());
        pager(detail, 0).performClick();
        idle();
        assertEquals("Tyrannosaurus", shownTerm(detail));
        assertFalse(pager(detail, 0).isEnabled());
    }

    @Test
    public void freeUserMeetsThePremiumOfferPastTheLastTermWhereAPremiumUserStops() throws Exception {
        DemoTermsDetailActivity free = (DemoTermsDetailActivity) open(detailIntent(1, 2));
        pager(free, 1).performClick();
        idle();
        assertEquals("Triceratops", shownTerm(free));
        // For a free user, pressing Next on the last of two terms shows the premium offer and
        // leaves the shown term unchanged.
        pager(free, 1).performClick();
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Triceratops", shownTerm(free));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(PremiumActivity.class.getName(), next(free).getComponent().getClassName());

        // For a premium user on the same last term, Next is disabled instead.
        AppStart.buyPremium();
        DemoTermsDetailActivity paid = (DemoTermsDetailActivity) open(detailIntent(1, 2));
        pager(paid, 1).performClick();
        idle();
        assertEquals("Triceratops", shownTerm(paid));
        assertFalse(pager(paid, 1).isEnabled());
    }

    @Test
    public void speakReadsTheTermGroupByGroupAndAutoplayMovesOnToTheNextTerm() throws Exception {
        DemoTermsDetailActivity detail = (DemoTermsDetailActivity) open(detailIntent(1, 2));
        ShadowTextToSpeech tts = speak(detail);
        // Speech reads the term name, then each heading and its text as separate utterances, in
        // screen order.
        assertEquals(Arrays.asList("Tyrannosaurus", "Description", "Tyrannosaurus was a large meat-eating dinosaur of the Late Cretaceous that walked on two legs.",
                "Period", "Late Cretaceous", "Diet", "Meat"), tts.getSpokenTextList());

        ViewGroup icons = detail.findViewById(R.id.fav_iconLayout);
        // The second icon starts autoplay: five seconds later the screen has moved to the next
        // term and spoken its name. The third icon stops the speech.
        icons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Triceratops", shownTerm(detail));
        assertTrue(tts.getSpokenTextList().contains("Triceratops"));
        icons.getChildAt(2).performClick();
        assertTrue(tts.isStopped());
    }

    @Test
    public void largeImageDetailSharesASnapshotOfTheTerm() throws Exception {
        // Opens a single id, 9 for Ammonite, in the Fossils category, with no start position
        // given.
        Activity large = open(new Intent(context, DemoTermsDetailLargeImageActivity.class).putExtra("catname", "Fossils")
                .putExtra("wordIds", new ArrayList<>(Arrays.asList(9))));
        assertTrue(texts(large.getWindow().getDecorView()).containsAll(Arrays.asList("Ammonite", "Description")));
        assertEquals(Arrays.asList("Ammonite", "Description", "An ammonite is an extinct sea animal with a coiled, chambered shell.",
                "Period", "Devonian to Cretaceous", "Relatives", "Squid and octopus"), speak(large).getSpokenTextList());
        // Share goes through a chooser. The ACTION_SEND intent sits in the chooser's EXTRA_INTENT
        // and carries the term's text and a snapshot image.
        shadowOf(large).clickMenuItem(R.id.share_term);
        Intent chooser = next(large);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ammonite"));
        Uri snapshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The snapshot is a JPEG named trmd_ followed by digits. The file must be non-empty under
        // sharing/term_sharing_files in the app's external podcasts directory.
        assertTrue(snapshot.getLastPathSegment().matches("trmd_\\d+\\.jpg"));
        assertTrue(new File(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "sharing/term_sharing_files/" + snapshot.getLastPathSegment()).length() > 0);
    }

    @Test
    public void categoriesBackShowsAnInterstitialOnceTheCounterReachesThree() {
        // the first back at the count only starts loading the ad (it may be loaded already)
        AppPrefs.setCategoryInterstitialCounter(context, 2);
        // This first screen only gets the ad loading, so its state is not checked.
        Robolectric.buildActivity(CategoriesActivity.class).setup().get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The counter is set to 2 again so that this back press starts from the same count,
        // whatever the first press left.
        AppPrefs.setCategoryInterstitialCounter(context, 2);
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        categories.onBackPressed();
        assertEquals(0, AppPrefs.getCategoryInterstitialCounter(context));
        // Right after back, the screen is not yet finishing, and the counter is already 0. It
        // finishes only once the main looper runs the queued work.
        assertFalse(categories.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(categories.isFinishing());
    }
}

