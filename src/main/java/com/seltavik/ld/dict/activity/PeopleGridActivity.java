/*
 * Shows a searchable grid of terms from one data set and opens a detail screen for the tapped
 * term. onCreate loads the full list once into results, and each search edit fetches a filtered
 * list. Both lists go through updateCrossAppMenu, which rebuilds the adapter, the id list sent to
 * the detail screen and the fast-scroller labels from the same list, so positions line up. A
 * stored counter, raised on each open, decides in onBackPressed whether an interstitial is tried,
 * and onAdClosed finishes the activity after the ad closes.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seltavik.ld.dict.adapter.GridAdapter;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.binding.SearchGridBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.listener.AdCloseListener;
import com.seltavik.ld.dict.listener.AnimationCallback;
import com.seltavik.ld.dict.listener.OnItemClickListener;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;

public class PeopleGridActivity extends DrawerAdActivity implements AdCloseListener {
    /**
     * results holds the unfiltered list that the grid returns to when the query is emptied;
     * filteredResults is replaced on every non-empty edit.
     */
    ArrayList<SearchResult> results , filteredResults;
    /**
     * Ids in the same order as the list currently shown, so a grid position doubles as an index
     * into this list on the detail screen.
     */
    private ArrayList<Integer> termIds;
    private String pageTitle;
    private String dataSetName;
    /**
     * Blocks further taps while the bounce animation runs, so one tap starts one detail screen.
     */
    private boolean clickEnabled;
    private SearchGridBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.installCrashLogger();
        // The app was not started through the splash screen, so restart from there
        if (SplashActivity.launchState == 0) {
            AppHelper.launchSplashIfNeeded(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marvel_grid_list);
        showBannerAd(this, R.id.adViewLayout, R.id.adView);
        pageTitle = getResources().getString(R.string.people_detail_title);
        dataSetName = getIntent().getStringExtra("data_set_name_usp_list");
        // Falls back to the People data set when the launching intent names none.
        if (dataSetName == null) dataSetName = "People";
        String title = getIntent().getStringExtra("topics_list_title");
        setupDrawer(title,null,null,true);
        // Counts opens across launches; onBackPressed tries an interstitial once it reaches 3,
        // e.g. starting from 0, the third open leaves it at 3.
        AppPrefs.setPeopleGridInterstitialCounter(this,AppPrefs.getPeopleGridInterstitialCounter(this)+1);
        binding.gridView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.Category_list_grid_items_row)));
        // A null query asks the repository for every term of the data set.
        results = DataRepository.getInstance().searchTerms(dataSetName,null);
        updateCrossAppMenu(results);
        // The search icon shows only while the field is unfocused and empty, so it never sits over
        // typed text.
        binding.searchTermView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    if (binding.searchTermView.getText().toString().trim().length() == 0) {
                        binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_hint, 0, 0, 0);
                    }
                }
            }
        });
        binding.searchTermView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.gridView.setVisibility(View.VISIBLE);
                // The query is trimmed, so text made only of spaces counts as empty and brings
                // back the full list.
                if (binding.searchTermView.getText().toString().trim().trim().length() > 0) {
                    filteredResults = DataRepository.getInstance().searchTerms(dataSetName,binding.searchTermView.getText().toString().trim());
                    // No match hides the grid instead of showing an empty one; the previous
                    // adapter stays attached but invisible.
                    if(filteredResults.size() == 0){
                        binding.gridView.setVisibility(View.GONE);
                    }else {
                        binding.gridView.setVisibility(View.VISIBLE);
                        updateCrossAppMenu(filteredResults);
                    }
                } else {
                    binding.gridView.setVisibility(View.VISIBLE);
                    updateCrossAppMenu(results);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Called with either the full or a filtered list; each call replaces the adapter and sets
     * clickEnabled back to true, so taps work on the new list.
     */
    public void updateCrossAppMenu(ArrayList<SearchResult> results) {
        termIds = new ArrayList<>();
        // termIds must stay index-aligned with the adapter's list, because the detail screen
        // receives the tapped position together with this list.
        for (int i = 0; i < results.size(); i++) {
            termIds.add(results.get(i).getId());
        }
        clickEnabled = true;
        GridAdapter adapter = new GridAdapter(this, results, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (clickEnabled) {
                    // clickEnabled is cleared when the animation starts and set again when it
                    // ends, just before the detail intent is built.
                    AppHelper.shrinkBounce(v, new AnimationCallback() {
                        @Override
                        public void onAnimationStart() {
                            clickEnabled = false;
                        }

                        @Override
                        public void onAnimationEnd() {
                            clickEnabled = true;
                            Intent intent = new Intent(PeopleGridActivity.this, FeatureDetailActivity.class);
                            intent.putExtra("fromPage", "GridView Page");
                            // The detail screen gets the whole visible id list and the position,
                            // e.g. tapping position 2 of a filtered list of five sends those five
                            // ids and 2.
                            intent.putIntegerArrayListExtra("usp_detail_term_ids", termIds);
                            intent.putExtra("usp_detail_term_pos", position);
                            intent.putExtra("usp_detail_title", pageTitle + " Details");
                            intent.putExtra("usp_data_set_name",dataSetName);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        binding.gridView.setAdapter(adapter);
        FastScroller fastScroller = findViewById(R.id.fastscroller);
        ArrayList<String> attributeName = new ArrayList<>();
        // Labels for the fast scroller, in the same order as the grid items.
        for (int i = 0; i < results.size(); i++) {
            attributeName.add(results.get(i).getName());
        }
        fastScroller.setRecyclerView(binding.gridView, attributeName);
    }
    @Override
    public void onBackPressed() {
        // With a query present, back clears the search instead of leaving the screen; setText("")
        // also fires the text watcher.
        if (binding.searchTermView != null && binding.searchTermView.getText().toString().trim().length() > 0) {
            binding.searchTermView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_hint, 0, 0, 0);
            binding.searchTermView.setText("");
            binding.searchTermView.clearFocus();
            binding.gridView.setVisibility(View.VISIBLE);
            updateCrossAppMenu(results);
        }else {
            // Premium users never get the ad. For others the counter must be at least 3 and the ad
            // must actually show; then the counter resets and onAdClosed finishes the activity
            // later. Otherwise back proceeds normally.
            if (!AppPrefs.isPremium(this) && AppPrefs.getPeopleGridInterstitialCounter(this) >= 3 && showInterstitialAd(this)) {
                AppPrefs.setPeopleGridInterstitialCounter(this,0);
            } else {
                super.onBackPressed();
            }
        }
    }
    @Override
    public void onAdClosed(boolean closed){
        // Only a closed ad finishes the screen; otherwise the user stays on the grid.
        if (closed){
            finish();
        }
    }
    @Override
    protected void onStart() {
        // Analytics errors are caught and printed so the super call after them still runs.
        try {
            AppHelper.getInstance(this).onResume(this);
            AppHelper.getInstance(this).logSelectContent("People GridView Page", "opened");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }
    @Override
    protected void onStop() {
        try {
            AppHelper.getInstance(PeopleGridActivity.this).onTrackScreen("People GridView Page");
            AppHelper.getInstance(PeopleGridActivity.this).onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
    @Override
    protected void onResume(){
        super.onResume();
    }
}
