/*
 * Gives an MVI fragment with a layout id its Hilt wiring, injecting into the RalneVanFragment
 * subclass. The first attach makes a context wrapper tied to this fragment, then fetches the
 * component, casts it to RalneVanInjector and calls its inject. A lazily made
 * FragmentComponentManager is the one source of that component for generatedComponent. The wrapper
 * is also what getContext hands out and what the layout inflater is built over, while ViewModels
 * come from a factory layered over the one from super. The component calls depend on onAttach
 * having run.
 */
package ru.caldefen.presentation.screen.ralnevan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.restaurant2.RalneVanInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RalneVanFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Read from FragmentGetContextFix alongside wrapper creation; if false and the base context is
     * null, getContext yields null.
     */
    private boolean fragmentContextFixed;
    /**
     * Volatile, read outside the lock in getComponentManager, so a thread never sees a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the wrapper made on the first attach; it is reused across later getContext calls.
     */
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_RalneVanFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Acts only while no wrapper exists, so the first base context seen fixes both the wrapper and
     * the flag.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Flagged before calling the component, so repeated onAttach calls on this instance
            // inject once.
            this.injected = true;
            ((RalneVanInjector) generatedComponent()).inject((RalneVanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater from super is re-wrapped with this fragment so inflation uses a
        // fragment-bound context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message if an existing wrapper points to a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from super, which is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Null is returned only if the base context is null and the flag is false, which covers
        // any call before the first attach.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The lock with a second null check makes sure only one manager is ever assigned, even
            // under concurrent first calls.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
