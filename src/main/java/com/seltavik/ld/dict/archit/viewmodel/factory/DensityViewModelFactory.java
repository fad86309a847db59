/*
 * Hands ViewModelProvider QuizListViewModel instances constructed with the Application and
 * RefreshCallbacks stored here, which the inherited no-argument instantiation cannot pass.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.RefreshCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;

public class DensityViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private RefreshCallbacks callbacks;

    public DensityViewModelFactory(Application application, RefreshCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Ignores modelClass and always returns a new QuizListViewModel through an unchecked cast.
     * Asking for any other type here is unsupported.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new QuizListViewModel(application, callbacks);
    }

}
