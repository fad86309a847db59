/*
 * Exposes a LiveData list of ChoiceItem from the CategoryRepo singleton, together with a
 * CategoryAdapter2 that receives this view model. loadQuizzes must run before getQuizzes,
 * getAdapter, updateItems or showItemToast, since it creates both the list and the adapter.
 * Selecting an item copies it into a MutableLiveData and shows it in a short toast.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.archit.adapter.CategoryAdapter2;
import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.prefs.AppPrefs;
import com.seltavik.ld.dict.archit.repo.CategoryRepo;
import com.seltavik.ld.dict.archit.callbacks.RefreshCallbacks;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.List;

public class QuizListViewModel extends AndroidViewModel {
    
    private LiveData<List<ChoiceItem>> quizItems;
    private MutableLiveData<ChoiceItem> selectedItem;
    private RefreshCallbacks navigator;
    private CategoryAdapter2 adapter;
    
    public QuizListViewModel(Application application, RefreshCallbacks navigator) {
        super(application);
        this.selectedItem = new MutableLiveData<>();
    
        this.navigator = navigator;
    }
    
    public void loadQuizzes() {
        // Under this one package name the list is limited by a value read from AppPrefs; every
        // other package loads all categories.
        if (getApplication().getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            int limit = AppPrefs.getSearchInterstitialLimit(getApplication());
            quizItems = CategoryRepo.getInstance().getCategoriesByGroup(limit);
        } else {
            quizItems = CategoryRepo.getInstance().getAllCategories();
        }
        adapter = new CategoryAdapter2(R.layout.quiz_list_item, this);
        
    }
    
    public LiveData<List<ChoiceItem>> getQuizzes() {
        
        return quizItems;
    }
    
    public void refresh() {
        navigator.toggleSelectAll();
    }
    
    public CategoryAdapter2 getAdapter() {
        
        return adapter;
    }
    
    /**
     * Replaces the adapter's items and redraws the whole list.
     */
    public void updateItems(List<ChoiceItem> selectItems) {
        adapter.setItems(selectItems);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * The LiveData must already hold a list, and the index must fall within it.
     */
    private ChoiceItem selectItem(Integer index) {
        selectedItem.setValue(getQuizzes().getValue().get(index));
        return selectedItem.getValue();
    }
    
    public void showItemToast(int index) {
        // The toast text is the item's string form, produced by concatenation with an empty
        // string.
        Toast.makeText(getApplication(), "" + selectItem(index), Toast.LENGTH_SHORT).show();
    }
    
}
