package com.seltavik.ld.dict.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.AppInfo;

import java.util.ArrayList;

/**
 * Holds the cross-promotion apps that the last sync saved, for the drawer and the flyer.
 */
public class CrossAppViewModel extends ViewModel {
    private MutableLiveData<ArrayList<AppInfo>> crossAppList;

    public LiveData<ArrayList<AppInfo>> getCrossAppList() {
        // Read once, on the first call. Later calls return the same LiveData, so a list saved
        // afterwards shows only in a new ViewModel.
        if (crossAppList == null) {
            crossAppList = new MutableLiveData<>();
            crossAppList.setValue(FavoritesManager.getInstance().getCrossAppList());
        }
        return crossAppList;
    }
}
