/*
 * Drives the EduBank screens under Robolectric against the local favourites store and the
 * Firestore client, then checks both sides after each user action. Every test starts signed out.
 * AsyncTask work is parked in a paused executor that only settle drains, so background jobs run at
 * points the test picks. A user is signed in within the process through signInLocalUser plus two
 * preference keys, and sync runs are started by hand from the service intent the screen queued.
 * Store contents are read back through field and documents, which each scan a whole collection.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.StandInSignInActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.WordEntry;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Jobs 7-9: the EduBank (favourites), sign-in and sign-out, the Firestore sync, contributions. */
@RunWith(RobolectricTestRunner.class)
public class EduBankTest {
    /**
     * Collection that contributed words land in; the contribution tests find their word here by
     * its title field.
     */
    private static final String WORDS = "user_contribution/dict/word_contribution";
    private Context context;
    /**
     * Every AsyncTask submitted during a test queues here and runs only when settle calls runAll,
     * so assertions made between steps see that work still undone.
     */
    private final PausedExecutorService asyncTasks = new PausedExecutorService();

    @Before
    public void openDatabase() throws Exception {
        context = AppStart.afterSplash();
        // Signing out first means each test begins with no current user, so a test that needs one
        // must call signIn.
        FirebaseAuth.getInstance().signOut();
        // Routes AsyncTask execution into the paused executor so that background work waits for
        // settle.
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
    }

    private SharedPreferences prefs() {
        // The preference file the tests both seed and check; signIn writes to it and the
        // assertions read the same keys back.
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /** Signs the stand-in user in as the sign-in screen would, and stores what onFirebaseLoginSuccess stores. */
    private String signIn(String email) {
        String uid = FirebaseAuth.getInstance().signInLocalUser(email).getUid();
        // Written with apply, which updates the in-memory preferences at once, so a screen opened
        // right after already sees both keys.
        prefs().edit().putBoolean("is_firebase_login", true).putString("useremailid", email).apply();
        return uid;
    }

    private static String favourites(String uid) {
        // Per-user favourites collection, with one document per favourite holding an entity_id
        // field; the uid from signIn selects the user.
        return "user_contribution/dict/user_collection/" + uid + "/favourite_collection";
    }

    private static List<Object> field(String collection, String name) {
        List<Object> values = new ArrayList<>();
        // Takes getResult straight away, so the query task must already be complete when get
        // returns; a document lacking the field adds null rather than being skipped.
        for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection(collection).get().getResult()) {
            values.add(document.get(name));
        }
        return values;
    }

