/*
 * Supplies ViewModelProvider with CalculatorViewModel instances built from a stored Application
 * and TermsListCallbacks, which the inherited no-argument instantiation has no way to pass.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.TermsListCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.CalculatorViewModel;

public class ModulusViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private TermsListCallbacks callbacks;

    public ModulusViewModelFactory(Application application, TermsListCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass plays no part. Each call constructs a new CalculatorViewModel and casts it to T
     * unchecked, so only that class should be requested.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CalculatorViewModel(application, callbacks);
    }

}
