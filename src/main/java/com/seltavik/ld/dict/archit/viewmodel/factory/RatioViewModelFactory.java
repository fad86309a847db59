/*
 * Lets ViewModelProvider create ColorCodeViewModel from a stored Application and SpinnerCallbacks,
 * arguments the inherited no-argument instantiation has no means to pass.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.SpinnerCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel;

public class RatioViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private SpinnerCallbacks callbacks;

    public RatioViewModelFactory(Application application, SpinnerCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Always constructs ColorCodeViewModel regardless of modelClass and casts it to T without a
     * check. Only that type should be requested.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ColorCodeViewModel(application, callbacks);
    }
}