    /** The documents of a collection whose field has the value. */
    private static List<DocumentSnapshot> documents(String collection, String name, Object value) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection(collection).get().getResult()) {
            // value is the receiver, so it must not be null; documents without the field give null
            // here and never match.
            if (value.equals(document.get(name))) {
                found.add(document);
            }
        }
        return found;
    }

    /** Runs the async tasks and the main looper, while background threads work, until done holds. */
    private void settle(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each draining parked tasks, advancing the main looper 250 ms of
        // clock time, then sleeping 20 ms of real time so background threads can progress. If done
        // never holds, the method simply returns after about 125 s of looper time and the caller's
        // next assertion reports the failure.
        for (int i = 0; i < 500; i++) {
            asyncTasks.runAll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click lets whatever the button posted run before the caller asserts.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private FavoritesActivity openFavourites() {
        // The fromPage extra names the screen the list was opened from; idling after setup means
        // anything posted during creation has run by the time this returns.
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent(context, FavoritesActivity.class).putExtra("fromPage", "Home Page")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the sync service with the intent the screen started it with. */
    private void runStartedSync() throws InterruptedException {
        // Takes the oldest recorded started-service intent, so call it once per sync the screen
        // started; if none was started this is null and the next line throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncEdubankWithFirebaseService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and startId 1 model a plain first start; the run counts as finished only once
        // the service stops itself.
        SyncEdubankWithFirebaseService sync = Robolectric.buildService(SyncEdubankWithFirebaseService.class, started).create()
                .startCommand(0, 1).get();
        settle(() -> shadowOf(sync).isStoppedBySelf());
    }

    @Test
    public void favouritesListOpenAndDeleteWithConfirmation() {
        // Favourites 1 and 2 become rows 0 and 1, Tyrannosaurus and Triceratops, as the later
        // asserts confirm.
        FavoritesManager.getInstance().addFavorite(0, 1);
        FavoritesManager.getInstance().addFavorite(0, 2);
        // Setting this key to false keeps the sign-in prompt away; the prompt test leaves it unset
        // and does get the dialog.
        prefs().edit().putBoolean("firebase_signin_first_time_ask_on_edu_page", false).apply();
        FavoritesActivity activity = openFavourites();
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        assertEquals("Triceratops", ((TextView) list.getChildAt(1).findViewById(R.id.term_name)).getText().toString());

        // Tapping row 1 opens the detail pager with every favourite id and the tapped position,
        // here ids [1, 2] and termpos 1.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DemoTermsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList(1, 2), detail.getIntegerArrayListExtra("wordIds"));
        assertEquals(1, detail.getIntExtra("termpos", -1));

        // Deleting asks first; the confirmed removal drops word 1 from both the store and the
        // adapter, leaving [2] and one row.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete from EduBank: Tyrannosaurus?", message(confirm));
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(2), FavoritesManager.getInstance().getFavoriteIds());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFavouritesCloseWithAToast() {
        // With no favourites the screen finishes itself during setup and explains why in a toast.
        assertTrue(openFavourites().isFinishing());
        assertEquals("Your EduBank is empty.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteAddedAndRemovedInTheDetailReachesTheStore() {
        // Signed in, so toggling a favourite in the detail also writes to, or deletes from, this
        // user's Firestore collection.
        String uid = signIn("dana@example.com");
        Activity detail = Robolectric.buildActivity(DemoTermsDetailActivity.class, new Intent(context, DemoTermsDetailActivity.class)
                .putExtra("wordIds", new ArrayList<>(Arrays.asList(3))).putExtra("termpos", 0)).setup().get();
        ViewGroup icons = detail.findViewById(R.id.fav_iconLayout);
        // The first child of the icon layout is the toggle: one tap on word 3 adds it, the next
        // removes it.
        icons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FavoritesManager.getInstance().isFavorite(3));
        // Checked after a looper idle only, with no settle, so the write needs no AsyncTask drain.
        assertEquals(Arrays.asList((Object) 3), field(favourites(uid), "entity_id"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        icons.getChildAt(0).performClick();
        assertFalse(FavoritesManager.getInstance().isFavorite(3));
        // An empty list means no documents at all are left, since field adds one entry, null or
        // not, per document.
        assertTrue(field(favourites(uid), "entity_id").isEmpty());
    }

    @Test
    public void renameCategoryRefusesAnEmptyOrExistingName() {
        // Two quiz records act as categories; catId 1 is the first of them, since the rename below
        // replaces "Quiz : one".
        FavoritesManager.getInstance().addQuizRecord("Quiz : one", "");
        FavoritesManager.getInstance().addQuizRecord("Quiz : two", "");
        Activity dialog = Robolectric.buildActivity(EditDialogActivity.class,
                new Intent(context, EditDialogActivity.class).putExtra("catId", 1)).setup().get();
        EditText name = dialog.findViewById(R.id.catname);

        // A name of only spaces counts as empty.
        name.setText("  ");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please enter a category name.", message(ShadowAlertDialog.getLatestAlertDialog()));
        // The duplicate check ignores case, so "quiz : TWO" collides with the existing "Quiz :
        // two"; each refusal shows a dialog and keeps the screen open.
        name.setText("quiz : TWO");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("This category already exists.", message(ShadowAlertDialog.getLatestAlertDialog()));
        assertFalse(dialog.isFinishing());

        name.setText("Dinosaurs");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(dialog.isFinishing());
        List<String> names = new ArrayList<>();
        for (WordEntry category : FavoritesManager.getInstance().getCategories()) {
            names.add(category.getName());
        }
        // The renamed category keeps its slot, with "Dinosaurs" where "Quiz : one" was.
        assertEquals(Arrays.asList("Dinosaurs", "Quiz : two"), names);
    }

    @Test
    public void signInFromTheFavouritesPromptStoresTheUserAndStartsTheSync() throws Exception {
        FavoritesManager.getInstance().addFavorite(0, 1);
        FavoritesActivity activity = openFavourites();
        // With the prompt key unset and nobody signed in, opening the list with one favourite
        // raises the sign-in prompt.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign in to keep your EduBank on all your devices.", message(prompt));
        click(prompt, DialogInterface.BUTTON_POSITIVE);

        // The positive button starts the sign-in screen for a result; the test signs the user in
        // itself, then delivers RESULT_OK.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StandInSignInActivity.class.getName(), signIn.getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().signInLocalUser("ann@example.com").getUid();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The stored user name is the address up to the at sign, here ann, and the same name
        // reaches the drawer header.
        assertTrue(prefs().getBoolean("is_firebase_login", false));
        assertEquals("ann", prefs().getString("firebase_user_name", null));
        assertEquals("ann@example.com", prefs().getString("useremailid", null));
        NavigationView drawer = activity.findViewById(R.id.nv);
        assertEquals("ann", ((TextView) drawer.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        // Signing in also writes a profile document holding the email, and an app_collection
        // document whose app_id is the string "243", not a number.
        assertEquals(Arrays.asList((Object) "ann@example.com"), field("user_detail/" + uid + "/profile", "email"));
        assertEquals(Arrays.asList((Object) "243"), field("user_detail/" + uid + "/app_collection", "app_id"));
        // The login started the favourites sync; running it uploads local favourite 1 and sets the
        // global synced flag.
        runStartedSync();
        assertEquals(Arrays.asList((Object) 1), field(favourites(uid), "entity_id"));
        assertTrue(GlobalApplication.favouritesSynced);
    }

    @Test
    public void signOutFromTheDrawerClearsTheUserAndTheirFavourites() throws Exception {
        signIn("bob@example.com");
        FavoritesManager.getInstance().addFavorite(0, 1);
        // Set true so that the reset checked at the end is observable.
        GlobalApplication.favouritesSynced = true;
        FavoritesActivity activity = openFavourites();
        NavigationView drawer = activity.findViewById(R.id.nv);
        // Runs the drawer's sign-out item directly through the menu, then confirms its dialog.
        drawer.getMenu().performIdentifierAction(R.id.sign_out, 0);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Sign-out completes off the main thread, so wait until local favourites are gone and some
        // activity has been started; peeking leaves that start queued for the final assertion.
        settle(() -> FavoritesManager.getInstance().getFavoriteIds().isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(prefs().getBoolean("is_firebase_login", true));
        assertTrue(FavoritesManager.getInstance().getFavoriteIds().isEmpty());
        assertFalse(GlobalApplication.favouritesSynced);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void syncUploadsNewFavouritesAndTakesTheStoresOnes() throws Exception {
        String uid = signIn("cy@example.com");
        // Local-only favourite 1, plus store-only entity 3 under the document id entity_master_3.
        FavoritesManager.getInstance().addFavorite(0, 1);
        Map<String, Object> stored = new HashMap<>();
        stored.put("entity_id", 3);
        FirebaseFirestore.getInstance().collection(favourites(uid)).document("entity_master_3").set(stored);

        FavoritesActivity activity = openFavourites();
        runStartedSync();
        // Sync merges both ways: local gains 3, the store gains 1, and the list already open
        // refreshes to two rows without being rebuilt.
        assertEquals(Arrays.asList(1, 3), FavoritesManager.getInstance().getFavoriteIds());
        assertEquals(Arrays.asList((Object) 1, 3), field(favourites(uid), "entity_id"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
        assertTrue(GlobalApplication.favouritesSynced);
    }

    @Test
    public void reconcileRemovesLocalFavouritesTheStoreLacks() throws Exception {
        String uid = signIn("di@example.com");
        FavoritesManager.getInstance().addFavorite(0, 1);
        FavoritesManager.getInstance().addFavorite(0, 2);
        // Both local favourites go through updateFavourite. In
        // syncUploadsNewFavouritesAndTakesTheStoresOnes an unmarked favourite 1 was uploaded; here
        // the store's lack of 1 makes the sync drop it locally.
        FavoritesManager.getInstance().updateFavourite(1);
        FavoritesManager.getInstance().updateFavourite(2);
        Map<String, Object> stored = new HashMap<>();
        stored.put("entity_id", 2);
        FirebaseFirestore.getInstance().collection(favourites(uid)).document("entity_master_2").set(stored);

        openFavourites();
        runStartedSync();
        assertEquals(Arrays.asList(2), FavoritesManager.getInstance().getFavoriteIds());
    }

    @Test
    public void contributeAfterSigningInSendsTheWordToTheStore() throws Exception {
        // Opened from search with Ammonite prefilled as the word; only the description is typed
        // in.
        Activity activity = Robolectric.buildActivity(ContributeActivity.class, new Intent(context, ContributeActivity.class)
                .putExtra("fromPage", "Search Page").putExtra("wordName", "Ammonite")).setup().get();
        ((EditText) activity.findViewById(R.id.desciption)).setText("A coiled shell.");
        activity.findViewById(R.id.contribute).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Not signed in, so contributing first asks whether to log in for credit.
        assertEquals("Log in to be credited for your contribution.", message(choice));
        click(choice, DialogInterface.BUTTON_POSITIVE);

        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        FirebaseAuth.getInstance().signInLocalUser("eve@example.com");
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        // A successful sign-in result closes the screen straight away; the upload lands later,
        // hence the settle.
        assertTrue(activity.isFinishing());
        settle(() -> !documents(WORDS, "title", "Ammonite").isEmpty());
        DocumentSnapshot sent = documents(WORDS, "title", "Ammonite").get(0);
        assertEquals("A coiled shell.", sent.get("about"));
        // user_id holds the signed-in email, not the uid.
        assertEquals("eve@example.com", sent.get("user_id"));
    }

    @Test
    public void contributeRefusesAnEmptyWordAndConfirmsADiscard() {
        signIn("fay@example.com");
        Activity activity = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        EditText word = activity.findViewById(R.id.word);
        // A word of only spaces is refused before any upload: a toast appears, the screen stays
        // open and nothing is queued in the paused executor.
        word.setText("   ");
        activity.findViewById(R.id.contribute).performClick();
        assertEquals("Please fill in the mandatory fields.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(asyncTasks.hasQueuedTasks());

        // Back with unsent input asks to discard; confirming closes the screen.
        activity.onBackPressed();
        AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leaving now discards your contribution. Leave?", message(discard));
        click(discard, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contributionMadeOfflineIsQueuedAndSentOnceFromHome() throws Exception {
        signIn("gus@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; a null active network makes the
        // device look offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity contribute = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        ((EditText) contribute.findViewById(R.id.word)).setText("Belemnite");
        contribute.findViewById(R.id.contribute).performClick();
        // Offline, the contribution is kept as pending in the local database instead of being
        // sent.
        settle(() -> !FavoritesManager.getInstance().getPendingContributions().isEmpty());
        assertEquals("Belemnite", FavoritesManager.getInstance().getPendingContributions().get(0).getName());

        assertTrue(documents(WORDS, "title", "Belemnite").isEmpty());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Moves the last contribute time back by 86400000 ms (24 hours) plus 1 ms, so this home
        // start is just past the one-day mark.
        prefs().edit().putLong("date_forcontribute", System.currentTimeMillis() - 86400000L - 1).apply();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for the pending queue to empty with no AsyncTask left, then expects exactly one
        // document: the word was sent once, not once per drain.
        settle(() -> FavoritesManager.getInstance().getPendingContributions().isEmpty() && !asyncTasks.hasQueuedTasks());
        assertTrue(FavoritesManager.getInstance().getPendingContributions().isEmpty());
        assertEquals(1, documents(WORDS, "title", "Belemnite").size());
    }
}
