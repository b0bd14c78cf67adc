/*
 * Gives an MVVM fragment Hilt injection through SpecificProductFragment_GeneratedInjector. On its
 * first onAttach the fragment caches a context wrapper built by FragmentComponentManager and reads
 * the get-context fix flag. It then injects itself once via the lazily created component. The same
 * wrapper backs getContext, while onGetLayoutInflater wraps the superclass inflater per call.
 * ViewModel lookups use Hilt's fragment factory layered over the superclass default.
 */
package ru.caldefen.presentation.screen.specificproduct;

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

import specificproductdi.SpecificProductFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

public abstract class Hilt_SpecificProductFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM>
        implements GeneratedComponentManager<Object> {

    /** The cached ContextWrapper for this Fragment. */
    private ContextWrapper contextWrapper;
    /**
     * Read once at first attach. When true, getContext keeps returning the wrapper after the host
     * is gone.
     */
    private boolean disableGetContextFallback;

    /**
     * Volatile because componentManager() reads it outside the lock.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Prevents double injection across the two onAttach overloads and any repeated attach.
     */
    private boolean injected = false;

    Hilt_SpecificProductFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects attaching one fragment instance to two different activities. The first attach
        // always passes, since the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must run before inject() so that the wrapper exists. Repeated calls keep the existing
        // wrapper.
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
        // Example: before any attach, super.getContext() is null and the flag is false, so null is
        // returned. After detach with the flag true, the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    private void injectIfNeeded() {
        // A null wrapper marks the first attach. Afterwards both the wrapper and the flag stay
        // fixed for this instance.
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
        // Lazy, thread-safe creation: only the first caller that finds the field null under the
        // lock builds the manager.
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
            // Set before injecting, so reentrant or repeated calls skip injection.
            injected = true;
            ((SpecificProductFragment_GeneratedInjector) this.generatedComponent())
                    .inject(UnsafeCasts.<SpecificProductFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater each time this is called.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Superclass default factory is handed to Hilt as its fallback for ViewModels it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
