/*
 * Adds Hilt injection to an MVI fragment built from a layout id, with MiriNexFragment as the
 * injected subclass. On attach it wraps the host context in a wrapper bound to this fragment, then
 * casts the component to Store and injects the fragment. One FragmentComponentManager is made
 * lazily and serves generatedComponent, and through it injection. getContext, onGetLayoutInflater
 * and the default ViewModel factory all pass through that wrapper or manager. Injection runs only
 * from onAttach, after the super call, so the host context exists when the wrapper is made.
 */
package ru.caldefen.presentation.screen.mirinex;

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

import purchaseinjection.Store;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MiriNexFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Set only when the wrapper is first built, from FragmentGetContextFix; while it is false,
     * getContext returns null whenever the base context is null.
     */
    private boolean fragmentContextFixed;
    /**
     * Volatile so that the double-checked creation in getComponentManager hands one fully built
     * instance to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once from the base context and kept, so later getContext calls return this same
     * object.
     */
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_MiriNexFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep both as they
     * are.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the component call, so that when both onAttach overloads run in one
            // attach, the second call skips injection.
            this.injected = true;
            ((Store) generatedComponent()).inject((MiriNexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Builds a new inflater over a context wrapper bound to this fragment, instead of the
        // plain inflater from super.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity, or the check
        // fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super goes in as the delegate that the returned factory builds on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Before the first attach, the base context is null and the flag is still false, so this
        // returns null instead of wrapping null.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // making two managers.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
