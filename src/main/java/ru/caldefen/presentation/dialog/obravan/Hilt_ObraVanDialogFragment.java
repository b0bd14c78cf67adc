/*
 * Sets up dependency injection for an MVI bottom-sheet dialog fragment. On attach it wraps the
 * host context once, then injects the fragment once through a component supplied by a lazily built
 * FragmentComponentManager. getContext and the layout inflater hand out component-aware wrappers,
 * and the default ViewModel factory goes through Hilt's fragment factory. The wrapper is set on
 * first attach and never cleared here, and the other methods share it.
 */
package ru.caldefen.presentation.dialog.obravan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import promotioncomponent.ObraVanInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

public abstract class Hilt_ObraVanDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /** The component manager for this fragment, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** A lock to protect componentManager. */
  private final Object lock = new Object();

  /** Ensures the fragment is injected only once. */
  private boolean injected = false;

  Hilt_ObraVanDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped around this fragment rather than the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the {@link FragmentComponentManager fragment component manager}.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second check stops two threads that both saw null from each building a manager. The
        // volatile field makes the finished object visible to readers outside the lock.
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
    // On a repeat attach the wrapper from the first attach is still held, so the check fails if
    // the new activity is not the one that wrapper was built from.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps below are guarded, so running them again from the other onAttach overload in the
    // same attach creates no second wrapper and injects only once.
    ensureComponentContext();
    injectIfNeeded();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded once, together with the wrapper, and read by getContext to decide what to return
      // while detached.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment through the generated component, once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs. The component is cast to the injector type, and this
      // instance to the concrete ObraVanDialogFragment the injector takes.
      injected = true;
      ((ObraVanInjector) generatedComponent()).inject(UnsafeCasts.<ObraVanDialogFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the component context, or null when the fragment has no base context
   * and {@code contextChecked} is false.
   */
  @Override
  public Context getContext() {
    // Example: detached with the flag false returns null; detached with the flag true still
    // returns the wrapper from the earlier attach.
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
