/*
 * Hands the category list from DataRepository to callers as LiveData. getInstance creates one
 * shared instance on first use, and getAllCategories fetches the list on the calling thread.
 */
package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.database.DataRepository;

import java.util.List;

public class CategoryListRepo {

    private static CategoryListRepo instance;

    private CategoryListRepo() {
    }

    public static synchronized CategoryListRepo getInstance() {
        if (instance == null) {
            synchronized (CategoryListRepo.class) {
                if (instance == null) {
                    instance = new CategoryListRepo();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new LiveData holding a single snapshot. setValue must run on the main thread, and
     * later changes to the data are not pushed to it.
     */
    public LiveData<List<ChoiceItem>> getAllCategories() {
        MutableLiveData<List<ChoiceItem>> liveData = new MutableLiveData<>();
        liveData.setValue(DataRepository.getInstance().getCategories());
        return liveData;
    }

}
