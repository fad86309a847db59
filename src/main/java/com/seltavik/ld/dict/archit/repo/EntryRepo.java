/*
 * Looks up a term by position in a list of entry ids and returns its detail from DataRepository as
 * LiveData. The three public lookups have identical bodies. One shared instance is created on
 * first use.
 */
package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.model.Term;

import java.util.ArrayList;

public class EntryRepo {

    private static EntryRepo instance;

    private EntryRepo() {
    }

    public static synchronized EntryRepo getInstance() {
        if (instance == null) {
            synchronized (EntryRepo.class) {
                if (instance == null) {
                    instance = new EntryRepo();
                }
            }
        }
        return instance;
    }

    /**
     * The index selects an id, not a term. With entryIdList [12, 40, 7] and index 1, this fetches
     * getWordDetail(40). An index outside the list throws IndexOutOfBoundsException. setValue
     * needs the main thread.
     */
    public MutableLiveData<Term> getWordAt(ArrayList<Integer> entryIdList, int index) {
        MutableLiveData<Term> liveData = new MutableLiveData<>();
        liveData.setValue(DataRepository.getInstance().getWordDetail(entryIdList.get(index)));
        return liveData;
    }

    public MutableLiveData<Term> getWordDetailAt(ArrayList<Integer> entryIdList, int index) {
        MutableLiveData<Term> liveData = new MutableLiveData<>();
        liveData.setValue(DataRepository.getInstance().getWordDetail(entryIdList.get(index)));
        return liveData;
    }

    public MutableLiveData<Term> getTermAt(ArrayList<Integer> entryIdList, int index) {
        MutableLiveData<Term> liveData = new MutableLiveData<>();
        liveData.setValue(DataRepository.getInstance().getWordDetail(entryIdList.get(index)));
        return liveData;
    }
}
