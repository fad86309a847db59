/*
 * Supplies ViewModelProvider with ItemListViewModel instances constructed from the Application and
 * CategoryCallbacks stored here, which the inherited no-argument instantiation cannot provide.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.CategoryCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel;

public class TorqueViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private CategoryCallbacks callbacks;

    public TorqueViewModelFactory(Application application, CategoryCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Every request yields a new ItemListViewModel regardless of modelClass, through an unchecked
     * cast to T. Only that class should be requested.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ItemListViewModel(application, callbacks);
    }
}
