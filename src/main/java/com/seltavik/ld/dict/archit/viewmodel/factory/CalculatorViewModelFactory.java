/*
 * Builds MomentViewModel, from this same package, for ViewModelProvider, passing along the
 * Application and TermsListCallbacks given to the constructor.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;

public class CalculatorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private TermsListCallbacks callbacks;

    public CalculatorViewModelFactory(Application application, TermsListCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Returns a fresh MomentViewModel whatever modelClass is requested. The cast to T is
     * unchecked, so only ask for MomentViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MomentViewModel(application, callbacks);
    }
}
