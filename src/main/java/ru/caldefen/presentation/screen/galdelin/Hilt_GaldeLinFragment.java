/*
 * Ties GaldeLinFragment into Hilt injection as it attaches. The first onAttach builds a wrapper
 * around the host context and injects the fragment via the ScreenComponent held by a lazily
 * created FragmentComponentManager; later calls reuse the wrapper and skip injection. getContext
 * and onGetLayoutInflater return wrapped contexts, and view models use Hilt's fragment factory.
 * onAttach(Activity) rejects a different activity from the one the wrapper was built on.
 */
package ru.caldefen.presentation.screen.galdelin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import orderingdi.ScreenComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_GaldeLinFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private boolean hasHiltContext;
    private boolean injected;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock;

    Hilt_GaldeLinFragment(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The first call decides both the wrapper and hasHiltContext; later calls keep them even if
     * the base context changes.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            // The flag is set first, so the second onAttach overload or a reattach does not inject
            // a second time.
            this.injected = true;
            ((ScreenComponent)generatedComponent()).inject((GaldeLinFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated here see a context bound to this fragment instead of the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Example: the first attach has no wrapper and passes; attaching to the same activity
        // again passes; another activity fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null comes back only when there is no base context and hasHiltContext is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation
        if (this.componentManager == null) {
            // The lock plus the volatile field let a single thread create the manager while others
            // see it fully built.
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
