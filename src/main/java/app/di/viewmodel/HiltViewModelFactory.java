/*
 * Chooses how each requested ViewModel class is built. Classes whose names are in the key set go
 * to a saved-state factory, which asks the lifecycle component builder for a component bound to
 * the SavedStateHandle, gets the injected map of class-name providers from it through an entry
 * point, and calls the matching provider. Every other class goes to the delegate factory. The
 * saved-state factory is built once in the constructor and keeps the owner and default arguments,
 * so each create call only does the lookup.
 */
package app.di.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import builder.LifecycleComponentBuilder;

import dagger.hilt.EntryPoints;

import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Set<String> viewModelKeys;

    /**
     * The fallback factory we should delegate to
     */
    private final ViewModelProvider.Factory delegateFactory;

    /**
     * Supplies the SavedStateHandle for mapped classes; its create override runs on each request,
     * so every request builds a fresh component and does a fresh map lookup.
     */
    private final AbstractSavedStateViewModelFactory savedStateFactory;

    public HiltViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> viewModelKeys,
            ViewModelProvider.Factory delegateFactory,
            LifecycleComponentBuilder factoryEntryPoint) {
        this.viewModelKeys = viewModelKeys;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            protected <T extends ViewModel> T create(
                    String key, Class<T> modelClass, SavedStateHandle handle) {
                LifecycleComponentBuilder lifecycleComponentBuilder = factoryEntryPoint.bindLifecycleOwner(handle);
                HiltViewModelFactory.ViewModelMapEntryPoint entryPoint =
                        EntryPoints.get(lifecycleComponentBuilder.build(), ViewModelMapEntryPoint.class);
                // Use the injected map of kv pairs to create the ViewModel
                Map<String, Provider<ViewModel>> viewModelsMap = entryPoint.viewModelMap();
                // The map is keyed by fully qualified class name, the same string tested against
                // viewModelKeys, so a class in the key set but missing from the map throws below.
                Provider<ViewModel> viewModelProvider = viewModelsMap.get(modelClass.getName());
                if (viewModelProvider == null) {
                    throw new IllegalStateException(
                            "Expected the @HiltViewModel-annotated class '"
                                    + modelClass.getName()
                                    + "' to be available in the multi-binding of "
                                    + "@HiltViewModelMap but none was found.");
                }
                return (T) viewModelProvider.get();
            }
        };
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras are dropped and the call goes to the single-argument create, so both entry
        // paths use the same key-set routing.
        return create((Class<ViewModel>) modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Classes with a known key come from the injected map, all others from the delegate
        if (viewModelKeys.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass);
        } else {
            return delegateFactory.create(modelClass);
        }
    }

    /**
     * An entry point for looking up maps for ViewModel creation injection.
     */
    public interface ViewModelMapEntryPoint {
        Map<String, Provider<ViewModel>> viewModelMap();
    }
}
