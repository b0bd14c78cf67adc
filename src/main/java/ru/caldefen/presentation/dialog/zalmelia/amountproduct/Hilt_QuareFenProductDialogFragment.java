/*
 * Base class for a bottom-sheet dialog fragment tied to a Hilt-style component manager. The first
 * attach wraps the host context. inject() then takes the lazily built component, casts it to
 * AmountProductListener and passes this fragment, cast to QuareFenProductDialogFragment, to
 * onDialogResult. getContext and onGetLayoutInflater return contexts wrapped with this fragment.
 * The injected flag and the cached wrapper are per-instance state read by both onAttach overloads.
 * The manager is created once under componentLock and published through a volatile field.
 */
package ru.caldefen.presentation.dialog.zalmelia.amountproduct;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.brivevik.AmountProductListener;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.scangobase.BaseMviZalmeLiaBottomSheetDialogFragment;

public abstract class Hilt_QuareFenProductDialogFragment<V extends MviView<?, ?>>
    extends BaseMviZalmeLiaBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked read in getComponentManager sees only a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set on the first inject() call and never cleared, so onDialogResult is reached at most once
   * per instance.
   */
  private boolean injected = false;

  /**
   * The host context wrapped with this fragment, built once by initContext and reused by
   * getContext.
   */
  private ContextWrapper injectedContext;

  /**
   * From the library flag; when true, getContext returns the cached wrapper even after the base
   * context becomes null.
   */
  private boolean parentContextValid;

  Hilt_QuareFenProductDialogFragment(int mContentLayoutId) {
    super(mContentLayoutId);
  }

  @Override
  public Context getContext() {
    // Before any attach the base context is null and the flag is false, so this returns null.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  private void initContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, while the base context is present, at the same time as the wrapper is built.
      parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through getComponentManager, so the first caller triggers creation of the
    // manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory remains the fallback inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the ComponentManager for this class, creating it once under a lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The recheck under the lock keeps two racing threads from building two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager for this class.
   *
   * <p>This can be overridden to create custom ComponentManagers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = injectedContext;
    // If a wrapper already exists, it must resolve to this same activity; otherwise the check
    // fails instead of keeping state from the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  // Injects the fragment's dependencies once.
  protected void inject() {
    if (!injected) {
      // Set before the call so that the second onAttach overload during one attach does not invoke
      // onDialogResult again.
      injected = true;
      ((AmountProductListener) generatedComponent()).onDialogResult((QuareFenProductDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built first, so inject() runs only after a host context has been captured.
    initContext();
    inject();
  }
}
