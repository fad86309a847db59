package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.p;

import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.entity.Term;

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
     * Which search runs depends on repository state at call time, not on whether category is null
     * or empty.
     */
    public p<List<Term>> searchFiltered(String query, String category){
        p<List<Term>> liveData = new p<>();

        // Restrict the search to the category only when the repository asks for it
        if (DataRepository.getInstance().isCategorySearch())
            liveData.b(DataRepository.getInstance().searchTermsInCategory(category, query));
        else
            liveData.b(DataRepository.getInstance().searchTerms(query));

        return liveData;
    }

}
