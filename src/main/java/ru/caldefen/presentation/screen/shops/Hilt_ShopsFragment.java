/*
 * Gives a fragment base class its Hilt wiring: on attach it wraps the host context with the
 * fragment's component, then injects the ShopsFragment subclass once through that component, cast
 * to shops.Store. A lazily created FragmentComponentManager, shared by generatedComponent and
 * inject, holds the component. getContext, the layout inflater and the default ViewModel factory
 * go through the component context.
 */
package ru.caldefen.presentation.screen.shops;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import shops.Store;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_ShopsFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile, because getComponentManager reads it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that each attach path injects this instance at most once.
   */
  private boolean injected = false;

  private boolean parentContextIsHilt;

  Hilt_ShopsFragment(int layoutRes) {
    super(layoutRes);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // super.getContext avoids recursion through the getContext override below.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only together with the first componentContext, so the flag matches the context that
      // wrapper was built from.
      parentContextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the manager that holds this fragment's component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((Store) generatedComponent()).inject((ShopsFragment) UnsafeCasts.unsafeCast(this));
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
    ContextWrapper componentContext = this.componentContext;
    // Compares the activity behind any existing component context with the new one and throws
    // IllegalStateException if they differ; a fresh fragment passes because componentContext is
    // null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // May trigger onAttach(Activity) through the framework, in which case initComponentContext and
    // inject find their work already done.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines the base factory with the fragment-scoped one that DefaultViewModelFactories
    // returns.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Locks only while the manager is missing; the re-check inside keeps two racing threads from
      // creating two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Without a base context, return null unless parentContextIsHilt is set.
    if (super.getContext() == null && !parentContextIsHilt) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
