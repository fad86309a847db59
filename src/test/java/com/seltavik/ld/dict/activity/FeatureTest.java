/*
 * Robolectric tests for the museum grid and its detail pages, the USP features list with its
 * people and topic screens, the events months, the timeline pager, the quotes list and the players
 * detail, all run against the data present after AppStart.afterSplash. The helpers keep each test
 * short. start builds an activity and advances the looper, and next checks the class of the next
 * started intent and returns it so the test can build that screen. cards reads the text
 * AppStart.find returns from each laid-out child, and tap clicks a card and waits for delayed
 * handlers. The @Before method makes AsyncTasks run inline, so data loaded in the background is in
 * place when a call returns. The h2000dp qualifier gives a tall screen, which lets these short
 * lists lay out all their rows as children.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppStart.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.palaeontology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The feature (museum) grid and detail, the USP data sets, events, timeline and quotes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FeatureTest {
    /**
     * Set before each test from AppStart.afterSplash; used to build explicit intents.
     */
    private Context context;

    @Before
    public void openDatabase() throws Exception {
        context = AppStart.afterSplash();
        // With Runnable::run as the executor, AsyncTask work runs on the calling thread at execute
        // time instead of being queued.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due within that span,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() runs create, start and resume; the 100 ms idle then runs what the screen posted
        // meanwhile.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle(100);
        return activity;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Removes the oldest recorded start. A screen that started nothing gives null, and the
        // next line then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView grid(Activity activity) {
        // The grid is looked up by type through AppStart.find rather than by id.
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The names on the cards of a grid or pager. */
    private static List<String> cards(ViewGroup parent) {
        // Walks laid-out children, not adapter items, so only rows that exist as views are named;
        // a grid set to GONE still keeps its children.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            names.add(find(parent.getChildAt(i), TextView.class).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView grid, int position) {
        // The position is a child index, which matches the list position only while every row is
        // laid out. The 500 ms idle lets a delayed click handler start its screen.
        find(grid.getChildAt(position), CardView.class).performClick();
        idle(500);
    }

    private static void type(EditText box, String text) {
        // setText fires the text watchers, and the idle lets any filtering they post or delay
        // finish.
        box.setText(text);
        idle(100);
    }

    private Intent detailOf(ArrayList<Integer> ids, int position) {
        // Uses the same extra keys the grid is asserted to send: term ids in display order, the
        // position to open and the page title.
        return new Intent(context, FeatureDetailActivity.class).putIntegerArrayListExtra("usp_detail_term_ids", ids)
                .putExtra("usp_detail_term_pos", position).putExtra("usp_detail_title", "Museum Details");
    }

    @Test
    public void featureGridFromHomeAndDrawerOpensTheTappedEntry() {
        // Home opens here without being sent back, since the splash state comes from afterSplash.
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.feature_box).performClick();
        idle(500);
        // The tile's intent is kept and used later to build the grid.
        Intent fromTile = next(home, PlayersGridActivity.class);
        NavigationView drawer = home.findViewById(R.id.nv);
        // The drawer path goes through CallFeatureActivity, which in turn starts the grid with
        // pagename "Home Page".
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.feature_box));
        CallFeatureActivity call = start(CallFeatureActivity.class, next(home, CallFeatureActivity.class));
        assertEquals("Home Page", next(call, PlayersGridActivity.class).getStringExtra("pagename"));

        PlayersGridActivity players = start(PlayersGridActivity.class, fromTile);
        RecyclerView grid = grid(players);
        // The six entries come back sorted by name.
        assertEquals(Arrays.asList("American Museum of Natural History", "CT scanning of fossils", "Mary Anning",
                "Natural History Museum", "Radiometric dating", "Richard Owen"), cards(grid));
        tap(grid, 3);
        Intent detail = next(players, FeatureDetailActivity.class);
        // The ids follow the shown order, so position 3 maps to id 5, Natural History Museum, and
        // the detail screen can page through all six.
        assertEquals(Arrays.asList(6, 4, 1, 5, 3, 2), detail.getIntegerArrayListExtra("usp_detail_term_ids"));
        assertEquals(3, detail.getIntExtra("usp_detail_term_pos", -1));
        assertEquals("Museum Details", detail.getStringExtra("usp_detail_title"));
    }

    @Test
    public void featureGridWithoutTheSplashOpensTheSplashInstead() throws Exception {
        // Opened straight after a fresh process, the grid must start the splash and finish itself.
        AppStart.freshProcess();
        PlayersGridActivity players = start(PlayersGridActivity.class, new Intent());
        next(players, SplashActivity.class);
        assertTrue(players.isFinishing());
    }

    @Test
    public void museumSearchMatchesWordStartsKeepsTheGridOnNoMatchAndRestoresOnClear() {
        PlayersGridActivity players = start(PlayersGridActivity.class, new Intent());
        RecyclerView grid = grid(players);
        EditText search = find(players.getWindow().getDecorView(), EditText.class);
        // "nat" starts a word in both museum names and in no other entry.
        type(search, "nat");
        assertEquals(Arrays.asList("American Museum of Natural History", "Natural History Museum"), cards(grid));
        // "atural" starts no word, so the grid is hidden but keeps its previous two cards rather
        // than being emptied.
        type(search, "atural");
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(2, cards(grid).size());
        // Text made only of blanks counts as cleared and brings back all six cards.
        type(search, "  ");
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(6, cards(grid).size());
        // a tap opens the entry at its place in the shown list
        type(search, "owen");
        tap(grid, 0);
        // The ids sent hold only the shown entries, here Richard Owen's id 2.
        assertEquals(Arrays.asList(2), next(players, FeatureDetailActivity.class).getIntegerArrayListExtra("usp_detail_term_ids"));
    }

    @Test
    public void featureDetailPagesSpeaksAutoplaysAndOpensTheImage() {
        // Starts on id 6, the first of three ids, so Previous is disabled; two Next taps reach the
        // last entry.
        FeatureDetailActivity detail = start(FeatureDetailActivity.class, detailOf(new ArrayList<>(Arrays.asList(6, 4, 1)), 0));
        TextView text = detail.findViewById(R.id.termname);
        View previous = detail.findViewById(R.id.previous);
        View next = detail.findViewById(R.id.next);
        ExpandableListView features = detail.findViewById(R.id.termDetaillist);
        assertEquals("American Museum of Natural History", text.getText().toString());
        assertEquals(3, features.getExpandableListAdapter().getGroupCount());
        assertFalse(previous.isEnabled());
        next.performClick();
        next.performClick();
        // The two taps moved from id 6 through id 4 to id 1, Mary Anning, and Next turns off at
        // the end of the list.
        assertEquals("Mary Anning", text.getText().toString());
        assertFalse(next.isEnabled());
        previous.performClick();
        // CT scanning has no date and no place: only "About" is left
        assertEquals("CT scanning of fossils", text.getText().toString());
        assertEquals("About", features.getExpandableListAdapter().getGroup(0));

        detail.findViewById(R.id.term_image).performClick();
        // The image extra carries the entry's image file name.
        assertEquals("ct_scanning.png", next(detail, FullScreenViewActivity.class).getStringExtra("imageurl"));

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test fires the screen's registered init listener with SUCCESS itself, which enables
        // speaking.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        detail.findViewById(R.id.speak).performClick();
        idle(3000);
        // The entry is read as its name, then each group title followed by that group's text.
        assertEquals(Arrays.asList("CT scanning of fossils", "About", "X-ray scans show the inside of a fossil without breaking it."),
                shadowOf(tts).getSpokenTextList());

        detail.findViewById(R.id.autoplay).performClick();
        // Ten seconds of autoplay move on to the next entry, Mary Anning, and read her place; the
        // autoplay button is visible again afterwards.
        idle(10000);
        assertEquals("Mary Anning", text.getText().toString());
        assertTrue(shadowOf(tts).getSpokenTextList().contains("Lyme Regis, England"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.autoplay).getVisibility());

        // an entry whose values are all empty is read by its name alone
        DataRepository.getInstance().getDatabase().execSQL("insert into usp_master (id, data_set_name, attribute1) values (7, 'People', 'Unknown collector')");
        detail = start(FeatureDetailActivity.class, detailOf(new ArrayList<>(Arrays.asList(7)), 0));
        // The new detail screen made its own engine, so the latest instance is fetched and
        // initialised again.
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        detail.findViewById(R.id.speak).performClick();
        idle(3000);
        assertEquals(Arrays.asList("Unknown collector"), shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void uspFeaturesOpenPeopleTopicsAndEvents() {
        UspFeaturesActivity features = start(UspFeaturesActivity.class, new Intent());
        RecyclerView list = features.findViewById(R.id.features_list);
        // Four feature rows are laid out. Row 0 leads to people, row 2 to events and row 3 to
        // topics.
        assertEquals(4, list.getChildCount());
        list.getChildAt(0).performClick();
        PeopleGridActivity people = start(PeopleGridActivity.class, next(features, PeopleGridActivity.class));
        RecyclerView grid = grid(people);
        assertEquals(Arrays.asList("Mary Anning", "Richard Owen"), cards(grid));
        // "ow" starts only Owen's surname, leaving one card.
        type(find(people.getWindow().getDecorView(), EditText.class), "ow");
        assertEquals(Arrays.asList("Richard Owen"), cards(grid));
        tap(grid, 0);
        Intent detail = next(people, FeatureDetailActivity.class);
        assertEquals(Arrays.asList(2), detail.getIntegerArrayListExtra("usp_detail_term_ids"));
        // The data set name travels with the ids, and the detail built from this intent shows
        // Owen.
        assertEquals("People", detail.getStringExtra("usp_data_set_name"));
        TextView name = start(FeatureDetailActivity.class, detail).findViewById(R.id.termname);
        assertEquals("Richard Owen", name.getText().toString());

        list.getChildAt(3).performClick();
        TopicsListActivity topics = start(TopicsListActivity.class, next(features, TopicsListActivity.class));
        ListView topicList = topics.findViewById(R.id.topicsList);
        // One topic is listed; its entry is id 4 in the "invention" data set.
        assertEquals(1, topicList.getCount());
        shadowOf(topicList).performItemClick(0);
        detail = next(topics, FeatureDetailActivity.class);
        assertEquals(Arrays.asList(4), detail.getIntegerArrayListExtra("usp_detail_term_ids"));
        assertEquals("invention", detail.getStringExtra("usp_data_set_name"));

        list.getChildAt(2).performClick();
        // The events row only needs to start EventsForAllActivity here.
        next(features, EventsForAllActivity.class);
    }

    @Test
    public void eventsMonthArrowsStayWithinJanuaryAndDecember() {
        EventsForAllActivity events = start(EventsForAllActivity.class, new Intent());
        TextView month = events.findViewById(R.id.selectDate);
        ImageView left = events.findViewById(R.id.arrow_left);
        ImageView right = events.findViewById(R.id.arrow_right);
        ViewPager pager = events.findViewById(R.id.pager);
        // Pressing left until it disables makes the test independent of the month the screen opens
        // on.
        while (left.isEnabled()) {
            left.performClick();
        }
        assertEquals("January", month.getText().toString());
        assertTrue(right.isEnabled());
        // January holds a single page, titled with the month and "1/1".
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("January 1/1", pager.getAdapter().getPageTitle(0).toString());
        while (right.isEnabled()) {
            right.performClick();
        }
        assertEquals("December", month.getText().toString());
        assertTrue(left.isEnabled());
        // Lets the pager lay out the December page before its views are read.
        idle(100);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only TextView pages are collected; December holds a single event.
            if (pager.getChildAt(i) instanceof TextView) {
                pages.add(((TextView) pager.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("18 December 1892: Richard Owen dies."), pages);
    }

    @Test
    public void timelineShowsTheItemsOfTheTappedTitle() {
        ImageActivity timeline = start(ImageActivity.class, new Intent());
        // The pager sits inside a PagerContainer and is reached through getViewPager.
        ViewPager pager = ((PagerContainer) timeline.findViewById(R.id.pager_container)).getViewPager();
        assertEquals(Arrays.asList("Stegosaurus", "Brachiosaurus"), cards(pager));
        LinearLayout titles = timeline.findViewById(R.id.main);
        // There are two titles; tapping the second swaps the pager's cards to that title's items.
        assertEquals(2, titles.getChildCount());
        titles.getChildAt(1).performClick();
        idle(100);
        assertEquals(Arrays.asList("Iguanodon", "Tyrannosaurus"), cards(pager));
    }

    @Test
    public void quotesFilterOnTextAndAuthorAndFavouritesShowTheSavedOnes() {
        Intent intent = new Intent(context, QuotesListActivity.class).putExtra("catname", "Quotes").putExtra("subcatname", "Palaeontologists");
        QuotesListActivity quotes = start(QuotesListActivity.class, intent);
        RecyclerView list = quotes.findViewById(R.id.quotes_list);
        EditText search = quotes.findViewById(R.id.quotes_search);
        // The Palaeontologists subcategory holds two quotes.
        assertEquals(2, list.getAdapter().getItemCount());
        // "mary" matches the start of the author's name.
        type(search, "mary");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mary Anning", ((TextView) list.getChildAt(0).findViewById(R.id.quote_author)).getText().toString());
        // "geological" matches a word of the quote text, not an author.
        type(search, "geological");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Charles Darwin", ((TextView) list.getChildAt(0).findViewById(R.id.quote_author)).getText().toString());
        // "c" starts a word of Darwin's quote and his name: he is listed once
        type(search, "c");
        assertEquals(1, list.getAdapter().getItemCount());
        type(search, "eological");
        // A search that matches nothing empties the list and shows the no-result layout, unlike
        // the museum grid, which keeps its old cards.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.noResultLayout).getVisibility());
        // Empty text restores both quotes.
        type(search, "");
        assertEquals(2, list.getAdapter().getItemCount());

        // Marks the second quote as a favourite; it is stored, so a new favourites screen finds
        // it.
        list.getChildAt(1).findViewById(R.id.quote_favorite).performClick();
        // With fromFavPage set, only the saved quotes are listed, without catname or subcatname.
        QuotesListActivity saved = start(QuotesListActivity.class, new Intent(context, QuotesListActivity.class).putExtra("fromFavPage", true));
        RecyclerView savedList = saved.findViewById(R.id.quotes_list);
        assertEquals(1, savedList.getAdapter().getItemCount());
        assertEquals("Mary Anning", ((TextView) savedList.getChildAt(0).findViewById(R.id.quote_author)).getText().toString());
    }

    @Test
    public void playersDetailPagesThroughTheGivenEntries() {
        Intent intent = new Intent(context, PlayersDetailActivity.class)
                .putIntegerArrayListExtra("allPlayersId", new ArrayList<>(Arrays.asList(1, 2))).putExtra("pos", 1);
        PlayersDetailActivity players = start(PlayersDetailActivity.class, intent);
        TextView name = players.findViewById(R.id.termname);
        assertEquals("Richard Owen", name.getText().toString());
        assertFalse(players.findViewById(R.id.next).isEnabled());
        players.findViewById(R.id.previous).performClick();
        assertEquals("Mary Anning", name.getText().toString());
        ExpandableListView details = players.findViewById(R.id.termDetaillist);
        // Mary Anning's entry has three groups, and the first child of group 1 is her place.
        assertEquals(3, details.getExpandableListAdapter().getGroupCount());
        assertEquals("Lyme Regis, England", details.getExpandableListAdapter().getChild(1, 0));

        // With no ids at all, pressing Next must neither crash nor close the screen.
        PlayersDetailActivity none = start(PlayersDetailActivity.class, new Intent(context, PlayersDetailActivity.class));
        none.findViewById(R.id.next).performClick();
        assertFalse(none.isFinishing());
    }
}
