/*
 * Lets ViewModelProvider construct StressViewModel with its Application and TermsListCallbacks,
 * held here because the inherited no-argument instantiation cannot pass constructor arguments.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.StressViewModel;

public class StressViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private TermsListCallbacks callbacks;

    public StressViewModelFactory(Application application, TermsListCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass is not consulted. Every call returns a new StressViewModel cast to T unchecked,
     * so callers should request only StressViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new StressViewModel(application, callbacks);
    }
}
