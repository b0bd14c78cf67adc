/*
 * Provides Hilt injection for MainTabContainerFragment, an MVVM fragment typed by its
 * BaseViewModel. The first attach builds a ContextWrapper that ties the host context to this
 * fragment and then calls inject. inject casts the lazily built component to
 * MainTabContainerEntryPoint. After that, getContext and onGetLayoutInflater hand out that
 * wrapper, and Hilt wraps the default ViewModel factory.
 */
package ru.caldefen.presentation.screen.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import containerinjection.MainTabContainerEntryPoint;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;


public abstract class Hilt_MainTabContainerFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements
    GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MainTabContainerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Built once and kept; later attaches reuse it, which is why onAttach(Activity) checks it
      // against the new activity.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      // Records whether the get-context fix is off, in which case getContext keeps returning the
      // wrapper after detach.
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    // Protected so a subclass can supply its own manager; getComponentManager calls this at most
    // once per instance.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first so the pair of onAttach callbacks cannot inject twice.
      injected = true;
      ((MainTabContainerEntryPoint) generatedComponent()).inject((MainTabContainerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and the fix is enabled; every other call
    // builds the wrapper if needed and returns it.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is rebuilt over a fragment-bound wrapper, so inflated views see this fragment's
    // component.
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field is tested outside and again inside componentLock,
    // so concurrent first calls build only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
