/*
 * Wires the FenleRioFragment screen, an MVI fragment on BaseMviFragment, into Hilt's
 * fragment-level graph. On attach the host context is wrapped once and members are injected
 * through FenleRioInjector, using the component from a FragmentComponentManager built on first
 * request. getContext and layout inflation reuse that wrapper, and the view model factory is
 * decorated for Hilt.
 */
package ru.caldefen.presentation.screen.giftcard.dataverification;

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

import fenlerio.FenleRioInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_FenleRioFragment<V extends MviView<?, ?>>
    extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;

  /**
   * Captured from FragmentGetContextFix when the wrapper is made; true keeps getContext returning
   * the wrapper after the superclass context is gone.
   */
  private boolean isHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_FenleRioFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FenleRioInjector)this.generatedComponent()).inject(
          UnsafeCasts.<FenleRioFragment>unsafeCast(this));
    }
  }

  /**
   * Rewraps the inflater's context so views inflated by this fragment can reach its component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the wrapper was made for a different activity, such as a
    // kept instance attached to a recreated activity; on first attach the wrapper is null and the
    // check passes.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // If both onAttach overloads fire in one attach, the null check and the injected flag turn the
    // repeat into a no-op.
    super.onAttach(context);
    initComponentContext();
    inject();

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null unless the flag is set; otherwise the wrapper is built on
    // demand and returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Double-checked locking with a volatile field: after creation no lock is taken, and the second
   * check under the lock prevents duplicate managers.
   */
  public final FragmentComponentManager getComponentManager() {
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
