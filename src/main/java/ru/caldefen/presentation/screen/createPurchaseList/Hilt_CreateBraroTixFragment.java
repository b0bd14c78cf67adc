/*
 * Attaches a fragment to an injection component that implements CreateBraroTixComponent. Each
 * onAttach overload wraps the host context once, then injects once through a component that
 * getComponentManager creates lazily under a lock. getContext, the layout inflater and the default
 * view-model factory all route through this fragment. That lets code asking for a context or a
 * view model reach the same component.
 */
package ru.caldefen.presentation.screen.createPurchaseList;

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

import app.brarotix.create.CreateBraroTixComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_CreateBraroTixFragment<V extends MviView<?, ?>>
    extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;

  /**
   * Fixed on the first ensureContext call. It decides whether getContext may still return the
   * wrapper once the base fragment no longer has a context.
   */
  private boolean contextFromHost;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectIfNeeded. It is flipped before injecting, so onAttach can run again without a
   * second injection.
   */
  private boolean injected = false;

  Hilt_CreateBraroTixFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Only the first call builds the wrapper. Later calls keep it, which is why
      // onAttach(Activity) checks that the activity has not changed.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // This cast works only if the component from generatedComponent is a
      // CreateBraroTixComponent; onAttach calls it after attachment, so the host context
      // exists.
      CreateBraroTixComponent createBraroTixComponent = (CreateBraroTixComponent) generatedComponent();
      createBraroTixComponent.injectCreateBraroTixFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The base inflater is wrapped again, so views inflated by this fragment get a context tied to
    // the fragment rather than the bare host.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet, or when the wrapper's activity is the one being attached.
    // Otherwise it throws, stopping reuse of a fragment across activities.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to DefaultViewModelFactories. The result is built
    // from this fragment as well as that fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFromHost) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final FragmentComponentManager getComponentManager() {
    // The lock and volatile field together guarantee a single manager instance even if two threads
    // call this at once.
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
