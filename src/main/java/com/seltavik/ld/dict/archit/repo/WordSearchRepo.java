package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.p;

import com.seltavik.ld.dict.database.AttributeDao;
import com.seltavik.ld.dict.entity.SearchResult;

import java.util.List;

public class WordSearchRepo {

    private static WordSearchRepo instance;

    private WordSearchRepo() {
    }

    /**
     * Same lazily created single instance as the other repos.
     */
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
     * Searches with an empty string to get every entry, relying on searchEntries treating "" as
     * match-all.
     */
    public p<List<SearchResult>> getAllTerms(){
        p<List<SearchResult>> liveData = new p<>();
        liveData.b(AttributeDao.getInstance().searchEntries(""));
        return liveData;
    }
    /**
     * Each call returns a new holder filled once; rerun it to refresh results.
     */
    public p<List<SearchResult>> searchTerms(String searchString){
        p<List<SearchResult>> liveData = new p<>();
        liveData.b(AttributeDao.getInstance().searchEntries(searchString));
        return liveData;
    }
}
