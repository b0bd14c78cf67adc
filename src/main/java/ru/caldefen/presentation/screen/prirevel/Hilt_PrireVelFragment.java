/*
 * Gives a fragment base class its Hilt wiring: when attached, it builds a component-aware context
 * and injects the PrireVelFragment subclass once through the component, cast to ScreenComponent.
 * One lazily built FragmentComponentManager holds the component for generatedComponent and inject.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory each expose or use that
 * component.
 */
package ru.caldefen.presentation.screen.prirevel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import club.ScreenComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_PrireVelFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach, or on the first getContext that has a base context, and reused
   * after that.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * False until initComponentContext first runs, so getContext returns null before the first
   * attach.
   */
  private boolean parentContextIsHilt;

  Hilt_PrireVelFragment(int layoutRes) {
    super(layoutRes);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext, since this class's getContext override would re-enter this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
      // The flag flips before injecting, so a second onAttach in the same attach does nothing.
      injected = true;
      ((ScreenComponent) generatedComponent()).inject(UnsafeCasts.<PrireVelFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated for this fragment can reach its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails with IllegalStateException if this fragment is attached again to a different activity
    // than the one its component context was built for.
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
    // Wraps the base factory, so ViewModels requested without an explicit factory are created
    // through the fragment's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // keeps creation to a single instance.
    if (componentManager == null) {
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
