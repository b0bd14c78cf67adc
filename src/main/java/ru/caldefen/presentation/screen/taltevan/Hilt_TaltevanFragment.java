/*
 * Attaches an MVI fragment to Hilt and injects it with the component exposed through
 * TaltevanFragmentInjector. When the fragment attaches, the host context is wrapped once and
 * cached, then inject() runs a single time. inject() obtains the component from a component
 * manager built lazily under componentLock. getContext() returns the cached wrapper, inflation
 * wraps the inflater's context, and view model creation goes through Hilt's fragment factory. The
 * cached wrapper stays after detach, so the fragment must attach to the same activity each time.
 */
package ru.caldefen.presentation.screen.taltevan;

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

import app.feature.email.TaltevanFragmentInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for TaltevanFragment that wires dependency injection on attach; the concrete fragment must
 * be an TaltevanFragment or the cast in inject() fails.
 */
public abstract class Hilt_TaltevanFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean injected;
    /**
     * Guards lazy creation of componentManager; it is final and set in the constructor so every
     * thread locks the same object.
     */
    private final Object componentLock;
    /**
     * Volatile to support the lock-free first check in getComponentManager().
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the Hilt flag check at wrapper creation; when true, getContext() keeps returning
     * the wrapper after the framework context is null.
     */
    private boolean isHiltContext;

    Hilt_TaltevanFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only while no wrapper exists, so later attaches keep the wrapper made for the
            // first host context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Marked before the component call, so the nested call from super.onAttach(context)
            // into onAttach(Activity) cannot inject a second time.
            this.injected = true;
            ((TaltevanFragmentInjector) generatedComponent()).inject((TaltevanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Uses a new wrapper around the inflater's current context rather than the cached field,
        // so inflated views reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper cached from an earlier attach must belong to this same activity; otherwise
        // this check throws IllegalStateException.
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
        // Hilt's factory wraps the default factory, which serves view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Mirrors the framework's null before attach unless the flag is true; otherwise the
        // wrapper is built on demand and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: only the first caller takes the lock and builds the manager, and
        // the inner check stops a second one from being built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
