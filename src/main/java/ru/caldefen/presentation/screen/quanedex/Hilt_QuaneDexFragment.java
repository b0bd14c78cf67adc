/*
 * Hooks a QuaneDex MVI fragment into the QuaneDexComponent graph from app.lanrovex. Each attach
 * makes sure a host-context wrapper exists and then injects the concrete QuaneDexFragment a single
 * time through a component obtained from a lazily built FragmentComponentManager. After that, the
 * wrapper stands in for the host context in getContext and layout inflation, and ViewModels get
 * their default factory from DefaultViewModelFactories.
 */
package ru.caldefen.presentation.screen.quanedex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.lanrovex.QuaneDexComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_QuaneDexFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextFromInstance;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The layout resource id is passed unchanged to BaseMviFragment.
   */
  Hilt_QuaneDexFragment(int layoutId) {
    super(layoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      // super.getContext() is used here because this class's getContext would call back into
      // initContextWrapper and recurse while the field is still null.
      contextFromInstance = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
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
  public Context getContext() {
    if (super.getContext() == null && !contextFromInstance) {
      return null;
    }
    // Reached when the base fragment has a context or the flag is true; the wrapper is built here
    // if no attach has built it yet.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Fails when this instance is reattached to a different activity than the one its kept wrapper
    // was made from.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload, without the activity check: wrapper first, then
    // one-time injection.
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      QuaneDexComponent component = (QuaneDexComponent) generatedComponent();
      // Requires the concrete instance to be a QuaneDexFragment; otherwise the cast
      // throws.
      QuaneDexFragment fragment = UnsafeCasts.<QuaneDexFragment>unsafeCast(this);
      component.inject(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's default factory is handed to DefaultViewModelFactories together with this
    // fragment, and the result replaces it as the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
