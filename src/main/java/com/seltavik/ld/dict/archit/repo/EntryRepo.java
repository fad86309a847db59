package com.seltavik.ld.dict.archit.repo;

import androidx.lifecycle.p;

import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.entity.Term;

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
     * index must be within entryIdList, or get throws IndexOutOfBoundsException before any lookup;
     * the element is unboxed, so a null id fails too.
     */
    public p<Term> getWordAt(ArrayList<Integer> entryIdList, int index) {
        p<Term> liveData = new p<>();
        liveData.b(DataRepository.getInstance().getWord(entryIdList.get(index)));
        return liveData;
    }

    /**
     * Same index rules as getWordAt, but loads the detailed record.
     */
    public p<Term> getWordDetailAt(ArrayList<Integer> entryIdList, int index) {
        p<Term> liveData = new p<>();
        liveData.b(DataRepository.getInstance().getWordDetail(entryIdList.get(index)));
        return liveData;
    }

    /**
     * Same index rules; loads through getTerm.
     */
    public p<Term> getTermAt(ArrayList<Integer> entryIdList, int index) {
        p<Term> liveData = new p<>();
        liveData.b(DataRepository.getInstance().getTerm(entryIdList.get(index)));
        return liveData;
    }
}
