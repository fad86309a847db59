/*
 * Creates WattCalViewModel for ViewModelProvider from a held Application and ScrollCallbacks,
 * arguments that the inherited no-argument instantiation of NewInstanceFactory could not supply.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.ScrollCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.WattCalViewModel;

public class DeflectionViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ScrollCallbacks callbacks;

    public DeflectionViewModelFactory(Application application, ScrollCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass plays no part in the result. Each call returns a new WattCalViewModel under an
     * unchecked cast to T, so only that class should be requested.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new WattCalViewModel(application, callbacks);
    }
}
