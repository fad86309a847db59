/*
 * Builds OhmsLawViewModel for ViewModelProvider using the Application and SettingsCallbacks passed
 * to the constructor, which the inherited no-argument instantiation cannot provide.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.SettingsCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel;

public class FrequencyViewModelFactory extends ViewModelProvider.NewInstanceFactory {


    private Application application;
    private SettingsCallbacks callbacks;

    public FrequencyViewModelFactory(Application application, SettingsCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    /**
     * Returns a new OhmsLawViewModel for any modelClass through an unchecked cast to T. Only
     * OhmsLawViewModel should be requested from this factory.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new OhmsLawViewModel(application, callbacks);
    }
}
