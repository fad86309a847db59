package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TableRow;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.FeatureDetailActivity;
import com.seltavik.ld.dict.adapter.MuseumGridAdapter;
import com.seltavik.ld.dict.archit.repo.WordSearchRepo;
import com.seltavik.ld.dict.archit.callbacks.ToggleCallbacks;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.listener.AnimationCallback;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.palaeontology.R;
import com.seltavik.ld.dict.util.FastScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a searchable museum grid. It keeps a snapshot of all SearchResult items taken at
 * construction, a current list shown in the adapter, and a LiveData that search swaps between full
 * and filtered results. The ToggleCallbacks repository is told when the list is enabled, when
 * searches find nothing, and when to refresh. Tapping a cell plays a bounce animation and then
 * opens FeatureDetailActivity with the ids of every current item and the tapped position. init
 * must run before setItems or openDetail, since it creates the adapter and stores the context.
 */
public class MuseumListViewModel extends AndroidViewModel {

    private ToggleCallbacks repository;

    private MuseumGridAdapter adapter;

    private Context context;

    private LiveData<List<SearchResult>> museums;

    private MutableLiveData<List<SearchResult>> searchResults;

    /**
     * A copy of the repository list made once in the constructor; an empty search restores this
     * list.
     */
    private ArrayList<SearchResult> allItems;

    private List<SearchResult> currentItems;

    /**
     * Blocks repeat taps once a detail open has started; it is set back to true only by setItems.
     */
    public boolean clickEnabled = true;

    public TableRow.LayoutParams layoutParams;

    public MuseumListViewModel(Application app, ToggleCallbacks repo) {
        super(app);
        this.repository = repo;
        museums = WordSearchRepo.getInstance().getAllTerms();
        loadAll(museums);
    }

    private void loadAll(LiveData<List<SearchResult>> museums){
        allItems = new ArrayList<>();
        // The repository LiveData must already hold a list here, since getValue() is read with no
        // null check.
        for (int i=0; i<museums.getValue().size(); i++){
            allItems.add(museums.getValue().get(i));
        }
    }

    public void init(Context context, TableRow.LayoutParams layoutParameters){
        // The application context is kept so this view model does not hold the screen's context;
        // the detail activity is started from the view's own context.
        this.context = context.getApplicationContext();
        this.layoutParams = layoutParameters;
        repository.setListEnabled(true);
        adapter = new MuseumGridAdapter(R.layout.griedviewlayout_list_item_palaeontology, this);
    }

    public MuseumGridAdapter getAdapter() {
        return adapter;
    }

    public LiveData<List<SearchResult>> getMuseums() {
        return museums;
    }

    public void setItems(List<SearchResult> museums){
        if (this.currentItems == null){
            currentItems = new ArrayList<>();
            // currentItems ends up referencing the passed list itself, so the ArrayList created
            // just before is dropped.
            this.currentItems = museums;
        } else {
            this.currentItems = null;
            currentItems = new ArrayList<>();
            this.currentItems = museums;
        }
        clickEnabled = true;
        adapter.setItems(museums);
        adapter.notifyDataSetChanged();
    }

    public void openDetail(View view, Integer pos){
        // The list is disabled on every tap, including taps ignored because clickEnabled is
        // already false.
        repository.setListEnabled(false);
        final ArrayList<Integer> termIds = new ArrayList<>();
        // Ids are gathered in display order, so the position passed below indexes this id list.
        for (int b = 0; b < currentItems.size(); b++) {
            SearchResult t = currentItems.get(b);
            termIds.add(t.getId());
        }
        if (clickEnabled){
            clickEnabled = false;
            AppHelper.shrinkBounce(view, new AnimationCallback() {
                @Override
                public void onAnimationStart() {
                    // The tapped view stays disabled and unclickable for the whole animation, then
                    // is re-enabled just before launching.
                    view.setEnabled(false);
                    view.setClickable(false);
                }

                @Override
                public void onAnimationEnd() {
                    view.setEnabled(true);
                    view.setClickable(true);
                    Intent detail = new Intent(context, FeatureDetailActivity.class);
                    detail.putExtra("fromPage", "USP GridView Page");
                    detail.putIntegerArrayListExtra("usp_detail_term_ids",
                            termIds);
                    detail.putExtra("usp_detail_term_pos", pos);
                    detail.putExtra("usp_detail_title", "Museum Details");
                    // SINGLE_TOP keeps a detail screen already on top from being stacked again.
                    detail.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    view.getContext().startActivity(detail);
                }
            });
        }
    }

    public void search(String searchTerm){
        // Whitespace-only input counts as empty and restores the full list.
        int searchTermLength = searchTerm != null ? searchTerm.trim()
                .length() : 0;
        // The found flag is reset first, so an earlier empty search does not leave a stale "no
        // results" state.
        repository.setResultsFound(true);
        if (searchTermLength > 0) {
            searchResults = new MutableLiveData<>();
            searchResults = WordSearchRepo.getInstance().searchTerms(searchTerm);
            // When no match is found, museums keeps its previous results and no refresh is
            // requested.
            if (searchResults.getValue().size() == 0) {
                repository.setResultsFound(false);
            } else {
                museums = searchResults;
                repository.refreshView();
            }
        } else {
            searchResults = new MutableLiveData<>();
            searchResults.setValue(allItems);
            museums = searchResults;
            repository.refreshView();
        }
    }

    public void updateScroller(FastScroller fastScroller, RecyclerView gridView) {
        List<SearchResult> fragmentItems = new ArrayList<>();
        // Falls back to the constructor snapshot when setItems has not run yet; the scroller
        // labels are the item names in that order.
        fragmentItems = currentItems != null ? currentItems : allItems;
        ArrayList<String> fastScrollerItems = new ArrayList<>();
        for (int i = 0; i < fragmentItems.size(); i++) {
            fastScrollerItems.add(fragmentItems.get(i).getName());
        }
        if (fastScroller != null)
            fastScroller.setRecyclerView(gridView, fastScrollerItems);
    }

}
