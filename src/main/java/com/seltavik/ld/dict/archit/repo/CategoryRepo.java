/*
 * Exposes categories from DataRepository as LiveData, either all of them or those in one group.
 * One shared instance is created on first getInstance call. Each query runs on the calling thread.
 */
package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.database.DataRepository;

import java.util.List;

public class CategoryRepo {

    private static CategoryRepo instance;

    private CategoryRepo() {
    }

    /**
     * The method is synchronized, so only one thread checks and creates at a time, and at most one
     * instance ever exists.
     */
    public static synchronized CategoryRepo getInstance() {
        if (instance == null) {
            synchronized (CategoryRepo.class) {
                if (instance == null) {
                    instance = new CategoryRepo();
                }
            }
        }
        return instance;
    }

    public LiveData<List<ChoiceItem>> getAllCategories() {
        MutableLiveData<List<ChoiceItem>> liveData = new MutableLiveData<>();
        liveData.setValue(DataRepository.getInstance().getCategories());
        return liveData;
    }
    /**
     * Each call builds a new LiveData holding a one-time snapshot. setValue throws
     * IllegalStateException off the main thread.
     */
    public LiveData<List<ChoiceItem>> getCategoriesByGroup(int group) {
        MutableLiveData<List<ChoiceItem>> liveData = new MutableLiveData<>();
        liveData.setValue(DataRepository.getInstance().getCategoriesByGroup(group));
        return liveData;
    }

}
