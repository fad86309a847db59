/*
 * Supplies ViewModelProvider with ResistanceCalculatorViewModel instances built from the held
 * Application and ItemCallbacks, which the inherited no-argument instantiation cannot pass along.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.ItemCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.ResistanceCalculatorViewModel;

public class ShearViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ItemCallbacks callbacks;

    public ShearViewModelFactory(Application application, ItemCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Returns a fresh ResistanceCalculatorViewModel for any modelClass through an unchecked cast
     * to T. Request only that class from this factory.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ResistanceCalculatorViewModel(application, callbacks);
    }
}
