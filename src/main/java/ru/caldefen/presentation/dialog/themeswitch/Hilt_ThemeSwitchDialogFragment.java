/*
 * Provides dependency injection for an MVI bottom-sheet dialog fragment. Each attach creates a
 * component-aware context wrapper if none exists yet, then injects the fragment once through a
 * component that a FragmentComponentManager builds on first use. getContext and the layout
 * inflater return wrapped contexts, and the default ViewModel factory is built by
 * ViewModelFactoryHelper from this fragment and the base factory. The wrapper, once made, is kept
 * for the fragment's life.
 */
package ru.caldefen.presentation.dialog.themeswitch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.viewmodel.ViewModelFactoryHelper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import themecomponent.ThemeSwitchInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

public abstract class Hilt_ThemeSwitchDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /** The component manager for this fragment, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** A lock to protect componentManager. */
  private final Object lock = new Object();

  /** Ensures the fragment is injected only once. */
  private boolean injected = false;

  Hilt_ThemeSwitchDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context around this fragment, so views inflated here see the component
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the {@link FragmentComponentManager fragment component manager}.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Double-checked locking: the inner test keeps racing threads from creating two managers,
        // and volatile publishes the finished manager to readers that skip the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is specific to Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach keeps the first wrapper, so this check fails when the new activity differs
    // from the one that wrapper was built from.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper step and the inject step are each guarded, so calling them from both onAttach
    // overloads in one attach is harmless.
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured only alongside the first wrapper; getContext reads it when the base context is
      // null.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment through the generated component, once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting. The component is cast to ThemeSwitchInjector, and this instance to
      // ThemeSwitchDialogFragment for its inject method.
      injected = true;
      ((ThemeSwitchInjector) generatedComponent()).inject(UnsafeCasts.<ThemeSwitchDialogFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the component context, or null when the fragment has no base context
   * and {@code contextChecked} is false.
   */
  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a null base context yields null. After
    // detach the flag decides between null and the stale wrapper.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryHelper.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private ContextWrapper componentContext;

  private boolean contextChecked;
}
