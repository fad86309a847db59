/*
 * Backs a term list for one category or subcategory: it loads terms from FilteredSearchRepo, keeps
 * a full copy for searching and feeds the shown list to TermListAdapter. init reads the category
 * names from the intent and must run before the adapter or search is used; updateTerms then
 * supplies the list that taps and the fast scroller read. Searching replaces filteredLiveData with
 * a new LiveData and calls callbacks.refresh, while a tap opens either an upgrade dialog or the
 * detail screen with the ids the user may page through.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.archit.adapter.TermListAdapter;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.repo.FilteredSearchRepo;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsDetailActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.callbacks.DemoTermsCallbacks;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the list of terms in a category
 */
public class ItemPresenter extends AndroidViewModel {
    /**
     * Built in init with this presenter passed in, so the adapter can route taps back here.
     */
    private TermListAdapter adapter;
    private MutableLiveData<List<Term>> termsLiveData;
    private Context context;
    private String categoryName;
    private String subCategoryName;
    /**
     * Reassigned to a new object on every search, so the refresh callback, not the earlier
     * LiveData, signals the change.
     */
    private LiveData<List<Term>> filteredLiveData;
    /**
     * List currently shown by the adapter, set by updateTerms; onTermClicked indexes into it.
     */
    private List<Term> termList;
    /**
     * Full, unfiltered copy of the repo result used as the search source; rebuilt by each
     * loadTerms call.
     */
    private List<Term> allTerms=null;
    private DemoTermsCallbacks callbacks;

    public ItemPresenter(Application application, DemoTermsCallbacks callbacks) {
        super(application);
        this.context = application;
        this.callbacks=callbacks;
    }

    /**
     * A null intent leaves the category names as they were, null on first use, and the repo is
     * still queried.
     */
    public void init(Intent intent) {
        if (intent != null) {
            categoryName = intent.getStringExtra("catname");
            subCategoryName = intent.getStringExtra("subcatname");
        }

        filteredLiveData = FilteredSearchRepo.getInstance().searchFiltered(categoryName, subCategoryName);
        loadTerms(filteredLiveData);
        adapter=new TermListAdapter(R.layout.list_of_term_items, this);
    }

    /**
     * Copies the LiveData's current value item by item, so the repo must already have set a list;
     * later changes to that LiveData are not picked up.
     */
    private void loadTerms(LiveData<List<Term>> filteredLiveData) {
        allTerms = new ArrayList<>();
        for(int termItem=0;termItem<filteredLiveData.getValue().size();termItem++){
            allTerms.add(filteredLiveData.getValue().get(termItem));
        }
        System.out.println("termItemsList size :"+allTerms.size());
    }
    /**
     * Prefers the subcategory unless it is null or empty.
     */
    public String getDisplayCategory() {
        return subCategoryName != null && !subCategoryName.equalsIgnoreCase("") ? subCategoryName : categoryName;
    }
    public TermListAdapter getAdapter() {
        return adapter;
    }

    public LiveData<List<Term>> getFilteredLiveData() {
        return filteredLiveData;
    }


