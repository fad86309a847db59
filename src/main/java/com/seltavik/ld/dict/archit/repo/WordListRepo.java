/*
 * Returns the list held by FavoritesManager as LiveData, through one shared instance created on
 * first use.
 */
package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.AppInfo;

import java.util.List;

public class WordListRepo {

    private static WordListRepo instance;

    private WordListRepo() {
    }

    public static synchronized WordListRepo getInstance() {
        if (instance == null) {
            synchronized (WordListRepo.class) {
                if (instance == null) {
                    instance = new WordListRepo();
                }
            }
        }
        return instance;
    }

    /**
     * Despite the method name, the list comes from FavoritesManager.getFavorites. It is a one-time
     * snapshot, and setValue needs the main thread.
     */
    public LiveData<List<AppInfo>> getAllWords() {
        MutableLiveData<List<AppInfo>> liveData = new MutableLiveData<>();
        liveData.setValue(FavoritesManager.getInstance().getFavorites());
        return liveData;
    }

}
