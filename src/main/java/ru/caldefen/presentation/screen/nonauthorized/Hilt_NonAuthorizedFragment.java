/*
 * Supplies Hilt injection for NonAuthorizedFragment, driven by attaching. onAttach calls super
 * first so the host context exists, then createContextWrapper caches a ContextWrapper for this
 * fragment. Next, inject() asks the lazily built component, cast to
 * NonAuthorizedFragmentMembersInjector, to fill in this fragment's members. getContext() and the
 * layout inflater hand out wrapped contexts, and the view model factory is Hilt's fragment factory
 * around the base one. The wrapper and the injection each happen at most once per instance.
 */
package ru.caldefen.presentation.screen.nonauthorized;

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

import app.inject.nonauthorized.NonAuthorizedFragmentMembersInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_NonAuthorizedFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Volatile works with the lock in getComponentManager so that every thread sees the manager
   * fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private boolean hasParentHiltContext;

  private boolean injected = false;

  /**
   * Constructor for subclasses to call.
   */
  Hilt_NonAuthorizedFragment(int id) {
    super(id);
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked check handles the common case; the locked recheck stops two racing callers from
    // both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This method can be overridden by subclasses if different behavior is needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded together with the wrapper; getContext() uses it to decide whether the wrapper is
      // still returned after detach.
      hasParentHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this instance's members once, on the first call.
   */
  protected void inject() {
    if (!injected) {
      // Set first, so a repeat call from either onAttach overload is ignored and a throwing
      // injection is not attempted again.
      injected = true;
      ((NonAuthorizedFragmentMembersInjector) generatedComponent()).inject((NonAuthorizedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    // Example: attached to activity A, detached, then attached to B. The cached wrapper still
    // finds A, so sameActivity is false and the check fails.
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's factory is passed in, and Hilt's fragment factory is returned in its place
    // for view model creation.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasParentHiltContext) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }
}
