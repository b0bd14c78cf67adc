/*
 * A lazily created manager builds the fragment component, which is cast to ScreenComponent to
 * inject TaldaDexFragment; a flag limits that to a single pass. Both onAttach overloads build the
 * context wrapper before injecting, and the Activity overload first checks that any kept wrapper
 * belongs to the same activity. getContext, the layout inflater and the view-model factory all
 * pass through Hilt, so the fragment and its views resolve bindings from this component.
 */
package ru.caldefen.presentation.screen.taldadex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import promo.ScreenComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

/**
 * Hilt base for TaldaDexFragment; members are injected through ScreenComponent on first attach,
 * and the context is wrapped so Hilt lookups see this fragment.
 */
public abstract class Hilt_TaldaDexFragment<V extends MviView<?,?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    /**
     * This lock is used only while the manager is still null.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Taken from the get-context fix flag; when true, getContext keeps returning the wrapper after
     * detach.
     */
    private boolean fromHiltContext;
    private ContextWrapper contextWrapper;

    Hilt_TaldaDexFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Runs on every attach and getContext call, but builds the wrapper only the first time.
     */
    private void initContextWrapper() {
        if (null == contextWrapper) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set first and inject runs second, so a repeated attach or a nested call
            // does not inject twice.
            injected = true;
            ScreenComponent injector = (ScreenComponent) generatedComponent();
            injector.inject((TaldaDexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet; afterwards the wrapper's
        // activity must equal the one given.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the view models it has bindings for, and the default factory passed in
        // builds the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context and the fix is enabled; otherwise returns the
        // one cached wrapper.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two first callers from each making a
        // manager.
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
