/*
 * Adds Hilt injection to a BaseMvvmFragment whose ViewModel type is a BaseViewModel. The
 * fragment's component comes from a FragmentComponentManager that is created once and shared by
 * generatedComponent and inject. Attaching wraps the host context, then injects the fragment
 * through the component cast to FavoritesController. getContext and the layout inflater expose
 * that wrapped context, not the plain host context.
 */
package ru.caldefen.presentation.screen.rateorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import rateorder.FavoritesController;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

public abstract class Hilt_RateOrderFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Built by injectIfNecessary at the first attach, or earlier if getContext finds a context. It
   * then stays fixed for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stores the flag read beside the wrapper. It decides whether getContext may return null while
   * the superclass context is absent.
   */
  private boolean hasBaseContext;

  /**
   * Declared volatile to pair with the unlocked fast-path read in getComponentManager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a one-time operation even though attach can reach it more than once.
   */
  private boolean injected = false;

  /**
   * @param contentLayoutId Content view layout id, will be passed to "super" class constructor.
   */
  Hilt_RateOrderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the context wrapper once. Called from {@link #onAttach(Activity)} and
   * {@link #onAttach(Context)}, or earlier from {@link #getContext()} if a context is needed before that.
   */
  private void injectIfNecessary() {
    if (contextWrapper == null) {
      contextWrapper =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured once, at the same moment the wrapper is made, and is not refreshed
      // later.
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Hook used by getComponentManager inside its lock. Overriding it changes which manager every
   * component lookup uses.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so a reentrant call sees true and skips the component.
      injected = true;
      ((FavoritesController) generatedComponent()).inject(((RateOrderFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Allows the first attach, when no wrapper exists yet, and a repeat attach to the same
    // activity. Attaching to a different activity throws, because the cached wrapper still points
    // at the old host.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Wrapper creation and injection are both guarded, so running this alongside onAttach(Context)
    // during one attach causes no double work.
    injectIfNecessary();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass default factory to Hilt's fragment factory lookup, so ViewModels
    // created without an explicit factory go through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the stored flag is true. A non-null superclass context
    // always leads to the wrapper being built or reused.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking
    dagger.hilt.android.internal.managers.FragmentComponentManager result = componentManager;
    // Fast path: once the manager is published, callers skip the lock entirely. Inside the lock,
    // the field is read again so a manager created meanwhile by another thread is reused.
    if (result == null) {
      synchronized (componentManagerLock) {
        result = componentManager;
        if (result == null) {
          componentManager = result = createComponentManager();
        }
      }
    }
    return result;
  }
}
