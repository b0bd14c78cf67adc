/*
 * Lets a bottom-sheet MVI dialog take its dependencies from Hilt. Attaching wraps the host context
 * once, then injects the dialog through the component cast to
 * SearchEditAddressDialogFragmentInjector. That component comes from a component manager that is
 * created lazily under a lock and reused afterwards. Inflated views and getContext callers receive
 * wrapped contexts tied to this dialog, and Hilt's factory replaces the default view-model
 * factory.
 */
package ru.caldefen.presentation.screen.searcheditaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.address.SearchEditAddressDialogFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

public abstract class Hilt_SearchEditAddressDialogFragment<V extends MviView<?,?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Created on first use from the host context and kept for the life of the instance; getContext
     * returns it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Copied from the get-context fix flag; when true, getContext returns the wrapper even while
     * detached.
     */
    private boolean fromHiltContext;
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SearchEditAddressDialogFragment(int layoutId) {
        super(layoutId);
    }

    private void initContextWrapper() {
        // Only the first call builds the wrapper, and both fields stay fixed after that.
        if (null == contextWrapper) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater's context lets views inflated here see this dialog's
        // bindings.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The lock is taken only while the field is null. The second check inside it stops a
            // racing thread from replacing a manager that is already built.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Example: attaching to activity A and then to A again passes, but attaching to activity B
        // while the wrapper for A is kept fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before inject is called, so the other onAttach overload or a nested call
            // skips injection.
            injected = true;
            SearchEditAddressDialogFragmentInjector injector = (SearchEditAddressDialogFragmentInjector) generatedComponent();
            injector.inject((SearchEditAddressDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no attached context this returns null, unless the fix is disabled.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
