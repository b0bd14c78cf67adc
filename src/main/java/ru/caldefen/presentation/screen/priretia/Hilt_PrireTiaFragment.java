/*
 * Gives an MVI bottom sheet dialog its Hilt component and injects it on attach. Each onAttach
 * overload wraps the framework context in a Hilt wrapper tied to this fragment and then runs
 * inject(). inject() fetches the generated component from a manager that is created once under
 * double-checked locking and casts the component to PrireTiaFragmentInjector to inject the dialog.
 * The wrapper is cached and returned by getContext(), and a new wrapper around the framework
 * inflater's context is used for inflating the dialog's views. The view model factory is delegated
 * to Hilt so that injected view models can be created.
 */
package ru.caldefen.presentation.screen.priretia;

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

import echecksdialoginjector.PrireTiaFragmentInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Same injection wiring as the fragment bases, for a bottom sheet dialog; the concrete class must
 * be an PrireTiaFragment.
 */
public abstract class Hilt_PrireTiaFragment<V extends MviView<?, ?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Read without the lock on every call, so it is volatile to publish the manager safely across
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * When true, getContext() hands out the cached wrapper even while the framework reports no
     * context.
     */
    private boolean isHiltContext;

    Hilt_PrireTiaFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Both the wrapper and the flag are fixed at the first attach; a later attach neither
            // rebuilds nor refreshes them.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping here lets views inflated into the sheet resolve injected dependencies through
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        // First use creates the manager; after that the unsynchronized check returns it without
        // locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if a wrapper from an earlier attach belongs to a
        // different activity than this one, as happens when the dialog instance is retained across
        // activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    protected void inject() {
        // Repeated calls from either onAttach overload, or from a second attach, do nothing after
        // the first injection.
        if (!this.injected) {
            this.injected = true;
            ((PrireTiaFragmentInjector) generatedComponent()).inject((PrireTiaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory to fall back on for view models it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no framework context and the flag is false; in every
        // other case the wrapper is created if missing and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
