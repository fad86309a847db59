/*
 * Creates ImpedanceCalculatorViewModel for ViewModelProvider from the held Application and
 * DetailCallbacks, which the inherited NewInstanceFactory behaviour, a no-argument constructor
 * call, could not pass.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.DetailCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.ImpedanceCalculatorViewModel;

public class LoadViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private DetailCallbacks callbacks;

    public LoadViewModelFactory(Application application, DetailCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Always builds ImpedanceCalculatorViewModel whatever modelClass is asked for, and casts it to
     * T without a check. Request only that type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ImpedanceCalculatorViewModel(application, callbacks);
    }
}
