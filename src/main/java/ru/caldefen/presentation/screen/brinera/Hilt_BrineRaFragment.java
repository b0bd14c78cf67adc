/*
 * Adds Hilt member injection to an MVVM base fragment. The first attach wraps the host context
 * through FragmentComponentManager, then casts the fragment component to BannerComponent and
 * injects this fragment exactly once. getContext returns that wrapper instead of the raw host
 * context, and onGetLayoutInflater wraps the inflater in the same way. The default ViewModel
 * factory is routed through Hilt's fragment factory, and the component manager is built lazily
 * under a lock and then cached.
 */
package ru.caldefen.presentation.screen.brinera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import specialbannerdi.BannerComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

public abstract class Hilt_BrineRaFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM>
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFallback;

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager
     * written by another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so a repeated onAttach never injects members a second time.
     */
    private boolean injected = false;

    Hilt_BrineRaFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity, for example when the same
        // fragment instance is attached again to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is created before injection. Both steps are guarded, so every attach after
        // the first does nothing here.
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
        // Before the first attach this returns null, because the flag starts false. If the flag
        // was read as true at attach, the cached wrapper is returned even while super.getContext()
        // is null.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    private void injectIfNeeded() {
        // The body runs only once per instance, so later attaches keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // Double-checked locking: once the manager exists, callers skip the lock entirely.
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
            injected = true;
            ((BannerComponent) this.generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to this fragment rather than
        // the bare inflater context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the fallback that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
