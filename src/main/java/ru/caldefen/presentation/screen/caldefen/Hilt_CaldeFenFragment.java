/*
 * Gives CaldeFenFragment Hilt injection on top of BaseMvvmFragment. The work starts in onAttach:
 * the base attach runs, createContextWrapper caches a ContextWrapper around the host context, and
 * inject() casts the lazily built component to CaldeFenFragmentInjector and calls showCaldeFen
 * with this fragment. getContext() and the layout inflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory puts Hilt's fragment factory in front of the base one. The
 * wrapper and the injected flag are set once per instance and never reset.
 */
package ru.caldefen.presentation.screen.caldefen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import caldefen.CaldeFenFragmentInjector;
import app.ui.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

public abstract class Hilt_CaldeFenFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private boolean hasParentHiltContext;

  private boolean injected = false;

  /**
   * Constructor for subclasses to call.
   */
  Hilt_CaldeFenFragment(int id) {
    super(id);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs under the lock after a second null check, so at most one manager is created even
          // when threads race.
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
      // Relies on super.onAttach having already run, so super.getContext() is the host context
      // here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this instance's members once, on the first call.
   */
  protected void inject() {
    if (!injected) {
      // Set before the call because both onAttach overloads call inject(), and only the first one
      // gets through; a throwing injection is not retried.
      injected = true;
      ((CaldeFenFragmentInjector) generatedComponent()).showCaldeFen((CaldeFenFragment) UnsafeCasts.unsafeCast(this));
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
    // A reattach to a different activity fails here because the cached wrapper is never rebuilt
    // and still points at the first activity.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null. After detach it still returns the cached wrapper
    // when hasParentHiltContext was recorded true.
    if (super.getContext() == null && !hasParentHiltContext) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }
}
