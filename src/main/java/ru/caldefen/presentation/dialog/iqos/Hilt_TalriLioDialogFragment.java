/*
 * Gives a dialog fragment its dependency-injection wiring. On attach it builds a context wrapper
 * once and then injects fields a single time through the component held by a lazily created
 * FragmentComponentManager. getContext, onGetLayoutInflater and the default ViewModel factory all
 * expose wrapped versions tied to that component. Because the wrapper is only built during attach,
 * getContext returns null until the fragment has been attached.
 */
package ru.caldefen.presentation.dialog.iqos;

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

import iqosinjection.TalriLioDialogFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviDialogFragment;

public abstract class Hilt_TalriLioDialogFragment<V extends MviView<?, ?>>
    extends BaseMviDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Cached wrapper of the parent context; after creation it is never replaced, and
   * onAttach(Activity) uses it to detect a change of host activity.
   */
  private ContextWrapper componentContext;

  /**
   * Records whether FragmentGetContextFix is disabled for the parent context; getContext consults
   * it when the parent context is null.
   */
  private boolean parentContextChecked;

  /**
   * volatile so that a non-null read outside the lock in getComponentManager sees a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run.
   */
  private boolean injected = false;

  Hilt_TalriLioDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call with no cached wrapper does any work; later calls keep the original
   * wrapper and flag.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Double-checked lazy creation of the component manager.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Marks this instance as injected before calling the injector, so any nested call returns
    // without injecting.
    if (!injected) {
      injected = true;
      ((TalriLioDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<TalriLioDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater see the wrapped, component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // With no wrapper yet the check passes. If a wrapper exists, its activity must be the one now
    // attaching; otherwise the retained-fragment error is thrown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Hilt's factory wraps the default one so that ViewModels needing injection can be built.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while there is no parent context and the flag is false, which covers the state
    // before the first attach.
    if (super.getContext() == null && !parentContextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
