/*
 * Creates MuseumListViewModel for ViewModelProvider with a stored Application and ToggleCallbacks,
 * arguments that the inherited NewInstanceFactory no-argument creation could not provide.
 */
package com.seltavik.ld.dict.archit.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.callbacks.ToggleCallbacks;
import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;

public class StiffnessViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private ToggleCallbacks callbacks;

    public StiffnessViewModelFactory(Application application, ToggleCallbacks callbacks) {
        this.callbacks = callbacks;
        this.application = application;
    }

    /**
     * modelClass is ignored. Each call builds a new MuseumListViewModel and casts it to T
     * unchecked, so only MuseumListViewModel should be asked for.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MuseumListViewModel(application, callbacks);
    }
}
