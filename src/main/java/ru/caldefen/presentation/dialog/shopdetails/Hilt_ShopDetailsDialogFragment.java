/*
 * Base class for a bottom-sheet dialog fragment that receives its dependencies from a Hilt
 * component. The first attach builds a context wrapper from the host context. inject() then casts
 * the component from the lazily built FragmentComponentManager to ShopDetailsComponent and passes
 * this fragment, as a ShopDetailsDialogFragment, to injectShopDetails. Contexts handed out by
 * getContext and onGetLayoutInflater carry this fragment. The wrapper, the validity flag and the
 * injected flag form the shared per-instance state. The manager is created once behind
 * componentLock.
 */
package ru.caldefen.presentation.dialog.shopdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import shopdetailsinjection.ShopDetailsComponent;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

public abstract class Hilt_ShopDetailsDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Created by initContext the first time a base context exists, and never replaced after that.
   */
  private ContextWrapper injectedContext;

  /**
   * Copied from the library flag; true lets getContext return the cached wrapper once the base
   * context is gone.
   */
  private boolean parentContextValid;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject(); stays true for the life of this instance, so a later reattach does not inject
   * again.
   */
  private boolean injected = false;

  Hilt_ShopDetailsDialogFragment(int mContentLayoutId) {
    super(mContentLayoutId);
  }

  @Override
  public Context getContext() {
    // Returns null when there is no base context and the flag is false, so no wrapper is built
    // over a null context.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  private void initContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken at the same moment as the wrapper, while the base context is known to be present.
      parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the ComponentManager for this class, creating it once under a lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked creation: the lock plus the recheck let only one thread build the
        // manager, and later callers skip the lock.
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
    // Reattaching is allowed only to the activity the cached wrapper already resolves to; any
    // other activity makes this check fail.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  // Injects the fragment's dependencies once.
  protected void inject() {
    if (!injected) {
      // Setting the flag before the call makes a second onAttach overload in the same attach skip
      // injection.
      injected = true;
      ((ShopDetailsComponent) generatedComponent()).injectShopDetails(UnsafeCasts.<ShopDetailsDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject() so the component is looked up while the fragment has
    // a host.
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory stays in use as the fallback inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
