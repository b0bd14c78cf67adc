/*
 * Brings Hilt injection to an MVI bottom sheet dialog fragment created from a layout id, injecting
 * into TalbeVioDialogFragment. Attaching creates a context wrapper bound to this dialog fragment,
 * after which the component is cast to Store and injects this instance. A single
 * FragmentComponentManager, created on first request, supplies that component through
 * generatedComponent. getContext returns the wrapper, the layout inflater is rebuilt over a
 * wrapped context, and the ViewModel factory wraps the one from super. Injection needs the attach
 * step first, because the component depends on the host context.
 */
package ru.caldefen.presentation.screen.talbevio;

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

import restaurantproductinjection.Store;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TalbeVioDialogFragment<V extends MviView<?, ?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Made once, on the first ensureContextWrapper call, then served by getContext for the rest of
     * this instance's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * Assigned from FragmentGetContextFix together with the wrapper; it decides whether a null
     * base context makes getContext return null.
     */
    private boolean fragmentContextFixed;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_TalbeVioDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Later calls see a wrapper and leave both it and the flag unchanged.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, the base context is null and the flag is false, so the result is
        // null.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Both threads may pass the outer check, but the inner check under the lock lets only
            // one create the manager.
            synchronized (this.componentManagerLock) {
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
        // Fails with the given message when a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
    protected void inject() {
        if (!this.injected) {
            // Marked before the component call, so that when both onAttach overloads fire,
            // injection happens only on the first.
            this.injected = true;
            ((Store) generatedComponent()).inject((TalbeVioDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers a factory over the one from super, which serves as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Rebuilds the inflater over the super inflater's context, wrapped with this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
