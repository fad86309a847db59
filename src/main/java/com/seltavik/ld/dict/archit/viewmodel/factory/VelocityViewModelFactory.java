/*
 * Creates SeriesParallelViewModel for ViewModelProvider using a held Application and
 * LayoutCallbacks, arguments that the inherited no-argument instantiation cannot pass.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.LayoutCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.SeriesParallelViewModel;

public class VelocityViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Application application;
    private LayoutCallbacks callbacks;

    public VelocityViewModelFactory(Application application, LayoutCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * modelClass plays no part. Each call returns a fresh SeriesParallelViewModel through an
     * unchecked cast to T, so request only that type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SeriesParallelViewModel(application, callbacks);
    }
}
