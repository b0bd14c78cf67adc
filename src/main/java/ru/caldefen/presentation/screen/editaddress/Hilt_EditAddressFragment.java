/*
 * Gives an MVVM fragment its Hilt dependency-injection component and injects the fragment once it
 * is attached. Either onAttach overload wraps the host context through FragmentComponentManager
 * and then calls inject(). inject() gets the generated component from a lazily created component
 * manager and hands it this fragment cast to EditAddressFragment. getContext() returns that same
 * wrapper, layout inflation uses a wrapped context as well, and the view model factory is routed
 * through Hilt's fragment factory. The wrapper and the injected flag outlive a detach, so
 * attaching again to a different activity is rejected.
 */
package ru.caldefen.presentation.screen.editaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.editaddress.EditAddressFragmentInjector;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EditAddressFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Set from the Hilt flag check when the wrapper is built; when true, getContext() returns the
     * wrapper even after the framework context has become null.
     */
    private boolean isHiltContext;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first read in getComponentManager() sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_EditAddressFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only once per instance, and later attaches reuse this wrapper, which is why
            // onAttach(Activity) checks it against the new activity.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left over from an earlier attach must resolve to the same activity;
        // re-attaching to another activity throws IllegalStateException here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    protected void inject() {
        // super.onAttach(context) can itself call onAttach(Activity), so one attach may reach this
        // method twice, and the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((EditAddressFragmentInjector) generatedComponent()).inject(UnsafeCasts.<EditAddressFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context too, so views inflated for this fragment resolve against
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when the framework has no context and the flag is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
