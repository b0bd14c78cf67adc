/*
 * Attaches Hilt to the filters fragment. On attach it caches a context wrapper and injects fields
 * once through a component manager that is built on first use. It also routes layout inflation,
 * getContext and the default view-model factory through Hilt helpers, so generatedComponent stays
 * valid for the whole life of the fragment.
 */
package ru.caldefen.presentation.screen.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import filtersinjector.FiltersFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_FiltersFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements
        GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    /**
     * Read together with the wrapper. When true, getContext keeps returning the cached wrapper
     * even after the host context has become null.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Never reset, so one fragment instance is injected at most once, even if it is attached
     * again.
     */
    private boolean injected = false;

    Hilt_FiltersFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null, so both values stay fixed to the first host
            // context seen.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so the second onAttach overload or a repeated
            // attach skips injection.
            injected = true;
            ((FiltersFragment_GeneratedInjector) this.generatedComponent()).inject((FiltersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a cached wrapper leads to a different activity than the
        // one attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested without an explicit factory are
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a host context, return null unless the get-context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller builds the manager, and later callers skip
        // the lock entirely.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}
