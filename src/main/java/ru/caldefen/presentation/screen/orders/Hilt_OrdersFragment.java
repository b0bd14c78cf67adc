/*
 * Wires Hilt member injection into the orders fragment. On the first attach it wraps the parent
 * context once, lazily builds a FragmentComponentManager and asks that manager's component to fill
 * the fragment's fields. Both attach overloads run ensureContext and then inject. The null check
 * on hiltContext and the injected flag turn every later call into a no-op. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default view model factory goes
 * through Hilt's fragment factory.
 */
package ru.caldefen.presentation.screen.orders;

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


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the orders screen that wires Hilt injection into the fragment; only
 * OrdersFragment is expected to extend it.
 */
public abstract class Hilt_OrdersFragment<V extends MviView<?, ?>>
        extends BaseMviFragment<V>
        implements GeneratedComponentManager<Object> {

    /**
     * Written at most once, under componentLock; volatile, so a thread that reads it as non-null
     * also sees the fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper hiltContext;
    /**
     * Read by getContext: when false, a detached fragment reports a null context instead of
     * returning the kept wrapper.
     */
    private boolean fromHiltContext;
    private boolean injected = false;

    Hilt_OrdersFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * The wrapper and the flag are fixed from the first parent context seen, so later attaches
     * reuse the same wrapper rather than building a new one.
     */
    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected only once per instance
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement OrdersFragment_GeneratedInjector, or this cast throws
            // ClassCastException.
            OrdersFragment_GeneratedInjector injector = ((OrdersFragment_GeneratedInjector) generatedComponent());
            // The unchecked cast hands this generic base to the injector typed as the concrete
            // OrdersFragment subclass.
            OrdersFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectOrdersFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragLI = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment's component,
        // not only the activity's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(fragLI, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = hiltContext;
        // On a first attach hiltContext is still null, so the check passes. On a re-attach, the
        // activity must be the one the kept wrapper was built on, or an IllegalStateException is
        // thrown.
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
        // super.onAttach(context) may itself reach onAttach(Activity). Because ensureContext and
        // inject are guarded, the second pass changes nothing.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's factory so that view models requested by this fragment are
        // created through Hilt.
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
        // Example: detached with fromHiltContext false returns null. Detached with it true, or
        // while attached, returns the wrapper, creating it first if needed.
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
