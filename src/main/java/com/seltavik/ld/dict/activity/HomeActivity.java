/*
 * Builds the home screen, the hub of the app. It sends the user to the splash screen when that has
 * not run yet, and otherwise sets up the navigation drawer, a banner ad and five tiles; each tile
 * plays a bounce animation and then opens its own screen. It also forwards word-of-the-day and
 * notification launches to the term detail screen. clear() keeps launch bookkeeping in the
 * "myPref" preferences: a daily upload of pending contributions and the counters that decide when
 * to show the rate dialog. prefs2 must be assigned before clear() runs, because clear() reads and
 * edits it.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AnimationCallback;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.material.navigation.NavigationView;

public class HomeActivity extends DrawerAdActivity {
    private ImageView catBox, quizBox, featureBox, favoriteBox, moreAppsBox;
    /**
     * Time in milliseconds of the first counted launch, stored as "date_firstlaunch"; the rate
     * dialog waits until three days after it.
     */
    private long firstLaunchTime;
    /**
     * Time in milliseconds of the last contribution upload, stored as "date_forcontribute";
     * clear() uploads again once 24 hours have passed since it.
     */
    private long contributeTime;
    private SharedPreferences prefs2;
    /**
     * Shared editor that is replaced with a fresh prefs2.edit() before each batch of writes in
     * clear() and in the first-launch seeding.
     */
    private SharedPreferences.Editor editor;
    private Toolbar toolbar2;
    private DrawerLayout drawerLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // When the splash has not run (launchState 0), control goes to the splash and this activity
        // finishes. The return keeps the layout from being built on a finishing activity.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }

        setContentView(R.layout.activity_home_new);
        // Assigned before clear() below, which reads this field and throws if it is still null.
        prefs2 = getSharedPreferences("myPref", MODE_PRIVATE);
        flagTrue = true;

        toolbar2 = findViewById(R.id.toolbar);
        drawerLayout2 = findViewById(R.id.main_parent_layout);
        NavigationView navigationView = findViewById(R.id.nv);
        navigationView.setNavigationItemSelectedListener(this);

        // Runs on every creation of the screen, so each creation counts as one launch toward the
        // rate prompt.
        clear();

        // Cross-app data is loaded only when the network check passes; otherwise the home screen
        // still builds without it.
        if (AppHelper.checkNetworkAndNotify(this, false, null)) {
            initCrossAppData();
        }

        catBox = findViewById(R.id.cat_box);
        quizBox = findViewById(R.id.quiz_box);
        featureBox = findViewById(R.id.feature_box);
        favoriteBox = findViewById(R.id.favorite);
        moreAppsBox = findViewById(R.id.moreapps);

        showBannerAd(this, R.id.adViewLayout, R.id.adView);

        // Initialize virtual currency on first launch
        if (prefs2.getBoolean("dracoinsFirstTime", true)) {
            editor = prefs2.edit();
            editor.putInt("Quille", 50);
            editor.putBoolean("dracoinsFirstTime", false);
            editor.apply();
        }

        // Array of views to disable during animation
        final View[] toggleViews = {catBox, featureBox, favoriteBox, quizBox, moreAppsBox};

        catBox.setOnClickListener(v -> AppHelper.shrinkBounce(catBox, new AnimationCallback() {
            @Override
            public void onAnimationStart() {
                AppHelper.setViewsEnabled(toggleViews, false);
            }

            @Override
            public void onAnimationEnd() {
                AppHelper.setViewsEnabled(toggleViews, true);
                // "fromPage" marks the screen that opened the target, here the home screen.
                Intent intent = new Intent(HomeActivity.this, CategoriesActivity.class);
                intent.putExtra("fromPage", "Home Page");
                startActivity(intent);
            }
        }));

        featureBox.setOnClickListener(v -> AppHelper.shrinkBounce(featureBox, new AnimationCallback() {
            @Override
            public void onAnimationStart() {
                AppHelper.setViewsEnabled(toggleViews, false);
            }

            @Override
            public void onAnimationEnd() {
                AppHelper.setViewsEnabled(toggleViews, true);
                Intent intent = new Intent(HomeActivity.this, PlayersGridActivity.class);
                intent.putExtra("fromPage", "Home Page");
                startActivity(intent);
            }
        }));

        moreAppsBox.setOnClickListener(v -> {
            // This tile checks the network before animating, so without a connection it neither
            // animates nor opens the store page; it also uses growBounce rather than shrinkBounce.
            if (AppHelper.checkNetworkAndNotify(HomeActivity.this, true, null)) {
                AppHelper.growBounce(moreAppsBox, new AnimationCallback() {
                    @Override
                    public void onAnimationStart() {
                        AppHelper.setViewsEnabled(toggleViews, false);
                    }

                    @Override
                    public void onAnimationEnd() {
                        AppHelper.setViewsEnabled(toggleViews, true);
                        AppHelper.openCustomTab(HomeActivity.this,
                                "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                        AppHelper.getInstance(HomeActivity.this).logSelectContent("Featured clicked", "Other apps");
                    }
                });
            }
        });

        favoriteBox.setOnClickListener(v -> AppHelper.shrinkBounce(favoriteBox, new AnimationCallback() {
            @Override
            public void onAnimationStart() {
                AppHelper.setViewsEnabled(toggleViews, false);
            }

            @Override
            public void onAnimationEnd() {
                AppHelper.setViewsEnabled(toggleViews, true);
                Intent intent = new Intent(HomeActivity.this, FavoritesActivity.class);
                intent.putExtra("fromPage", "Home Page");
                startActivity(intent);
            }
        }));

        quizBox.setOnClickListener(v -> AppHelper.shrinkBounce(quizBox, new AnimationCallback() {
            @Override
            public void onAnimationStart() {
                AppHelper.setViewsEnabled(toggleViews, false);
            }

            @Override
            public void onAnimationEnd() {
                AppHelper.setViewsEnabled(toggleViews, true);
                Intent intent = new Intent(HomeActivity.this, SelectCategoryForQuizActivity.class);
                intent.putExtra("fromPage", "Home Page");
                startActivity(intent);
            }
        }));

        // Runs after the UI is built. Each handler checks only its own extra, so an intent that
        // carries both "fromWOD" and "fromGcm" starts two detail screens.
        handleWordOfTheDayIntent();
        handleGcmIntent();
    }

    private void handleWordOfTheDayIntent() {
        if (getIntent().getBooleanExtra("fromWOD", false)) {
            Intent intent = new Intent(this, com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity.class);
            intent.putExtra("catname", getString(R.string.word_of_the_day_text));
            intent.putExtra("fromWOD", true);
            // A missing "wordsid" extra is forwarded as 0, and the detail screen always opens at
            // term position 0.
            intent.putExtra("wordsid", getIntent().getIntExtra("wordsid", 0));
            intent.putExtra("termpos", 0);
            startActivity(intent);
        }
    }

    private void handleGcmIntent() {
        if (getIntent().getBooleanExtra("fromGcm", false)) {
            String entityId = getIntent().getStringExtra("entityId");
            // A notification with a null, empty or "null" entityId opens nothing and leaves the
            // user on Home.
            if (entityId != null && !entityId.equalsIgnoreCase("") && !entityId.equalsIgnoreCase("null")) {
                Intent intent = new Intent(this, DemoTermsDetailActivity.class);
                intent.putExtra("fromGcm", true);
                intent.putExtra("catname", "Notification");
                intent.putExtra("entityId", entityId);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onStart() {
        // Analytics failures are caught and printed so they cannot stop the lifecycle;
        // super.onStart() runs in either case.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent("Home Page");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackEvent("Home Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer is set up again on each resume, using the toolbar and drawer layout found in
        // onCreate.
        setupDrawer(getString(R.string.app_name), toolbar2, drawerLayout2, true);
    }

    @Override
    public void onBackPressed() {
        // Handle drawer first
        if (drawerLayout2 != null && drawerLayout2.isDrawerOpen(GravityCompat.START)) {
            drawerLayout2.closeDrawer(GravityCompat.START);
        } else {
            // When the drawer is closed, Back opens the exit screen for a result (request code
            // 306) instead of finishing this activity directly.
            Intent intent = new Intent(this, AppExitActivity.class);
            startActivityForResult(intent, 306);
        }
    }

    /**
     * Two stages. The first records "date_forcontribute" on first use; later, once 86400000 ms (24
     * h) have passed and the network is up, it uploads pending contributions and resets the time.
     * Without a network the time stays unchanged, so the upload is retried on the next launch.
     * Example: stored at T, called at T+25h while online, it uploads and stores the current time.
     * The second stage counts launches and decides on the rate dialog.
     */
    public void clear() {
        editor = prefs2.edit();
        contributeTime = prefs2.getLong("date_forcontribute", 0);
        if (contributeTime == 0) {
            contributeTime = System.currentTimeMillis();
            editor.putLong("date_forcontribute", contributeTime);
        }

        if (System.currentTimeMillis() >= contributeTime + 86400000L) {
            if (AppHelper.isNetworkAvailable(this)) {
                System.out.println("Contribution called from DB");
                AppHelper.uploadPendingContributions(this);
                contributeTime = System.currentTimeMillis();
                editor.putLong("date_forcontribute", contributeTime);
            }
        }
        editor.apply();
        editor = prefs2.edit();
        // Once "dontshowagain" is set, launches are no longer counted and no rate dialog is shown
        // from here.
        if (prefs2.getBoolean("dontshowagain", false)) {
            return;
        }
        long launch_count = prefs2.getLong("launch_count", 0L) + 1;
        editor.putLong("launch_count", launch_count);
        // apply() updates the in-memory preferences at once, so the read of "launch_count" below
        // already sees the incremented value.
        editor.apply();
        firstLaunchTime = prefs2.getLong("date_firstlaunch", 0L);
        if (firstLaunchTime == 0) {
            firstLaunchTime = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunchTime);
        }

        // Rate prompt after 6 launches and 3 days since first launch
        if (prefs2.getLong("launch_count", 0L) >= 6
                && System.currentTimeMillis() >= firstLaunchTime + 259200000L) {
            AppHelper.showAppRateDialog(this);
        } else if (prefs2.getBoolean("ispremium", false)) {
            if (AppHelper.getTodayMillis() >= prefs2.getLong("stop apprater for days", 0)) {
                editor = prefs2.edit();
                if (prefs2.getBoolean("for show appirater after in app", false)) {
                    AppHelper.showAppRateDialog(this);
                    editor.putLong("stop apprater for days", AppHelper.scheduleRateReminder(1, prefs2));
                    editor.putBoolean("for show appirater after in app", false);
                    editor.apply();
                }
            }
        }
        // Commits "date_firstlaunch" when it was set above on this launch.
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_search) {
            Intent in = new Intent(this, SearchActivity.class);
            startActivity(in);
        }
        // Returns true for every item, including ones other than search.
        return true;
    }
}
