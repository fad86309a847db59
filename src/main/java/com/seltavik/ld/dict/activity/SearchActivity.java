/*
 * Runs a live term search in which each change to a non-blank input asks DataRepository for up to
 * 200 terms and shows them through a TermAdapter. Tapping a result counts toward an interstitial
 * ad, and when an ad is shown, opening the term waits for onAdClosed. openTerm lets premium users,
 * users inside a timed unlock window and free terms through to DemoTermsDetailActivity, along with
 * the ids they may page through. Other taps get a dialog offering premium or a rewarded video, and
 * a reward reruns the current search. results and selectedPosition carry state between these
 * steps.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seltavik.ld.dict.adapter.TermAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.binding.SearchBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.listener.OnItemClickListener;
import com.seltavik.ld.dict.listener.RewardListener;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class SearchActivity extends DrawerAdActivity implements AdCloseListener,RewardListener {
    private SearchBinding binding;
    /**
     * Position of the last tapped result, kept in a field so onAdClosed can open it once the ad
     * closes.
     */
    private int selectedPosition = 0;
    private String fromPage;
    /**
     * Replaced on every search. openTerm indexes into it with adapter positions, so it has to
     * match the list currently shown.
     */
    private ArrayList<Term> results;
    private ProgressDialog progressDialog4;

    /**
     * Upper bound on results passed to every DataRepository search.
     */
    private final int resultLimit = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // A launchState of 0 starts the splash flow and finishes this activity before any layout
        // is set.
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setupDrawer("Search", null, null, true);
        binding.searchInput.requestFocus();
        binding.resultsList.setHasFixedSize(false);

        binding.resultsList.setLayoutManager(new GridLayoutManager(this, 1));
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        progressDialog4 = new ProgressDialog(SearchActivity.this,
                ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog4.setMessage(getResources().getString(
                R.string.loadingData));
        progressDialog4.setCancelable(false);


        fromPage = getIntent().getStringExtra("fromPage");
        if (fromPage == null) {
            fromPage = "";
        }

        binding.contributeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivity.this, ContributeActivity.class);
                // The current input text is passed along so the contribute page starts with it.
                intent.putExtra("wordName", binding.searchInput.getText().toString());
                intent.putExtra("fromPage", "Search Page");
                startActivity(intent);
            }
        });


        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each change with a non-blank trimmed input runs a full search on the main
                // thread. A blank input only hides the results list.
                if (binding.searchInput.getText().toString().trim().length() > 0) {
                    performSearch(binding.searchInput.getText().toString().trim());
                } else {
                    binding.resultsList.setVisibility(View.GONE);
                }
            }
        });

        binding.searchInput.requestFocus();

    }

    private void performSearch(String query) {
        // For one specific package name the search also gets the interstitial limit from AppPrefs;
        // every other package uses the two-argument search.
        if (this.getPackageName().equalsIgnoreCase("com.ma" + "" + "." + "ld" + "." + "" + "" + "dict." + "ingredients")) {
            int searchInterstitialLimit = AppPrefs.getSearchInterstitialLimit(this);
            results = DataRepository.getInstance().searchTerms(query, searchInterstitialLimit, resultLimit);
        }
        else
            results = DataRepository.getInstance().searchTerms(query, resultLimit);

        // Empty results show the no-result layout and hide the list; otherwise a new adapter
        // replaces the old one.
        if (results.size() == 0) {
            binding.noResultLayout.setVisibility(View.VISIBLE);
            binding.resultsList.setVisibility(View.GONE);
        } else {
            binding.noResultLayout.setVisibility(View.GONE);
            binding.resultsList.setVisibility(View.VISIBLE);
            binding.resultsList.setAdapter(new TermAdapter(SearchActivity.this, results, query,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            selectedPosition = position;

                            // The counter lives in AppPrefs, so it keeps counting across searches
                            // and across visits to this page.
                            AppPrefs.setSearchInterstitialCounter(SearchActivity.this,
                                    AppPrefs.getSearchInterstitialCounter(SearchActivity.this) + 1);

                            // Non-premium users get an ad from the fifth opened result on; the term opens once it closes
                            if (AppPrefs.isPremium(SearchActivity.this) ||
                                    AppPrefs.getSearchInterstitialCounter(SearchActivity.this) < 5 ||
                                    !showInterstitialAd(SearchActivity.this)) {
                                // This branch is also reached when showInterstitialAd returns
                                // false. The term then opens at once, and the counter stays at 5
                                // or more, so the next tap tries the ad again.
                                openTerm(selectedPosition);

                            } else {
                                // When the ad is shown the counter restarts at 0; the term is
                                // opened later in onAdClosed.
                                AppPrefs.setSearchInterstitialCounter(SearchActivity.this, 0);
                            }


                        }
                    }));
        }
    }

    private void openTerm(int position) {
        // Access is unlocked by premium status, or while the current time is still before the
        // deadline stored in AppPrefs.
        boolean unlock = false;
        if (AppPrefs.isPremium(this))
            unlock = true;
        else if (System.currentTimeMillis() < AppPrefs.getTermsUnlockedUntil(this))
            unlock = true;
        // A locked user can still open a result whose free flag is 1.
        if (unlock || (!unlock && results.get(position).getFreeFlag() == 1)) {
            ArrayList<Integer> ids = new ArrayList<>();
            // Unlocked users page through every result, and others get only the free ones, so the
            // detail screen is never given a locked term's id.
            if (unlock) {
                for (int i = 0; i < results.size(); i++) {
                    ids.add(results.get(i).getId());
                }
            } else {
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getFreeFlag() == 1) {
                        ids.add(results.get(i).getId());
                    }
                }
            }
            // wordpos is the tapped term's index in ids, not in results. Example: results with
            // free flags 0,1,1 and a tap at position 2 give ids of the two free terms and a
            // wordpos of 1.
            int wordpos = 0;
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i) == results.get(position).getId()) {
                    wordpos = i;
                }
            }
            // The keyboard is hidden before the detail screen opens.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
            Intent intent = new Intent(this, DemoTermsDetailActivity.class);
            intent.putExtra("fromsearch", true);
            intent.putExtra("termpos", wordpos);
            intent.putExtra("showContributeIcon", true);
            intent.putExtra("wordIds", ids);
            intent.putExtra("catname", "Search Result");
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String msg = getString(R.string.go_bepro_or_watch_video);

            builder.setMessage(msg).setTitle(Html.fromHtml("<b>" + getString(R.string.go_bepro_title) + "</b>"));

            builder.setPositiveButton(getString(R.string.go_be_pro),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The premium page opens only when AppHelper's network check returns
                            // true.
                            if (AppHelper.checkNetworkAndNotify(SearchActivity.this, true, null)) {
                                Intent intent = new Intent(SearchActivity.this, PremiumActivity.class);
                                intent.putExtra("title", "Term Premium");
                                intent.putExtra("fromPage", "Term Detail Page");
                                startActivity(intent);
                            }
                        }
                    });
            builder.setNegativeButton(getString(R.string.watch_video),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The outcome arrives later through onVideoRewarded.
                            showRewardedVideo(SearchActivity.this);
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    protected void onStart() {
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logSelectContent("Search Page", "Search Page Opened");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the activity restarts itself with the same intent.
        if (pendingFlag) {
            pendingFlag = false;
            finish();
            startActivity(getIntent());
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden whenever the activity leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(this).onTrackScreen("Search Page");
            AppHelper.getInstance(this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onAdClosed(boolean result) {
        // A false result leaves the tapped term unopened.
        if (result) {
            openTerm(selectedPosition);
        }
    }

    @Override
    public void onVideoRewarded(boolean result) {
        if (result) {
            // Rerunning the search rebuilds results and the adapter so newly unlocked terms can
            // open; the tapped term is not opened automatically.
            if (binding.searchInput != null && binding.searchInput.getText().toString().trim().length() > 0) {
                performSearch(binding.searchInput.getText().toString().trim());
            } else {
                binding.resultsList.setVisibility(View.GONE);
            }
        }
    }
}
