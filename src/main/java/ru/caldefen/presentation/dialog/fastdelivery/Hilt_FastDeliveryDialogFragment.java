/*
 * Base for an MVI bottom-sheet dialog that connects the fragment to FastDeliveryComponent through
 * Dagger Hilt. On attach, the fragment wraps its host context once and then injects itself, with a
 * flag preventing repeat injection. The component manager is created lazily under a lock, and
 * generatedComponent() reads through it to give inject() its component. The inflater, getContext()
 * and the default ViewModel factory share that fragment-bound wrapper. Members stay uninjected
 * until onAttach has run.
 */
package ru.caldefen.presentation.dialog.fastdelivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fastdelivery.dialog2.FastDeliveryComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FastDeliveryDialogFragment<V extends MviView<?, ?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Null until initComponentContext first runs; never reassigned later, which is what lets
     * onAttach detect a change of activity.
     */
    private ContextWrapper componentContext;

    /**
     * Defaults to false until the wrapper is built; read by getContext to choose between null and
     * the wrapper when the fragment is detached.
     */
    private boolean isHiltContext;

    /**
     * Volatile so a thread skipping the lock still sees the fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    Hilt_FastDeliveryDialogFragment(int layoutId) {
        super(layoutId);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this dialog use the fragment-bound
        // wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is still null, and
            // the second check stops two threads from both creating one.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must resolve to the same activity, otherwise the check
        // fails before the wrapper is reused or injection runs.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Casts the component object to FastDeliveryComponent; a component of another type
            // would make this cast fail at runtime.
            FastDeliveryComponent fastDeliveryComponent = (FastDeliveryComponent) generatedComponent();
            // The unchecked cast lets this base type be passed where the component expects the
            // concrete fragment.
            fastDeliveryComponent.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies the superclass factory as the fallback for DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the flag says otherwise
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        // Returns the wrapper, creating it lazily if the fragment has a host context but no
        // wrapper yet.
        return componentContext;
    }
}
