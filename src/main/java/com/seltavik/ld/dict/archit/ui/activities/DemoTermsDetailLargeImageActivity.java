/*
 * Shows one term's detail screen in a large-image layout, with a TermDetailViewModel bound to the
 * layout and this activity as its callback target. The view model drives the UI through the
 * callback methods, and each state setter builds a new flags object (BackgroundFlags,
 * IconVisibility or ButtonVisibility) from the current one and rebinds it, so the three state
 * fields always hold what the layout last received. Each open raises a stored interstitial
 * counter; for non-premium users a back press at 3 or more tries an interstitial and defers
 * finishing to onAdClosed. The share menu item runs ShareImageTask, which writes a JPEG snapshot
 * of the detail layout on a background thread and then opens a share chooser with it.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.seltavik.ld.dict.activity.DrawerAdActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.ButtonVisibility;
import com.seltavik.ld.dict.archit.model.BackgroundFlags;
import com.seltavik.ld.dict.archit.model.IconVisibility;
import com.seltavik.ld.dict.archit.viewmodel.factory.PowerViewModelFactory;
import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacksExt;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.AbstractTermDetailBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.listener.RewardListener;
import com.seltavik.ld.dict.palaeontology.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Besides the term-list callbacks used by the view model, it implements the ad-close and reward
 * listener interfaces, and passes itself to showInterstitialAd and showRewardedVideo.
 */
