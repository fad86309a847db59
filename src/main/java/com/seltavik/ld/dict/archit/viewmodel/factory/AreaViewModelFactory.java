/*
 * Supplies ViewModelProvider with CalculatorListViewModel instances built from a stored
 * Application and EnabledCallbacks, which the inherited no-argument instantiation cannot pass.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.EnabledCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel;

public class AreaViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private EnabledCallbacks callbacks;

    public AreaViewModelFactory(Application application, EnabledCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Ignores modelClass and always builds a new CalculatorListViewModel, so callers should only
     * request that class. The cast to T is unchecked.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CalculatorListViewModel(application, callbacks);
    }
}
