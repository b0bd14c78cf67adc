/*
 * Wires Hilt into an MVI fragment built from a layout id, with MiriNexSuccessRetryFragment as the
 * injection target. On attach it creates a fragment-bound context wrapper, then casts the
 * component to MiriNexSuccessRetryFragmentMembersInjector and calls its inject on this instance.
 * The component comes from a single FragmentComponentManager, created on first use under a lock.
 * That wrapper backs getContext and the layout inflater, and the ViewModel factory wraps the one
 * from super. Everything that reaches the component assumes onAttach has already given the
 * fragment a base context.
 */
package ru.caldefen.presentation.screen.specificpurchasesuccessretry;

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

import app.inject.mirinex.MiriNexSuccessRetryFragmentMembersInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MiriNexSuccessRetryFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Taken from FragmentGetContextFix at the moment the wrapper is made; false means getContext
     * returns null when the base context is null.
     */
    private boolean fragmentContextFixed;
    /**
     * Volatile because getComponentManager checks it without holding the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Fragment-bound wrapper created once and returned by every later getContext call.
     */
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_MiriNexSuccessRetryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The null check makes this a one-time step: neither the wrapper nor the flag changes after
     * the first call.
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
            // Flips before injecting, so whichever onAttach overload runs second finds it true and
            // does nothing.
            this.injected = true;
            ((MiriNexSuccessRetryFragmentMembersInjector) generatedComponent()).inject((MiriNexSuccessRetryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Replaces the inflater from super with one built over a wrapper of its context tied to
        // this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper's activity must match the activity now attaching; if a wrapper exists for
        // another activity, the check fails with the given message.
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
        // The returned factory takes the one from super as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Until an attach sets up the flag, a null base context makes this return null instead of
        // creating a wrapper.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Checked again after taking the lock, so at most one manager is created even if two
            // threads race here.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