public class DemoTermsDetailLargeImageActivity extends DrawerAdActivity implements
        TermsListCallbacksExt,
        AdCloseListener,
        RewardListener {

    private AbstractTermDetailBinding binding;
    private TermDetailViewModel viewModel;
    /**
     * Set only when onBackPressed actually shows an interstitial, so onAdClosed finishes the
     * screen only for an ad started by a back press.
     */
    private boolean finishAfterAd = false;
    /**
     * The same three instances are passed to viewModel.setup and then bound; the setters below
     * replace these fields with new objects rather than changing them.
     */
    private BackgroundFlags favoriteBackgroundState;
    private IconVisibility iconVisibilityState;
    private ButtonVisibility iconEnableState;
    private ExpandableListView expandableList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules closing, so setupViews still runs on the path that sends the
        // user to the splash.
        ensureAppInitialized();
        setupViews();
    }

    private void ensureAppInitialized() {
        AppHelper.installCrashLogger();
        // A launchState of 0 means the splash flow has not run in this process, so the splash is
        // started and this screen is closed.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
        }
    }

    private void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_termsdetail_large_img_view);
        // The factory receives this activity, which is how the view model reaches the callback
        // methods below.
        viewModel = ViewModelProviders.of(this, new PowerViewModelFactory(getApplication(), this)).get(TermDetailViewModel.class);

        binding.termTextView.setMovementMethod(new ScrollingMovementMethod());
        binding.addButton.setVisibility(View.VISIBLE);
        expandableList = binding.termList;

        // Despite its name, speakButton is used as a list view here (it takes footer views, a
        // selection and animation); an empty footer is appended to it.
        View footerView = getLayoutInflater().inflate(R.layout.empty_footer, null);
        binding.speakButton.addFooterView(footerView);

        favoriteBackgroundState = new BackgroundFlags();
        iconVisibilityState = new IconVisibility();
        iconEnableState = new ButtonVisibility();

        // The view model gets the launching intent and the initial state objects before they are
        // bound to the layout.
        viewModel.setup(getIntent(), this, favoriteBackgroundState, iconVisibilityState, iconEnableState);

        binding.setViewModel(viewModel);
        binding.setActionState(favoriteBackgroundState);
        binding.setTermUiState(iconVisibilityState);
        binding.setSpeakState(iconEnableState);

        // Counts every open of this screen; onBackPressed compares the count with 3 and resets it
        // to 0 once an ad is shown.
        AppPrefs.setTermDetailInterstitialCounter(this, AppPrefs.getTermDetailInterstitialCounter(this) + 1);
        int screenHeight = AppPrefs.getScreenHeight(this);
        // Keeps about 18.5% of the screen height, e.g. 2000 - (int) (2000 * 0.815) = 2000 - 1630 =
        // 370.
        int calculatedHeight = screenHeight - (int) (screenHeight * 0.815);
        System.out.println("Height= " + calculatedHeight);
        new LinearLayout.LayoutParams(calculatedHeight, calculatedHeight);

        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        setupDrawer(viewModel.getCategory(), (Toolbar) binding.toolbar, null, true);
    }

    @Override
    public void onBackPressed() {
        // Premium users, or a counter below 3, get the default back behaviour. With the counter at
        // 3, a shown ad sets it to 0 and waits; an ad that can't be shown raises it to 4 and the
        // screen closes at once.
        if (!AppPrefs.isPremium(this) && AppPrefs.getTermDetailInterstitialCounter(this) >= 3) {
            // When an ad is shown the counter resets to 0 and finishing waits for onAdClosed;
            // otherwise the counter keeps growing and the screen closes at once.
            if (showInterstitialAd(this)) {
                finishAfterAd = true;
                AppPrefs.setTermDetailInterstitialCounter(this, 0);
            } else {
                AppPrefs.setTermDetailInterstitialCounter(this, AppPrefs.getTermDetailInterstitialCounter(this) + 1);
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        try {
            // Lifecycle analytics run before the superclass onStart; any exception is only logged
            // so a failing analytics call can't stop the screen from starting.
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logEvent(viewModel.getPageTitle() + " Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        try {
            // Mirrors onStart: the page event and pause hook run before the superclass onStop,
            // with failures only logged.
            AppHelper.getInstance(this).onTrackEvent(viewModel.getPageTitle() + " Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        // Playback state is reset through the view model each time the screen leaves the
        // foreground.
        viewModel.resetPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view model's tts object is stopped and then shut down when the screen is destroyed;
        // the null check covers a screen that never created it.
        if (viewModel.tts != null) {
            viewModel.tts.stop();
            viewModel.tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onAdClosed(boolean isClosed) {
        // The flag is cleared before finishing so a repeated close callback can't finish twice,
        // and closes with isClosed false are ignored.
        if (isClosed && finishAfterAd) {
            finishAfterAd = false;
            finish();
        }
    }

    @Override
    public void onVideoRewarded(boolean shouldShowSplash) {
        // With shouldShowSplash true the app restarts at the splash; CLEAR_TOP removes activities
        // above an existing splash instance, and this screen closes.
        if (shouldShowSplash) {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_term_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item once the superclass has seen it; only the share item has its
        // own action here.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.share_term) {
            new ShareImageTask().execute();
        }
        return true;
    }

    @Override
    public void setSingleTermMode(boolean enabled) {
        // Only ever clears the inherited enabled field; passing true leaves it as it is.
        if (!enabled) {
            this.enabled = false;
        }
    }

    @Override
    public void highlightDescription(int position) {
        // Expands the group at position and scrolls it into view as the selected group.
        binding.termList.expandGroup(position);
        binding.termList.setSelectedGroup(position);
    }

    @Override
    public void setBackgroundState(BackgroundFlags.BackgroundType type, boolean value) {
        // The six current flags are read from the existing object and passed, with the changed
        // type and value, to a new BackgroundFlags that is then rebound.
        boolean addToFavoriteBG = favoriteBackgroundState.isEnabled();
        boolean speakBG = favoriteBackgroundState.isSpeakEnabled();
        boolean speakDefaultBG = favoriteBackgroundState.isSpeakDefaultEnabled();
        boolean previousBG = favoriteBackgroundState.isPreviousBgEnabled();
        boolean nextBG = favoriteBackgroundState.isNextBgEnabled();
        boolean autoPlayBG = favoriteBackgroundState.isAutoplayBgEnabled();
        System.out.println("bg value : - addToFavoriteBG = " + addToFavoriteBG + " speakBG = " + speakBG + " speakDefaultBG = " + speakDefaultBG + " previousBG = " + previousBG + " nextBG = " + nextBG + " autoPlayBG = " + autoPlayBG);
        favoriteBackgroundState = new BackgroundFlags(type, value, addToFavoriteBG, speakBG, speakDefaultBG, previousBG, nextBG, autoPlayBG);
        binding.setActionState(favoriteBackgroundState);
    }

    @Override
    public void setIconVisible(IconVisibility.IconType type, boolean value) {
        // Same pattern as setBackgroundState: a new IconVisibility carries the current values
        // forward and overrides one type.
        boolean showContribute = iconVisibilityState.isContributeEnabled();
        boolean showAutoPlay = iconVisibilityState.isAutoplayEnabled();
        boolean showNext = iconVisibilityState.isNextEnabled();
        boolean showAutoPlayPause = iconVisibilityState.isAutoplayPauseEnabled();
        boolean showPrevious = iconVisibilityState.isPreviousEnabled();
        boolean showNutrients = iconVisibilityState.isNutrientEnabled();
        boolean showTermList = iconVisibilityState.isShowTermListEnabled();
        System.out.println("icon visibility : - showContribute = " + showContribute + " showAutoPlay = " + showAutoPlay + " showNext = " + showNext + " showAutoPlayPause = " + showAutoPlayPause + " showPrevious = " + showPrevious);

        // The constructor takes these values in its own order (contribute, previous, autoplay,
        // next, autoplay pause, nutrients, term list), not the order they are read above, so any
        // new flag must be placed to match it.
        iconVisibilityState = new IconVisibility(
                type,
                value,
                showContribute,
                showPrevious,
                showAutoPlay,
                showNext,
                showAutoPlayPause,
                showNutrients,
                showTermList);
        binding.setTermUiState(iconVisibilityState);
    }

    @Override
    public void setButtonEnabled(ButtonVisibility.ButtonType type, boolean value) {
        boolean enablePrevious, enableNext, enableAddToFavortie, enableSpeak, enableAutoPlay;
        enableAddToFavortie = iconEnableState.isAddToFavoriteEnabled();
        enableAutoPlay = iconEnableState.isAutoplayEnabled();
        enablePrevious = iconEnableState.isPreviousEnabled();
        enableSpeak = iconEnableState.isSpeakEnabled();
        enableNext = iconEnableState.isNextEnabled();
        System.out.println("icon enable : - enableAddToFavortie = " + enableAddToFavortie + " enableAutoPlay = " + enableAutoPlay + " enablePrevious = " + enablePrevious + " enablespeak = " + enableSpeak + " enableNext = " + enableNext);

        // Argument order here is add-to-favourite, autoplay, next, previous, speak, which differs
        // from the read order above and must match the ButtonVisibility constructor.
        iconEnableState = new ButtonVisibility(
                type,
                value,
                enableAddToFavortie,
                enableAutoPlay,
                enableNext,
                enablePrevious,
                enableSpeak
        );
        binding.setSpeakState(iconEnableState);
    }

    @Override
    public void onTermLoaded(Term term) {
        binding.setTermData(term);
    }

    @Override
    public void onWatchVideoSelected() {
        showRewardedVideo(this);
    }

    @Override
    public void showFavoriteHint(boolean forceRefresh) {
        showSignInDialog(true);
    }

    @Override
    public void setAnimated(boolean on) {
        if (on) {
            // true slides the speakButton list down by its own height; false moves it back to its
            // laid-out position.
            binding.speakButton.animate().translationY(binding.speakButton.getHeight());
        } else {
            binding.speakButton.animate().translationY(0.0f);
        }
    }

    @Override
    public void refreshList() {
        // Scrolls the speakButton list back to its first row.
        binding.speakButton.setSelection(0);
    }

    @Override
    public void setLists(ArrayList<String> groups, ArrayList<String> children) {
        // The group and child string lists go to BindingAdapters, which builds the adapter for
        // termList.
        BindingAdapters.setTermAdapter(binding.termList, this, groups, children);
    }

    @Override
    public void setOffset(int index) {
        // Group expansion for the given index is left to BindingAdapters.
        BindingAdapters.expandGroups(binding.termList, index);
    }

    // Saves a snapshot of the detail view as a JPEG and opens the share chooser with it
    private class ShareImageTask extends AsyncTask<Void, Void, File> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... voids) {
            // The snapshot and file write run off the main thread; onPostExecute then calls
            // shareImage on the main thread with the result.
            return saveBitmapToFile(voids);
        }

        protected void onPostExecute(File file) {
            shareImage(file);
        }

        protected void shareImage(File file) {
            super.onPostExecute(file);

            // A SEND intent with subject, text and an image MIME type is always built; when file
            // is null only the text and subject are shared.
            Intent intent = new Intent("android.intent.action.SEND");

            String subject = getString(R.string.subject_prefix_android_text) + " " + getString(R.string.app_name);
            intent.putExtra("android.intent.extra.SUBJECT", subject);

            String shareMessage = getString(R.string.app_share_msg) + " : " + viewModel.term.getName();
            shareMessage += "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra("android.intent.extra.TEXT", shareMessage);

            intent.setType("image/*");

            if (file != null) {
                // From API 24 the file is exposed through a FileProvider content URI under this
                // authority; older versions use a plain file URI.
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(DemoTermsDetailLargeImageActivity.this, "com.seltavik.ld.dict.palaeontology.provider", file) : Uri.fromFile(file);
                // The receiving app may read and write the URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
            }

            // Wrapping in a chooser lets the user pick the target app each time.
            startActivity(Intent.createChooser(intent, "Share"));
        }

        protected File saveBitmapToFile(Void... voids) {
            View v;
            File imageFile = null;
            try {
                v = binding.detailLayout;
                if (v == null) {
                    getWindow().getDecorView().findViewById(android.R.id.content);
                }
                // The drawing cache is enabled around the capture and disabled again after the
                // file is written.
                v.setDrawingCacheEnabled(true);
                Bitmap bitmap = AppHelper.captureViewBitmap(v);

                // Snapshots go under the app's own external files directory, in a
                // sharing/term_sharing_files subfolder created on first use.
                File storageDir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
                File filesDir = new File(storageDir, "sharing/term_sharing_files/");
                if (!filesDir.exists()) {
                    filesDir.mkdirs();
                }
                // Remove snapshots left over from earlier shares
                try {
                    if (filesDir.isDirectory()) {
                        // Only files named trmd_*.jpg are deleted, matching the names this task
                        // creates; any failure in the cleanup is logged and the save goes on.
                        for (File child : filesDir.listFiles()) {

                            if (child.getName().startsWith("trmd_") && child.getName().endsWith(".jpg")) {
                                System.out.println("File deteted:" + child.getAbsolutePath());
                                child.delete();
                            }
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                // The name is trmd_ plus the current time in milliseconds, so it matches the
                // cleanup pattern above on the next share.
                imageFile = new File(filesDir.getAbsolutePath(), "trmd_" + System.currentTimeMillis() + ".jpg");

                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(imageFile);
                    // JPEG at quality 90 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e3) {
                    e3.printStackTrace();
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                v.setDrawingCacheEnabled(false);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
            // imageFile stays null only when something fails before the file name is built, such
            // as the capture; shareImage then sends text alone.
            return imageFile;
        }
    }

}
