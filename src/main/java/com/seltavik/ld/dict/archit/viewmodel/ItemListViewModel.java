/*
 * Backs a category list: it exposes the repository's category LiveData, feeds updates into a
 * CategoryAdapter, and on each tap decides between opening the category directly or taking the
 * callback's setCategory path every few taps. createAdapter must run before updateItems, which
 * uses the adapter it builds.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.archit.adapter.CategoryAdapter;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.repo.CategoryListRepo;
import com.seltavik.ld.dict.archit.callbacks.CategoryCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.List;

public class ItemListViewModel extends AndroidViewModel {

    private LiveData<List<ChoiceItem>> items;
    private CategoryAdapter adapter;
    private CategoryCallbacks listener;
    private MutableLiveData<ChoiceItem> selectedItem = new MutableLiveData<>();

    public ItemListViewModel(Application application, CategoryCallbacks listener) {
        super(application);
        this.listener = listener;
        items = CategoryListRepo.getInstance().getAllCategories();
    }

    public void createAdapter(Context context) {
        adapter = new CategoryAdapter(true, R.layout.list_item_vm, this, context);
    }

    public LiveData<List<ChoiceItem>> getItems() {
        return items;
    }

    public void updateItems(List<ChoiceItem> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public CategoryAdapter getAdapter() {
        return adapter;
    }

    /**
     * Non-premium example: the counter goes from 2 to 3, so if clear() returns true setCategory
     * runs and the counter resets to 0, while counts 1 and 2 open directly. Short-circuiting means
     * clear() is only called when the user is not premium and the counter has reached 3.
     */
    public void onItemClicked(Integer position) {
        ChoiceItem item = selectItem(position);
        AppPrefs.setTermsInterstitialCounter(getApplication(), AppPrefs.getTermsInterstitialCounter(getApplication())+1);
        if (AppPrefs.isPremium(getApplication()) || AppPrefs.getTermsInterstitialCounter(getApplication()) < 3 || !listener.clear()) {
            listener.onCategoryClicked(item.label);
        } else {
            listener.setCategory(true, item.label);
            AppPrefs.setTermsInterstitialCounter(getApplication(), 0);
        }
    }

    /**
     * Needs the items LiveData to hold a list already; position indexes that list, and the picked
     * item is also kept in selectedItem.
     */
    private ChoiceItem selectItem(Integer position) {
        selectedItem.setValue(getItems().getValue().get(position));
        return selectedItem.getValue();
    }
}
