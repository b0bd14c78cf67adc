/*
 * Base for a bottom-sheet MVI dialog fragment that injects itself through Hilt on attach. Both
 * onAttach overloads build a wrapped context from the host and call inject. inject takes the
 * component from a lazily built FragmentComponentManager, casts it to Store and passes the
 * fragment, as PrileRelDialogFragment, to injectPrileRelDialogFragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts so callers and inflated views resolve this
 * fragment's component. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package ru.caldefen.presentation.dialog.ads.velritra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import v20.Store;
import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PrileRelDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach and then kept, so every later attach must be to the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper after detach.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PrileRelDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Reached with a null super context only when the wrapper already exists, because getContext
   * returns early before the first attach.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views inflated for this fragment see its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking with the volatile field ensures the manager is built only once, even
    // if threads race here.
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
    // Rejects a second attach to a different activity, because the cached wrapper would still
    // point at the first one.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set first, so the second onAttach overload or a repeat attach does not inject again.
      injected = true;
      ((Store) generatedComponent()).injectPrileRelDialogFragment((PrileRelDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach may already have run the Activity overload, in which case the two calls below
    // do nothing.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-aware ViewModels can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Generated component reference management

  /**
   * Returns the generated component used by Hilt to inject into Fragments.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContext) {
      // Before any attach, disableGetContext is still false, so an unattached fragment gets null
      // here.
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }
}
