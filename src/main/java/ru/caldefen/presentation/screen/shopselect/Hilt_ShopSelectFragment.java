/*
 * Gives a fragment base class its Hilt wiring: on attach it wraps the host context with the
 * fragment's component and injects the ShopSelectFragment subclass once through that component,
 * cast to ShopSelectFragmentInjector. The component lives in a FragmentComponentManager created
 * lazily under a lock. getContext, onGetLayoutInflater and the default ViewModel factory all work
 * through the wrapped context or the component.
 */
package ru.caldefen.presentation.screen.shopselect;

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

import app.pickup.ShopSelectFragmentInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_ShopSelectFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Built once and kept; onAttach(Activity) checks its activity against any later host.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first read in getComponentManager never sees a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the component call, so even two onAttach calls in one attach inject only once.
   */
  private boolean injected = false;

  private boolean parentContextIsHilt;

  Hilt_ShopSelectFragment(int layoutRes) {
    super(layoutRes);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Wraps super.getContext rather than getContext, since the override below calls back into
      // this method.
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
      ((ShopSelectFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ShopSelectFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater uses the wrapped context, so views it inflates can reach this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Throws IllegalStateException if the component context from an earlier attach points to a
    // different activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // The framework may call onAttach(Activity) from here as well; the guards keep the second pass
    // from redoing work.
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
      synchronized (componentManagerLock) {
        // The re-check inside the lock keeps two threads that both saw null from each creating a
        // manager.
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
    // Reached with no base context only when parentContextIsHilt is set, and the flag is set only
    // after componentContext exists.
    initComponentContext();
    return componentContext;
  }
}
