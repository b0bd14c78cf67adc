/*
 * Abstract MVI fragment base that injects its PrimeFavoriteCategoriesFragment subclass when it
 * attaches and replaces its context with a wrapper. onAttach caches the wrapper first. inject then
 * reaches the injector through generatedComponent, whose manager getComponentManager builds
 * lazily. getContext, onGetLayoutInflater and the default ViewModel factory all hand out wrapped
 * versions.
 */
package ru.caldefen.presentation.screen.prime.favoritecategories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import bellalor.PrimeFavoriteCategoriesFragmentInjector;
import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PrimeFavoriteCategoriesFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Read by getContext; it stays false until the wrapper is first built.
     */
    private boolean contextWrapperDisabled;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_PrimeFavoriteCategoriesFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried; the
            // component must implement PrimeFavoriteCategoriesFragmentInjector or the cast throws.
            injected = true;
            ((PrimeFavoriteCategoriesFragmentInjector) generatedComponent()).inject(UnsafeCasts.<PrimeFavoriteCategoriesFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a wrapper around the context of the superclass inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must reach the same activity: attached to A, then to B, this throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If both onAttach overloads run during one attach, the null check and the injected flag
        // stop a second wrap or injection.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call, even one made from inject, creates the manager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached with the flag false, which it always is before the first wrap, this
        // returns null; with the flag true the cached wrapper outlives detachment.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
