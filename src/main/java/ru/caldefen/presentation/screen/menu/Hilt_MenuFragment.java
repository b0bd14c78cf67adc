/*
 * Gives MenuFragment Hilt injection on top of BaseMviFragment. One FragmentComponentManager is
 * created lazily and serves every component lookup. onAttach builds a ContextWrapper around the
 * host context and then calls inject(), which casts the component to MenuFragmentInjector and
 * injects this fragment once. getContext() returns that same wrapper, and a fresh wrapper is put
 * around the layout inflater, so views see a fragment-scoped context. View model creation goes
 * through Hilt's fragment factory.
 */
package ru.caldefen.presentation.screen.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import menu.MenuFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_MenuFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private boolean hasParentHiltContext;

  private boolean injected = false;

  /**
   * Constructor for subclasses to call.
   */
  Hilt_MenuFragment(int id) {
    super(id);
  }

  public final FragmentComponentManager getComponentManager() {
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
    // Built once per instance and never cleared, so later attaches reuse the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this instance's members once, on the first call.
   */
  protected void inject() {
    if (!injected) {
      // The flag flips before the call, so whichever onAttach overload runs first does the
      // injecting and the other finds it already done.
      injected = true;
      ((MenuFragmentInjector) generatedComponent()).inject((MenuFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Creates a new wrapper on each call, around the inflater rather than the cached
    // contextWrapper, so inflated views get a context linked to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // True on the first attach, when there is no wrapper yet, or when the wrapper's activity is
    // the one now passed; otherwise the state check fails.
    boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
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
    // Returns null only while detached with hasParentHiltContext false, as before the first
    // attach; otherwise the cached wrapper is returned, even after detach.
    if (super.getContext() == null && !hasParentHiltContext) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }
}
