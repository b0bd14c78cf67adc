/*
 * Connects a bottom-sheet dialog to a Hilt fragment component. Each attach builds a ContextWrapper
 * bound to this fragment, once, and then performs injection. getContext and onGetLayoutInflater
 * hand out that wrapper instead of the bare host context. The FragmentComponentManager is built
 * lazily under a lock and yields the component that inject casts, and the ViewModel factory is
 * also passed through Hilt.
 */
package ru.caldefen.presentation.screen.bratevik;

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

import pickupplaceinjection.ScreenComponent;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the pickup place bottom sheet; BrateVikDialog is injected once through
 * ScreenComponent on first attach.
 */
public abstract class Hilt_BrateVikDialog<V extends MviView<?, ?>> extends BaseMviBottomSheetDialogFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked read in getComponentManager sees a fully built manager
   * when another thread created it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so a second attach callback on the same instance skips injection.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
   * after the host context becomes null.
   */
  private boolean hasParentContext;

  Hilt_BrateVikDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context so that views inflated here resolve against this fragment's
    // component.
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A fragment attached again to a different activity would carry a wrapper built for the old
    // one, so this check throws instead of reusing it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScreenComponent) generatedComponent()).inject((BrateVikDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached with the fix enabled; otherwise the wrapper is built if
    // needed and returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
