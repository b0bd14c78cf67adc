/*
 * Adds Hilt field injection and wrapped contexts to a BaseMvvmFragment. Either onAttach overload
 * builds a context wrapper and then injects once through the component held by a lazily created
 * FragmentComponentManager. getContext and the layout inflater return wrapped contexts, and view
 * models come from Hilt's fragment factory. The wrapper, the manager and the injected flag are
 * never reset.
 */
package ru.caldefen.presentation.screen.cyrevan.detail;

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

import app.ui.base.BaseViewModel;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

import subscriptiondetail.SubscriptionDetailFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SubscriptionDetailFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the old wrapper after detach instead of null.
     */
    private boolean contextCheckFlag;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SubscriptionDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on the volatile field means at most one manager is created even if
     * threads race.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Not attached yet: nothing to wrap unless the flag allows it.
        if (super.getContext() == null && !contextCheckFlag) {
            return null;
        }
        // A null base context reaches this point only when the flag is true, and the flag is set
        // only together with the wrapper, so the last wrapper is returned.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity behind it must be the one passed in. Attaching to
        // activity A and then to B fails here, because the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so injection runs at most once even if both
            // onAttach overloads fire. The cast requires this instance to be a
            // SubscriptionDetailFragment.
            injected = true;
            ((SubscriptionDetailFragment_GeneratedInjector) generatedComponent()).injectSubscriptionDetailFragment(
                    UnsafeCasts.<SubscriptionDetailFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
