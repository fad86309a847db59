/*
 * Builds TermDetailViewModel for ViewModelProvider, passing a stored Application and
 * TermsListCallbacksExt, arguments that the inherited no-argument instantiation cannot provide.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacksExt;
import com.seltavik.ld.dict.archit.viewmodel.TermDetailViewModel;

public class PowerViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private TermsListCallbacksExt callbacks;

    public PowerViewModelFactory(Application application, TermsListCallbacksExt callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Ignores modelClass and always returns a new TermDetailViewModel under an unchecked cast to
     * T. Request only that class through this factory.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TermDetailViewModel(application, callbacks);
    }
}
