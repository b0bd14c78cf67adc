/*
 * Connects a delivery-details MVI fragment to a ScreenComponent dependency graph. On attach it
 * builds a context wrapper from the host context, then has the component inject the concrete
 * DeliveryDetailsFragment once, creating the component manager lazily. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the host's, and the default ViewModel
 * factory passes through DefaultViewModelFactories.
 */
package ru.caldefen.presentation.screen.deliverydetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import deliverydetailsdi.ScreenComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_DeliveryDetailsFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Set when the wrapper is built, from a flag looked up on the host context; while false,
   * getContext returns null whenever the base fragment has no context.
   */
  private boolean contextFromInstance;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so inject runs the component at most once even if onAttach runs more
   * than once.
   */
  private boolean injected = false;

  Hilt_DeliveryDetailsFragment(int layoutId) {
    super(layoutId);
  }

  private void initContextWrapper() {
    // Built only once; later attaches keep the first wrapper, which is why onAttach(Activity)
    // first checks that the host activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFromInstance = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the volatile read skips the lock once the field is set, and the
      // second null check inside stops two threads from creating separate managers.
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
    // An unattached fragment returns null here because contextFromInstance starts false; once the
    // flag has been set true, the old wrapper is returned even after detach.
    if (super.getContext() == null && !contextFromInstance) {
      return null;
    }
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
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ScreenComponent component = (ScreenComponent) generatedComponent();
      DeliveryDetailsFragment fragment = (DeliveryDetailsFragment) UnsafeCasts.unsafeCast(this);
      component.inject(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
