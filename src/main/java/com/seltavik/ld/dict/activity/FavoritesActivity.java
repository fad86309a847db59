/*
 * Shows the user's favourite terms in a one-column list and rebuilds that list whenever it may
 * have changed. onCreate sends the user back through the splash screen when launchState is 0.
 * Otherwise it loads the list and, at most once per process, starts a favourites sync whose
 * callbacks show or hide the sync progress layout and reload when the sync finishes. Every refresh
 * goes through clear(), which gets the terms, then updateCrossAppMenu, which builds a fresh
 * adapter and scrolls back to the saved position. An empty list while no sync is showing closes
 * the activity with a toast.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seltavik.ld.dict.adapter.TermListAdapter;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.binding.DrawerListBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.listener.SyncCallback;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.services.SyncEdubankWithFirebaseService;

import java.util.ArrayList;

public class FavoritesActivity extends DrawerAdActivity {
    /**
     * Taken from the "fromPage" extra and set to "" when absent; onStart logs it as the source of
     * this visit.
     */
    private String sourcePage;
    private DrawerListBinding binding;
    /**
     * -1 means no position is saved; otherwise it holds the first visible item recorded before
     * opening a term or deleting one, so the rebuilt list can scroll back there.
     */
    private int scrollPosition = -1;
    /**
     * Kept as a field so the click handlers can read the first visible position.
     */
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();

        // App state was not initialised; go back through the splash screen
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(FavoritesActivity.this);
            finish();
            return;
        }
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorites);
        sourcePage = getIntent().getStringExtra("fromPage");

        showBannerAd(FavoritesActivity.this, com.seltavik.ld.dict.palaeontology.R.id.adViewLayout, com.seltavik.ld.dict.palaeontology.R.id.adView);
        if (sourcePage == null) {
            sourcePage = "";
        }
        binding.navigationLayout.navigationView.setNavigationItemSelectedListener(this);
        flagTrue = false;
        // The progress layout starts hidden; updateCrossAppMenu treats an empty list as final only
        // while this layout is not VISIBLE.
        binding.syncProgressLayout.setVisibility(View.GONE);

        binding.recyclerList.setHasFixedSize(false);

        layoutManager = new GridLayoutManager(FavoritesActivity.this, 1);
        binding.recyclerList.setLayoutManager(layoutManager);

        updateCrossAppMenu(clear());
        // Sync runs only when online, signed in, and not yet done in this process; favouritesSynced is set
        // on completion, so later visits skip it.
        if (AppHelper.checkNetworkAndNotify(FavoritesActivity.this, false, null) && AppPrefs.isFirebaseLogin(FavoritesActivity.this) && !GlobalApplication.favouritesSynced) {
            // Each callback makes its view changes inside runOnUiThread, because views must be
            // changed on the UI thread.
            SyncEdubankWithFirebaseService.startSync(this, new Intent(this, SyncEdubankWithFirebaseService.class), new SyncCallback() {
                @Override
                public void onSyncStart() {
                    System.out.println("Edubank sync start");
                    if (FavoritesActivity.this != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.syncProgressLayout != null) {
                                    binding.syncProgressLayout.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    }
                }

                @Override
                public void onSyncComplete() {
                    System.out.println("Edubank sync Complete");
                    // Set before the UI update, so later onCreate calls skip the sync even if this
                    // activity has already gone.
                    GlobalApplication.favouritesSynced = true;
                    if (FavoritesActivity.this != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.syncProgressLayout != null) {
                                    binding.syncProgressLayout.setVisibility(View.GONE);
                                }
                                // Reloads the list now that the progress layout is GONE, so if the
                                // synced result is empty the activity closes with the toast.
                                updateCrossAppMenu(clear());
                            }
                        });
                    }
                }

                @Override
                public void onSyncFailed() {
                    // favouritesSynced stays false here, so the next onCreate that meets the
                    // online and signed-in conditions tries the sync again.
                    if (FavoritesActivity.this != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.syncProgressLayout != null) {
                                    binding.syncProgressLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
        } else
            binding.syncProgressLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the drawer and toolbar with the favourites title on every resume.
        setupDrawer(getString(R.string.favorite_txt), (Toolbar) binding.toolbar, binding.drawerLayout, true, binding.navigationLayout.navigationView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateCrossAppMenu(clear());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the term detail page; reload the list
        if (requestCode == 3121) {
            System.out.println("Refresh page");
            updateCrossAppMenu(clear());
        }
    }


    /**
     * Reads the current favourite ids and resolves them to Term objects through DataRepository; it
     * is called on every refresh so the list picks up additions and removals.
     */
    private ArrayList<Term> clear() {
        ArrayList<Integer> ids = FavoritesManager.getInstance().getFavoriteIds();
        return DataRepository.getInstance().getTermsByIds(ids);
    }

    /**
     * Replaces the adapter on each call instead of updating the old one, so the positions the
     * click handlers capture always index into this call's terms list.
     */
    private void updateCrossAppMenu(final ArrayList<Term> terms) {
        if (binding.syncProgressLayout.getVisibility() != View.VISIBLE && terms.size() <= 0) {
            AppHelper.showToast(FavoritesActivity.this, getString(R.string.kContentNofavoritesWord), Toast.LENGTH_LONG);
            finish();
        } else {

            TermListAdapter adapter = new TermListAdapter(FavoritesActivity.this, terms, new TermListAdapter.TermClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Turns the list off for 1200 ms after a tap so repeated taps are ignored
                    // while the detail page opens.
                    binding.recyclerList.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerList.setEnabled(true);
                        }
                    }, 1200);
                    openTermDetail(terms, position);
                    // Saved so that the rebuild after onActivityResult returns the list to the
                    // same place.
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();
                }

                @Override
                public void onDeleteClick(View view, final int position) {
                    // The message appends the term's name and a question mark; nothing changes
                    // unless the positive button is pressed.
                    new AlertDialog.Builder(FavoritesActivity.this)
                            .setMessage(getString(R.string.delete_from_edubank_msg) + " " + terms.get(position).getName() + "?")
                            .setPositiveButton(R.string.delete_text, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Removes the id from the favourites and its word
                                    // contribution, then saves the scroll position and rebuilds,
                                    // which closes the activity if this was the last favourite.
                                    FavoritesManager.getInstance().removeFavorite(terms.get(position).getId());
                                    AppHelper.removeWordContribution(terms.get(position).getId());
                                    scrollPosition = layoutManager.findFirstVisibleItemPosition();
                                    updateCrossAppMenu(clear());
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            binding.recyclerList.setAdapter(adapter);
            // A failure while restoring the scroll position is only logged, and the list stays
            // shown.
            try {
                if (scrollPosition != -1)
                    binding.recyclerList.scrollToPosition(scrollPosition);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        // Runs after both branches, so the sign-in prompt is checked even when the activity is
        // finishing. It appears only when the user is not signed in and the first-time flag is
        // still set, and the flag is cleared straight away so the prompt is shown once.
        if (!AppPrefs.isFirebaseLogin(FavoritesActivity.this) && AppPrefs.isFirebaseSigninFirstTimeAskOnEduPage(FavoritesActivity.this)) {
            showSignInDialog(true);
            AppPrefs.setFirebaseSigninFirstTimeAskOnEduPage(FavoritesActivity.this, false);
        }
    }


    /**
     * Passes the whole id list plus the tapped index so the detail page can move through all
     * favourites; for example, terms with ids 7, 3 and 9 and a tap on the second give termpos 1
     * and wordIds [7, 3, 9].
     */
    private void openTermDetail(ArrayList<Term> terms, int position) {
        Intent intent = new Intent(FavoritesActivity.this, DemoTermsDetailActivity.class);
        intent.putExtra("fromFavPage", true);
        intent.putExtra("termpos", position);
        ArrayList<Integer> wordIds = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            wordIds.add(terms.get(i).getId());
        }
        intent.putExtra("wordIds", wordIds);
        startActivityForResult(intent,3121);
    }

    @Override
    protected void onStart() {
        // Analytics calls are wrapped so that an exception is logged and super.onStart still runs.
        try {
            AppHelper.getInstance((Context) this).onResume(this);
            AppHelper.getInstance((Context) this).logSelectContent("Favorite Page", sourcePage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {

        try {
            // Records the screen and pauses tracking before super.onStop; any exception is logged
            // so the stop still completes.
            AppHelper.getInstance((Context) this).onTrackScreen("favorite Page");
            AppHelper.getInstance((Context) this).onPause(FavoritesActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();

    }
}
