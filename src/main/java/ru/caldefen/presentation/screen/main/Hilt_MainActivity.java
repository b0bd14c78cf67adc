/*
 * Adds Hilt injection to MainActivity. The constructor registers a context-available listener, and
 * that listener calls inject() once. inject() takes the lazily created activity component, casts
 * it to MainActivityInjector and hands it this activity. getDefaultViewModelProviderFactory wraps
 * the base factory with Hilt's activity factory.
 */
package ru.caldefen.presentation.screen.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModelActivity;
import app.ui.base.BaseViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<VM extends BaseViewModel> extends BaseViewModelActivity<VM> implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  /**
   * Internal initializer used to register injection callbacks.
   */
  Hilt_MainActivity() {
    // The constructor only registers the listener; inject() runs later, once the activity reports
    // that its context is available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field: createComponentManager runs at most once even if
    // threads race, and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This method can be overridden by subclasses if different behavior is needed.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this instance's members once, on the first call.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated context callbacks do nothing and a failed injection is
      // not retried.
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
