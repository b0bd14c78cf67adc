/*
 * Hooks an MVI screen fragment into Hilt: when attached, it wraps the host context in a wrapper
 * tied to this fragment and then injects the fragment once via the component of a
 * FragmentComponentManager created on first use. getContext returns that wrapper, inflaters are
 * rewrapped for the fragment, and view-model creation is routed through DefaultViewModelFactories.
 * The wrapper, the injection flag and the manager are shared between these calls.
 */
package ru.caldefen.presentation.screen.jalverex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import promocataloginjection.PromotionCatalogFragment_GeneratedInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_PromotionCatalogFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in getComponentManager is reliable across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean isHostContext;

  /**
   * Prevents injectPromotionCatalog from running twice when onAttach repeats.
   */
  private boolean injected = false;

  Hilt_PromotionCatalogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    // Only the first call does work; afterwards the wrapper and isHostContext stay fixed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates a new component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /*
   * Injects the fragment's dependencies, only once.
   */
  protected void injectFragment() {
    if (!injected) {
      // Raised before injecting; the cast expects the running instance to be a
      // PromotionCatalogFragment.
      injected = true;
      ((PromotionCatalogFragment_GeneratedInjector) generatedComponent()).injectPromotionCatalog( (PromotionCatalogFragment) UnsafeCasts.<PromotionCatalogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflaterApp = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the returned inflater get a context bound to this fragment instead
      // of the parent's plain one.
      LayoutInflater inflaterLocalGen = LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflaterApp, this));
      return inflaterLocalGen;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;

    // If a wrapper already exists it must wrap this very activity, otherwise checkState throws
    // instead of reusing a wrapper for another activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Safe to reach after the Activity overload, since both steps stop after their first run.
    initContextWrapper();
    injectFragment();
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
    // Example: with no host yet and isHostContext false this returns null; once attached the
    // lazily built wrapper is returned.
    if (super.getContext() == null && !isHostContext) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so only one manager is ever stored even if two threads race
        // here.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

}
