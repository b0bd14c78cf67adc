/*
 * Injects a payment screen fragment with Hilt and routes its context, layout inflater and default
 * ViewModel factory through the fragment's component. On attach, ensureContext wraps the host
 * context once, then inject gets the component from the lazily built FragmentComponentManager,
 * casts it to Store and injects the concrete PaymentFragment. getContext returns that wrapper
 * instead of the plain context. The wrapper, both flags and the manager are set at most once per
 * instance and never cleared here.
 */
package ru.caldefen.presentation.screen.payment;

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

import paymentinjection.Store;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PaymentFragment<V extends MviView<?, ?>>
        extends BaseMviFragment<V>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper hiltContext;
    /**
     * Copied from the Hilt flag when the wrapper is made; when true, getContext keeps returning
     * the wrapper even after the base context goes null.
     */
    private boolean fromHiltContext;
    /**
     * Set before the injection call, so if injectFragment throws, a later attach does not retry.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_PaymentFragment(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only the first call with a null wrapper does this; the wrapper is not rebuilt on a
            // later attach.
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
            // Requires the runtime instance to be a PaymentFragment, the type Store injects into.
            PaymentFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragLI = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context tied to the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(fragLI, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // Fails when the fragment was already wrapped for one activity and is now attached to
        // another.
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
        // AndroidX can route this overload into onAttach(Activity), so both may run; the null
        // check and injected flag keep the work to one pass.
        ensureContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles injectable ViewModels and falls back to the base factory for the
        // rest.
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
        // Before the first attach the flag is still false, so this returns null rather than
        // wrapping a null context.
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
