/*
 * Base for TelteRenFragment, generic over its MviView type, that wraps its context in a
 * per-fragment component context and injects the fragment once it is attached. Either onAttach
 * overload builds the wrapper from the first host context. inject() then takes the component from
 * generatedComponent(), casts it to Store and passes this object to it. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, and the component manager is created lazily
 * under a lock.
 */
package ru.caldefen.presentation.screen.telteren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import telteren.Store;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_TelteRenFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    // Wrapper around the host context, created on first use.
    private ContextWrapper componentContext;

    // Read from the base context when the wrapper is created; when set, getContext() does not return null
    // for a missing base context.
    private boolean injectedFromParent;

    // Created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private; the layout id is passed unchanged to BaseMviFragment.
     */
    Hilt_TelteRenFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Returns the wrapped component context instead of the plain host context.
    @Override
    public Context getContext() {
        // Returns null before the first attach. After a detach, the earlier wrapper is still
        // returned only if the flag was set from the first context.
        if (super.getContext() == null && !injectedFromParent) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private void initComponentContext() {
        // Only the first host context is used: later attaches keep the same wrapper and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater together with this fragment and builds a fresh inflater
        // over it for this fragment's views.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // A second attach is allowed only to the same activity. For example, a fragment kept
        // across an activity recreation and attached to the new activity fails here, since its
        // wrapper points to the old one.
        Preconditions.checkState(
            currentContext == null
                || FragmentComponentManager.findActivity(currentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) can call onAttach(Activity) first; the guards below
        // then turn these calls into no-ops.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before casting and injecting, so repeated attaches do not inject
            // again.
            injected = true;
            Store component = (Store) generatedComponent();
            // The cast assumes the concrete subclass is TelteRenFragment.
            TelteRenFragment fragment = UnsafeCasts.unsafeCast(this);
            component.injectTelteRenFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
        // the factory it builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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
