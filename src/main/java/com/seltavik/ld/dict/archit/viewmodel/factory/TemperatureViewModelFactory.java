/*
 * Gives ViewModelProvider ItemPresenter instances built from a stored Application and
 * DemoTermsCallbacks, arguments the inherited no-argument creation of NewInstanceFactory cannot
 * supply.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.DemoTermsCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;

public class TemperatureViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private DemoTermsCallbacks callbacks;

    public TemperatureViewModelFactory(Application application, DemoTermsCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Ignores modelClass and always constructs ItemPresenter, casting it to T without a check. Ask
     * this factory only for ItemPresenter.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ItemPresenter(application, callbacks);
    }
}
