/*
 * Wires dependency injection into a dialog fragment. The first attach wraps the parent context,
 * after which a single injection pass runs through the component of a lazily built
 * FragmentComponentManager. Contexts returned by getContext and onGetLayoutInflater are wrapped
 * versions tied to that component, and the default ViewModel factory is extended in the same way.
 * State is kept in the cached wrapper, the injected flag and the manager, so attach has to happen
 * before getContext yields a wrapper in the usual case.
 */
package ru.caldefen.presentation.dialog.prime.subscriptioncontinue;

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

import subscriptioninjection.SelriNorDialogFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviDialogFragment;

public abstract class Hilt_SelriNorDialogFragment<V extends MviView<?, ?>>
    extends BaseMviDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Wrapper built around the first parent context and then reused; it also serves as the reference
   * for the host-activity check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Copy of the FragmentGetContextFix setting taken when the wrapper is built; getContext consults
   * it when the parent context is null.
   */
  private boolean parentContextChecked;

  /**
   * volatile makes the double-checked creation in getComponentManager publish a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures that field injection happens once, even though both onAttach overloads call inject.
   */
  private boolean injected = false;

  Hilt_SelriNorDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Idempotent: once the wrapper exists, neither it nor the flag is recomputed.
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
    // Setting the flag first keeps a nested or repeated call from injecting twice.
    if (!injected) {
      injected = true;
      ((SelriNorDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SelriNorDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that inflated views can reach the component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A null wrapper means a first attach and passes. Otherwise the wrapper's activity must equal
    // the new activity, or the retained-fragment error is thrown.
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
    // Extends the default factory with Hilt's, so that injected ViewModels resolve.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned while the parent context is null and the flag is false, as it is before the
    // first attach.
    if (super.getContext() == null && !parentContextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
