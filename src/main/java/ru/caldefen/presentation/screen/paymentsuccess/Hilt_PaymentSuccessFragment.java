/*
 * Injects a payment success fragment with Hilt and routes its context, layout inflater and default
 * ViewModel factory through the fragment's component. On attach, ensureContext wraps the host
 * context once, then inject gets the component from the lazily built FragmentComponentManager,
 * casts it to Store and injects the concrete PaymentSuccessFragment. getContext returns that
 * wrapper in place of the base context. The wrapper, both flags and the manager are set at most
 * once per instance and are not reset here.
 */
package ru.caldefen.presentation.screen.paymentsuccess;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import paymentsuccessinjection.Store;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PaymentSuccessFragment<V extends MviView<?, ?>>
        extends BaseMviFragment<V>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper hiltContext;
    /**
     * Taken from the Hilt flag; when true, getContext returns the wrapper even with no base
     * context.
     */
    private boolean fromHiltContext;
    /**
     * Set before injecting, so a failed injection is not repeated on a later attach.
     */
    private boolean injected = false;

    Hilt_PaymentSuccessFragment(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only the first call does this; a second attach keeps the original wrapper and flag.
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected only once per instance
    protected void inject() {
        if (!injected) {
            injected = true;
            Store injector = ((Store) generatedComponent());
            // Needs the runtime instance to be a PaymentSuccessFragment.
            PaymentSuccessFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragLI = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context linked to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(fragLI, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // Throws when the stored wrapper belongs to a different activity than the one now
        // attaching.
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
        // Both onAttach overloads can fire for one attach; the guards make the second a no-op.
        ensureContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves injectable ViewModels and delegates the rest to the base factory.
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
        // Returns null before any attach, since the flag is still false then.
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
