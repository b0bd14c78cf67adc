/*
 * Connects a fragment to a dependency-injection component. On attach, it wraps the host context,
 * lazily builds a single FragmentComponentManager, and has that manager's component, cast to
 * Store, inject this fragment once. The wrapped context is returned by getContext and backs the
 * layout inflater, so views see the same component. contextWrapper and injected are set on the
 * first attach and then kept.
 */
package ru.caldefen.presentation.screen.coupons;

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

import couponsdi.Store;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.viewmodel.ViewModelFactoryHelper;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_MyCouponsFragment<V extends MviView<?, ?>>
    extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;

  /**
   * Copied from the FragmentGetContextFix flag when the wrapper is first made. When true,
   * getContext keeps returning the wrapper even after the base fragment has lost its context.
   */
  private boolean contextFromHost;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeated onAttach on the same instance injects nothing
   * further.
   */
  private boolean injected = false;

  Hilt_MyCouponsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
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
      // Fails with ClassCastException unless the manager's component implements Store.
      Store store = (Store) generatedComponent();
      store.injectMyCouponsFragment(UnsafeCasts.unsafeCast(this));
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
    // A fragment that still holds a wrapper from an earlier attach must return to the same
    // activity. A different activity fails here rather than reusing a wrapper bound to the old
    // one.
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
    return ViewModelFactoryHelper.createFragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach, contextFromHost is still false, so an unattached fragment reports null
    // here.
    if (super.getContext() == null && !contextFromHost) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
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
