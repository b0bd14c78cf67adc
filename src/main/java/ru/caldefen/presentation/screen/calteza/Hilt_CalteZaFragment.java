/*
 * Gives a fragment base class its Hilt wiring: when attached, it wraps the host context with the
 * fragment's component and injects the CalteZaFragment subclass once through that component, cast
 * to Store. A lazily built FragmentComponentManager supplies the component. getContext, the layout
 * inflater and the default ViewModel factory all go through that component.
 */
package ru.caldefen.presentation.screen.calteza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import filters.Store;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_CalteZaFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so repeated attaches, or both onAttach overloads in one attach,
   * inject at most once.
   */
  private boolean injected = false;

  private boolean parentContextIsHilt;

  Hilt_CalteZaFragment(int layoutRes) {
    super(layoutRes);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext because this class's own getContext would call back into
      // initComponentContext.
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
      injected = true;
      ((Store) generatedComponent()).inject(UnsafeCasts.<CalteZaFragment>unsafeCast(this));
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
    // Throws IllegalStateException when an earlier attach's context belongs to a different
    // activity; the first attach always passes because componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // The framework's onAttach(Context) can also call onAttach(Activity), so the guards in
    // initComponentContext and inject keep that second pass from redoing work.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The first null check skips the lock once the manager exists; the second, inside the lock,
      // stops two threads from each creating one.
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
    // With a null base context this is reached only if parentContextIsHilt is true, which means
    // componentContext was already set.
    initComponentContext();
    return componentContext;
  }
}
