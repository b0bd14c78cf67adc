/*
 * Injects a payment method fragment with Hilt and routes its context, layout inflater and default
 * ViewModel factory through the fragment's component. On attach, ensureContext wraps the host
 * context once, then inject gets the component from the lazily built FragmentComponentManager,
 * casts it to PaymentMethodEntryPoint and injects the concrete PaymentMethodFragment. getContext
 * hands out that wrapper instead of the plain context. The wrapper, both flags and the manager are
 * set at most once per instance and never cleared here.
 */
package ru.caldefen.presentation.screen.paymentmethod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

import paymentmethodinjection.PaymentMethodEntryPoint;

public abstract class Hilt_PaymentMethodFragment<VM extends BaseViewModel>
        extends BaseMvvmFragment<VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a reader outside componentLock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper hiltContext;
    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    private boolean fromHiltContext;
    /**
     * Flipped before injecting, so a throwing injection is not retried on the next attach.
     */
    private boolean injected = false;

    Hilt_PaymentMethodFragment(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only while the wrapper is null, so a later attach reuses the first wrapper.
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once per instance, from getComponentManager under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected only once per instance
    protected void inject() {
        if (!injected) {
            injected = true;
            PaymentMethodEntryPoint injector = ((PaymentMethodEntryPoint) generatedComponent());
            // The runtime instance must be a PaymentMethodFragment for the entry point to inject
            // it.
            PaymentMethodFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragLI = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is rewrapped so inflated views see the component-backed context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(fragLI, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // Attaching the same instance to a second, different activity fails here.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload can also invoke onAttach(Activity), so both may run; the injected flag
        // keeps injection to one pass.
        ensureContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injectable ViewModels come from Hilt's factory; others use the base factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, when the flag is still false and there is no base
        // context.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    // Lazily created with double-checked locking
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
}