    /**
     * Keeps a reference to the given list, not a copy, then gives the same list to the adapter and
     * redraws it fully.
     */
    public void updateTerms(List<Term> termList) {
        if(this.termList ==null) {
            this.termList = new ArrayList<>();
            this.termList=termList;
        }
        else {
            this.termList=null;
            this.termList = new ArrayList<>();
            this.termList=termList;
        }
        adapter.setWords(termList);

        adapter.notifyDataSetChanged();
    }
    /**
     * clickedPosition indexes termList, so updateTerms must have run first. Access counts as
     * premium when AppPrefs says so or the current time is at or before the stored unlock-until
     * time in milliseconds.
     */
    public void onTermClicked(View view, Integer clickedPosition) {
        Context ctx = view.getContext();

        // Check premium / unlocked status
        boolean isUserPremium = AppPrefs.isPremium(ctx) ||
                System.currentTimeMillis() <= AppPrefs.getTermsUnlockedUntil(ctx);
        // Block access for non-premium words
        if (!isUserPremium && termList.get(clickedPosition).getFreeFlag() != 1) {
            // A non-premium user tapping a term whose free flag is not 1 gets a dialog: the
            // positive button opens PremiumActivity only after the network check passes, the
            // negative one asks the callbacks to play a video.
            new AlertDialog.Builder(ctx)
                    .setMessage(ctx.getString(R.string.go_bepro_or_watch_video))
                    .setTitle(ctx.getString(R.string.go_bepro_title))
                    .setPositiveButton(ctx.getString(R.string.go_be_pro),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (AppHelper.checkNetworkAndNotify(ctx,true,null)) {
                                        Intent intent = new Intent(ctx, PremiumActivity.class);
                                        intent.putExtra("title", "Term Premium");
                                        intent.putExtra("fromPage", "Term Detail Page");
                                        ctx.startActivity(intent);
                                    }
                                }
                            }
                    )
                    .setNegativeButton(ctx.getString(R.string.watch_video),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callbacks.watchVideo();
                                }
                            })
                    .show();
        } else {
            ArrayList<Integer> wordIds = new ArrayList<>();
            boolean finalIsUserPremium = isUserPremium;
            // Builds the id list in doInBackground, then opens the detail screen in onPostExecute
            // on the main thread.
            new AsyncTask<Void, Void, Integer>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Integer doInBackground(Void... params) {
                    // Build active word list
                    if (finalIsUserPremium) {
                        // Premium users page through every term; others only through terms with
                        // free flag 1, which includes the tapped one because this branch runs only
                        // then.
                        for (int j = 0; j < termList.size(); j++) {
                            wordIds.add(termList.get(j).getId());
                        }
                    } else {
                        for (int j = 0; j < termList.size(); j++) {
                            if (termList.get(j).getFreeFlag() == 1) {
                                wordIds.add(termList.get(j).getId());
                            }
                        }
                    }

                    // Position of the tapped term within wordIds, 0 if not found. Example: free
                    // flags [1, 0, 1] and a non-premium tap on index 2 give wordIds [id0, id2] and
                    // a position of 1.
                    int finalPos = 0;
                    for (int dd = 0; dd < wordIds.size(); dd++) {
                        if (wordIds.get(dd) == termList.get(clickedPosition).getId()) {
                            finalPos = dd;
                            break;
                        }
                    }
                    return finalPos;
                }

                @Override
                protected void onPostExecute(Integer finalPos) {
                    super.onPostExecute(finalPos);
                    Intent intent = new Intent(ctx, DemoTermsDetailActivity.class);
                    System.out.println("call term detail class DemoTermsDetailActivity ");
                    // Same choice of name as getDisplayCategory.
                    if (subCategoryName!=null && !subCategoryName.equalsIgnoreCase("")) {
                        intent.putExtra("catname", subCategoryName);
                    } else {
                        intent.putExtra("catname", categoryName);
                    }

                    intent.putExtra("showContributeIcon", true);
                    intent.putExtra("wordIds", wordIds);
                    intent.putExtra("termpos", finalPos);
                    ctx.startActivity(intent);
                }
            }.execute();
        }
    }
    /**
     * The trimmed length decides whether to filter, but the untrimmed query is matched. A term
     * matches when its lowercase name with a leading space contains the query with a leading
     * space, so the query must start the name or a space-separated word: "fos" matches "Trace
     * fossil", "oss" does not. Names shorter than the trimmed query are skipped.
     */
    public void filterTerms(String query) {
        int textLength = (query != null ? query.trim().length() : 0);
        if (textLength > 0) {
            ArrayList<Term> filterableList = new ArrayList<>();
            for (int i = 0; i < allTerms.size(); i++) {
                // Search every word with query
                if (textLength > 0
                        && (textLength <= allTerms.get(i).getName().length())) {
                    if ((" " + allTerms.get(i).getName().toLowerCase())
                            .contains(" " + query.toLowerCase())) {
                        filterableList.add(allTerms.get(i));
                    }
                }


            }
            System.out.println("search list size :- " + query + " " + filterableList.size());
            // Highlighting is turned on for any non-blank query, even when nothing matched.
            adapter.setHighlight(query, true);
            if (filterableList.size() != 0) {
                termsLiveData = new MutableLiveData<>();
                termsLiveData.setValue(filterableList);
                filteredLiveData=termsLiveData;
                callbacks. refresh();

            } else {

                // With no matches the full list is published again, while the empty state below is
                // still set to true.
                termsLiveData = new MutableLiveData<>();
                termsLiveData.setValue(allTerms);
                filteredLiveData=termsLiveData;
                callbacks. refresh();
            }
            if (filterableList.size() == 0) {
                callbacks.setEmptyState(true);
            } else {
                callbacks.setEmptyState(false);
            }
        } else {

            // A null or blank query clears the highlight and the empty state and republishes every
            // term.
            callbacks.setEmptyState(false);
            adapter.setHighlight(" ", false);
            termsLiveData = new MutableLiveData<>();
            termsLiveData.setValue(allTerms);
            filteredLiveData=termsLiveData;
            callbacks. refresh();
        }

    }

    /**
     * Opens ContributeActivity from the tapped view's context, passing the word and the source
     * page name.
     */
    public void openContribute(View view, String word) {
        Context ctx = view.getContext();
        Intent contributeIntent = new Intent(ctx, ContributeActivity.class);
        contributeIntent.putExtra("fromPage", "Terms Page");
        contributeIntent.putExtra("wordName", word);
        ctx.startActivity(contributeIntent);
    }
    /**
     * Collects names in list order from termList, or from allTerms before updateTerms has run, and
     * hands them to the scroller only when one is given.
     */
    public void updateScroller(FastScroller fastScroller, RecyclerView recyclerView) {
        List<Term> active = new ArrayList<>();
        List<Term> currentTermList =  termList != null ? termList : allTerms;
        ArrayList<String> names = new ArrayList<>();
        for (int index = 0; index < currentTermList.size(); index++) {
            names.add(currentTermList.get(index).getName());
        }

        if (fastScroller != null) {
            fastScroller.setRecyclerView(recyclerView, names);
        }
    }
    /**
     * Re-queries the repo for the same category so allTerms reflects current data, then filters it
     * with the new text; the repo LiveData must hold a value, as loadTerms requires.
     */
    public void onSearchTextChanged(String searchQuery){
        termsLiveData = new MutableLiveData<>();
        termsLiveData=FilteredSearchRepo.getInstance().searchFiltered(categoryName, subCategoryName);
        loadTerms(termsLiveData);
        filterTerms(searchQuery);
    }
}
