/*
 * Hooks the order approval fragment, built on the MVI base fragment, into Hilt. Attaching builds a
 * context wrapper bound to this fragment and then calls injectFragment. That method takes the
 * component from a lazily built FragmentComponentManager, casts it to
 * OrderApproveFragment_GeneratedInjector and injects the concrete OrderApproveFragment. The
 * wrapper is reused by getContext and layout inflation, and view models are obtained through a
 * Hilt-wrapped factory.
 */
package ru.caldefen.presentation.screen.orderapprove;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import orderapproveinjection.OrderApproveFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;



import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_OrderApproveFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_OrderApproveFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null, so with disableGetContextFix false
        // this returns null; with it true it returns the wrapper made at the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only while the wrapper is null, so the context from the first attach is the one
            // kept.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectFragment() {
        if (!injected) {
            // Marked before injection runs, so the Activity and Context attach paths together
            // inject only once, and an exception from inject is not followed by another attempt.
            injected = true;
            OrderApproveFragment_GeneratedInjector injector = ((OrderApproveFragment_GeneratedInjector) generatedComponent());
            OrderApproveFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectOrderApproveFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would still hold a wrapper over the old
        // one; this check throws IllegalStateException instead of reusing it.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so the base context is set before the wrapper is built from
        // it.
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
