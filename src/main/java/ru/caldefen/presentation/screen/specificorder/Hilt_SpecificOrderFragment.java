/*
 * Adds Hilt member injection to an MVI base fragment. onAttach creates a context wrapper once,
 * then injects this fragment through SpecificOrderFragment_GeneratedInjector, reached by casting
 * the cached fragment component. After attach, callers of getContext and the layout inflater see
 * the wrapper rather than the host context. ViewModel creation goes through Hilt's fragment
 * factory, which falls back to the superclass factory. The component manager is created once under
 * a lock and reused.
 */
package ru.caldefen.presentation.screen.specificorder;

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

import specificorderdi.SpecificOrderFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_SpecificOrderFragment<V extends MviView<?,?>> extends BaseMviFragment<V>
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFallback;

    /**
     * Volatile, paired with componentManagerLock, so the lock-free first read in
     * componentManager() is sound across threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject(); it flips to true before the injector call, so a throwing injector is not
     * retried.
     */
    private boolean injected = false;

    Hilt_SpecificOrderFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists, and on a reattach to the same
        // activity. It fails on a reattach to another activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Order matters: the wrapper and fallback flag are set first, then members are injected.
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
        // With no host and the fallback not disabled, this returns null. Otherwise it returns the
        // wrapper, creating it here if getContext is called before onAttach finished doing so.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context once and kept, because later reads of
            // super.getContext() may be null.
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the generated component used to inject members into this Fragment. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking on every call. The inner check stops two threads from
        // each creating a manager.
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

    protected void inject() {
        if (!injected) {
            // Marking first means a second onAttach, or a subclass calling inject() again, is a
            // no-op.
            injected = true;
            ((SpecificOrderFragment_GeneratedInjector) this.generatedComponent())
                    .inject(UnsafeCasts.<SpecificOrderFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The fragment's own wrapper replaces the inflater's context, so inflated views see this
        // fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt ViewModels and delegates anything else to the default
        // factory from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
