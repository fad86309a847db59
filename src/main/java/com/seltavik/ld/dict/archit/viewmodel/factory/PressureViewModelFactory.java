/*
 * Gives ViewModelProvider HeadLossViewModel instances constructed with the Application and
 * ListCallbacks kept here, which the inherited no-argument creation cannot supply.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.ListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel;

public class PressureViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ListCallbacks callbacks;

    public PressureViewModelFactory(Application application, ListCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass is never checked. Every call returns a new HeadLossViewModel, cast to T
     * unchecked, so ask only for HeadLossViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new HeadLossViewModel(application, callbacks);
    }
}
