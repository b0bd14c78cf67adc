/*
 * Wires dependency injection into an MVVM bottom-sheet dialog fragment. On attach it builds a
 * component-aware context wrapper once, then passes the fragment once to the component's
 * onUpdateApplicationDialog method. The component comes from a FragmentComponentManager created
 * lazily under double-checked locking. getContext and the layout inflater return wrapped contexts,
 * and the default ViewModel factory is delegated to Hilt's fragment factory. The wrapper is
 * created on first attach and kept afterwards.
 */
package ru.caldefen.presentation.dialog.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.qrcard.UpdateApplicationCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.presentation.dialog.dialogfragment.BaseMvvmBottomSheetDialogFragment;

public abstract class Hilt_UpdateApplicationDialogFragment<VM extends BaseViewModel>
    extends BaseMvvmBottomSheetDialogFragment<VM> implements GeneratedComponentManager<Object> {
  /** The component manager for this fragment, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** A lock to protect componentManager. */
  private final Object lock = new Object();

  /** Ensures the fragment is injected only once. */
  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views receive a context wrapped around this fragment instead of the inflater's own
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the {@link FragmentComponentManager fragment component manager}.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Rechecked under the lock so two threads that both saw null still create one manager.
        // volatile lets readers outside the lock see it fully built.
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
    // The wrapper from the first attach survives, so a later attach to a different activity fails
    // this check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Guarded steps, so reaching them again through the other onAttach overload in one attach
    // neither rebuilds the wrapper nor repeats injection.
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored only when the wrapper is first built and consulted by getContext when the base
      // context is null.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment through the generated component, once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the call so a repeat attach skips it. The component is cast to
      // UpdateApplicationCallback and this instance to UpdateApplicationDialogFragment.
      injected = true;
      ((UpdateApplicationCallback) generatedComponent()).onUpdateApplicationDialog(UnsafeCasts.<UpdateApplicationDialogFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the component context, or null when the fragment has no base context
   * and {@code contextChecked} is false.
   */
  @Override
  public Context getContext() {
    // Example: before any attach the flag is false, so this returns null. After detach, a true
    // flag makes it return the old wrapper instead.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private ContextWrapper componentContext;

  private boolean contextChecked;
}
