/*
 * Equips an MVI fragment with Hilt injection by casting its fragment component to Store and
 * injecting this fragment once. The flow is the same as in the sibling fragments: onAttach checks
 * the host activity, caches a context wrapper and a fallback flag, then injects. getContext serves
 * the cached wrapper, and onGetLayoutInflater wraps the inflater per call. The component manager
 * is lazily created with double-checked locking, and ViewModels come from Hilt's fragment factory
 * over the superclass default.
 */
package ru.caldefen.presentation.screen.valtetix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import specialproductsdi.Store;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_ValteTixFragment<V extends MviView<?,?>> extends BaseMviFragment<V>
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFallback;

    /**
     * Volatile so a manager published by one thread is fully visible to the unlocked read in
     * another.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector runs, so injection happens at most once per instance.
     */
    private boolean injected = false;

    Hilt_ValteTixFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Returns the generated component used to inject members into this Fragment. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager componentManager() {
        // The fast path returns the cached manager without locking. The slow path rechecks under
        // the lock before creating it.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /** Creates the component manager that is used by {@link #generatedComponent()}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check is skipped in effect on first attach, because the wrapper is null. A later
        // attach must find the same activity behind the cached wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Wrapper first, then injection. Later attaches leave both unchanged.
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while unattached unless the flag, read at first attach, was true. In that
        // case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    private void injectIfNeeded() {
        // Creation happens once. The flag is read from the same host context at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Marking first keeps both onAttach overloads from injecting twice.
            injected = true;
            ((Store) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with this fragment, so inflated views see the
        // fragment-scoped wrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, with the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
