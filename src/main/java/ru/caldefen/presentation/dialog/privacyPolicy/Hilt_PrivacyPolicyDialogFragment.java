/*
 * Adds dependency-injection support to a bottom-sheet dialog fragment. When the fragment attaches,
 * it creates a context wrapper once and then injects fields a single time through the component
 * owned by a lazily created FragmentComponentManager. getContext, the layout inflater and the
 * default ViewModel factory are all routed through wrapped forms tied to that component.
 * getContext gives null until attach has built the wrapper, because super.getContext() is null and
 * parentContextChecked is false before then.
 */
package ru.caldefen.presentation.dialog.privacyPolicy;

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

import privacyinjection.PrivacyPolicyDialogFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

public abstract class Hilt_PrivacyPolicyDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Parent context wrapped once and reused afterwards; onAttach(Activity) uses it to check that
   * the host activity has not changed.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built; decides whether getContext returns
   * null when the parent context is null.
   */
  private boolean parentContextChecked;

  /**
   * Marked volatile so that the lock-free read in getComponentManager never observes a partly
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops injection from running a second time when both onAttach overloads are invoked.
   */
  private boolean injected = false;

  Hilt_PrivacyPolicyDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Has an effect only on its first call; after that, the first parent context stays captured in
   * the wrapper.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is rewrapped so that inflated views obtain the component-aware
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Succeeds on a first attach, because no wrapper exists yet. For a later attach, the wrapper's
    // activity must match the new activity, or the retained-fragment error is thrown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  protected void inject() {
    // The flag is raised before the injector call, so reentry does not repeat the injection.
    if (!injected) {
      injected = true;
      ((PrivacyPolicyDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PrivacyPolicyDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Places Hilt's factory over the default one so that ViewModels with injected dependencies can
    // be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, the parent context is null and the flag is false, so null is returned instead
    // of a wrapper.
    if (super.getContext() == null && !parentContextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
