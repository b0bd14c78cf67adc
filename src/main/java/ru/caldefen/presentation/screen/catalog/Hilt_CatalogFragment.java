/*
 * Connects the catalog screen's BaseMviFragment to Hilt. Attaching builds a context wrapper around
 * the host context once and then injects CatalogFragment through CatalogFragmentInjector, only on
 * the first attach. The component manager is created lazily and backs generatedComponent,
 * injection and view model creation. Views inflated by the fragment and getContext both see the
 * cached wrapper.
 */
package ru.caldefen.presentation.screen.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import productlist.ui.CatalogFragmentInjector;
import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_CatalogFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    private boolean disableGetContextFix;
    /**
     * Volatile so a manager published under the lock is seen by threads that read it without
     * locking.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_CatalogFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Called from both onAttach overloads and getContext; the null check makes later calls no-ops.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating a manager,
     * so every caller gets the same one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory, which is handed the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!this.injected) {
            // Set before injecting, so even an injection that throws leaves it true and no second
            // attempt follows.
            this.injected = true;
            ((CatalogFragmentInjector) this.generatedComponent()).inject((CatalogFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated here reach this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach is allowed only to the same activity the wrapper was built for;
        // otherwise this throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    // Null while detached, unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }
}
