/*
 * Abstract MVVM fragment base, typed by a BaseViewModel, that injects its ProductListFragment
 * subclass on first attach and serves a wrapped context. onAttach first caches the wrapper, then
 * inject obtains a ProductListFragmentInjector from generatedComponent. That component comes from
 * a FragmentComponentManager created lazily under a lock. getContext, the layout inflater and the
 * default ViewModel factory expose wrapped forms.
 */
package ru.caldefen.presentation.screen.productslist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.productlist.ProductListFragmentInjector;
import app.ui.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ru.caldefen.presentation.screen.base.BaseMvvmFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProductListFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Decides in getContext whether the wrapper survives detachment; false until the first wrap.
     */
    private boolean contextWrapperDisabled;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_ProductListFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        // Guarded by the null check, so a second attach keeps the first wrapper and flag.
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
            // Marking before injecting means an exception in the injector is not retried; the
            // component must implement ProductListFragmentInjector or the cast fails.
            injected = true;
            ((ProductListFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ProductListFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the context of the inflater returned by the superclass, so layouts inflated here
        // receive the wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must land on the activity the wrapper already holds, otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If the overloads run back to back in one attach, the flag prevents a second injection.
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
        // Creating the manager is deferred until this first call.
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any wrap the flag is false, so a fragment with no base context gets null.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
