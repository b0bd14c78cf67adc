/*
 * Ties a fragment to an injection component that must implement Store, then injects the fragment
 * on first attach. ensureContext builds one context wrapper from the host and records the
 * FragmentGetContextFix flag. injectIfNeeded then pulls the component through getComponentManager,
 * which creates its manager once. Later calls to getContext and onGetLayoutInflater reuse the
 * wrapper so lookups go through the fragment's component.
 */
package ru.caldefen.presentation.screen.deleteaccount;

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

import deleteaccountdi.Store;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_DeleteAccountFragment<V extends MviView<?, ?>>
    extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;

  /**
   * Read once from the flag; true keeps getContext returning the wrapper after the base context is
   * gone.
   */
  private boolean contextFromHost;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when onAttach runs more than once on the same object.
   */
  private boolean injected = false;

  Hilt_DeleteAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      // Read in the same step as the wrapper, so the two stay consistent for getContext.
      contextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // The cast requires the manager's component to implement Store, else ClassCastException.
      Store store = (Store) generatedComponent();
      store.injectDeleteAccountFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against re-attaching to a different activity while an old wrapper is kept. Without
    // it, the fragment would go on using the previous activity's context.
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
    // Wraps the default factory from the superclass so view models are obtained through
    // DefaultViewModelFactories for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment is detached, unless the flag captured at wrapping time was
    // true.
    if (super.getContext() == null && !contextFromHost) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets the fast path skip locking. Re-checking inside the lock keeps a
    // second manager from replacing the first.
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
