/*
 * Runs a term search through DataRepository and returns the results as LiveData. DataRepository's
 * isCategorySearch decides whether the search is limited to a category. One shared instance is
 * created on first use.
 */
package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.model.Term;

import java.util.List;

public class FilteredSearchRepo {

    private static FilteredSearchRepo instance;

    private FilteredSearchRepo() {
    }

    public static synchronized FilteredSearchRepo getInstance() {
        if (instance == null) {
            synchronized (FilteredSearchRepo.class) {
                if (instance == null) {
                    instance = new FilteredSearchRepo();
                }
            }
        }
        return instance;
    }

    /**
     * The category argument is ignored unless isCategorySearch is true. It is passed first to
     * searchTermsInCategory, ahead of the query. The result is a one-time snapshot set on the
     * calling thread, which must be the main thread.
     */
    public MutableLiveData<List<Term>> searchFiltered(String query, String category){
        MutableLiveData<List<Term>> liveData = new MutableLiveData<>();

        // Restrict the search to the category only when the repository asks for it
        if (DataRepository.getInstance().isCategorySearch())
            liveData.setValue(DataRepository.getInstance().searchTermsInCategory(category, query));
        else
            liveData.setValue(DataRepository.getInstance().searchTerms(query));

        return liveData;
    }

}
