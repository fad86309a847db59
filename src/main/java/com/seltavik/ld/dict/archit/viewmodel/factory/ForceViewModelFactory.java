/*
 * Supplies ViewModelProvider with CableSizeViewModel instances built from the Application and
 * PagerCallbacks kept here, arguments the inherited no-argument creation lacks.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.PagerCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel;

public class ForceViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private PagerCallbacks callbacks;

    public ForceViewModelFactory(Application application, PagerCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * modelClass is not checked. The method always constructs CableSizeViewModel and casts it to T
     * unchecked, so callers should ask only for that type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CableSizeViewModel(application, callbacks);
    }
}
