/*
 * Runs entry searches through AttributeDao and returns the results as LiveData. One shared
 * instance is created on first use. Both methods query on the calling thread.
 */
package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.database.AttributeDao;
import com.seltavik.ld.dict.model.SearchResult;

import java.util.List;

public class WordSearchRepo {

    private static WordSearchRepo instance;

    private WordSearchRepo() {
    }

    public static synchronized WordSearchRepo getInstance() {
        if (instance == null) {
            synchronized (WordSearchRepo.class) {
                if (instance == null) {
                    instance = new WordSearchRepo();
                }
            }
        }
        return instance;
    }

    /**
     * Same as searchTerms(""), because it passes that exact string to AttributeDao.searchEntries.
     */
    public MutableLiveData<List<SearchResult>> getAllTerms(){
        MutableLiveData<List<SearchResult>> liveData = new MutableLiveData<>();
        liveData.setValue(AttributeDao.getInstance().searchEntries(""));
        return liveData;
    }
    /**
     * Each call returns a new LiveData that holds this one search's results. It must be called on
     * the main thread because of setValue.
     */
    public MutableLiveData<List<SearchResult>> searchTerms(String searchString){
        MutableLiveData<List<SearchResult>> liveData = new MutableLiveData<>();
        liveData.setValue(AttributeDao.getInstance().searchEntries(searchString));
        return liveData;
    }
}
