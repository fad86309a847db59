/*
 * Lets ViewModelProvider construct PremiumViewModel with the Application and ArchitHostCallbacks
 * stored here, arguments that the inherited no-argument instantiation cannot supply.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.ArchitHostCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.PremiumViewModel;

public class ModuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ArchitHostCallbacks callbacks;

    public ModuleViewModelFactory(Application application, ArchitHostCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * Returns a new PremiumViewModel for every request, ignoring modelClass, through an unchecked
     * cast to T. Ask this factory for PremiumViewModel only.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PremiumViewModel(application, callbacks);
    }
}
