/*
 * Injects an MVI fragment through Hilt when it attaches, using the component that the generated
 * EditCommentFragmentInjector interface exposes. Both onAttach overloads first wrap the host
 * context, then call inject(). inject() takes the component from a manager that is created on
 * first use under a lock and passes it this instance cast to EditCommentFragment. The same context
 * wrapper backs getContext(), and a fresh wrapper around the framework inflater's context backs
 * layout inflation. View models come from Hilt's fragment factory, which falls back to the default
 * factory.
 */
package ru.caldefen.presentation.screen.editcomment;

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

import checkout.EditCommentFragmentInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EditCommentFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Created lazily by getComponentManager(); volatile so the lock-free null check sees a
     * complete object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Captured from the Hilt flag check when the wrapper is first built; it decides whether
     * getContext() may still return the wrapper once the framework context is null.
     */
    private boolean isHiltContext;

    Hilt_EditCommentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call creates the wrapper, so a detach and re-attach keep the wrapper
            // from the first host.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made on each call, not the cached field, so inflation always wraps the
        // context the framework supplies now.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The lock is taken only while the manager is still null, and the second check inside
        // prevents two managers from being created.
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
        // A leftover wrapper whose activity differs from the new one means the fragment was
        // retained across hosts, which fails this check with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    protected void inject() {
        // The flag is set before the component call, so a nested attach callback does not inject
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((EditCommentFragmentInjector) generatedComponent()).inject((EditCommentFragment) UnsafeCasts.unsafeCast(this));
        }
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
        // With no framework context and the flag false, this matches the usual null before attach;
        // otherwise it lazily builds the wrapper and returns it.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
