/*
 * Holds no state or logic of its own; it only passes the application to AndroidViewModel.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BasicViewModel extends AndroidViewModel {
    public BasicViewModel(Application application) {
        super(application);
    }
}
