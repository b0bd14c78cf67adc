/*
 * Supplies a shipment-method MVI fragment with its dependencies through Hilt. The first onAttach
 * wraps the host context, then casts the fragment component to ShipmentMethodFragmentInjector and
 * injects the fragment; later attaches skip injection. generatedComponent relies on
 * componentManager, which creates its manager once and returns that same instance afterwards.
 * getContext and inflated views see the wrapped context, and Hilt's factory serves view models.
 */
package ru.caldefen.presentation.screen.shipmentmethod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import shipment.ShipmentMethodFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_ShipmentMethodFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Written once by componentManager; volatile so other threads see it fully built without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private ContextWrapper contextWrapper;

    /**
     * Set from the get-context fix flag when the wrapper is first built, and unchanged afterwards.
     */
    private boolean fromHiltContext;

    Hilt_ShipmentMethodFragment(int layoutId) {
        super(layoutId);
    }

    private void initContextWrapper() {
        if (null == contextWrapper) {
            // super.getContext is the raw host context, and wrapping it keeps Hilt lookups tied to
            // this fragment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Setting this first means injection runs at most once, even if both attach overloads
            // fire.
            injected = true;
            ShipmentMethodFragmentInjector injector = (ShipmentMethodFragmentInjector) generatedComponent();
            injector.inject((ShipmentMethodFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A kept wrapper must belong to the same activity, so reattaching a retained instance to a
        // new activity fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix is disabled, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids locking on every call, and the locked check makes concurrent
        // first calls share one manager.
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
