package ru.caldefen.presentation.screen.deliveryoptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import deliveryoptionsdi.ScreenComponent;

import ed.ppxfxbqfkf_2;
import ed.wkgbmnqykc_2;
import ed.zoijcleaow_2;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

/**
 * Base for the delivery options screen: it supplies context wrapping, a lazy component manager and
 * a single injection during attach.
 */
public abstract class Hilt_DeliveryOptionsFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements zoijcleaow_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFromInstance;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeliveryOptionsFragment(int layoutId) {
    super(layoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Only the first non-null check creates the wrapper; it is never replaced afterwards.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFromInstance = zc.iobyxmoadg_2.iobyxmoadg(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the field is still null; the inner check keeps the manager
    // unique.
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
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt over a fragment-scoped wrapper, so views inflated here see this
    // fragment's context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before init, so this check only has an effect from the second attach onward.
    ContextWrapper wrappedActivity = contextWrapper;
    ppxfxbqfkf_2.ppxfxbqfkf(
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
    // Guarded so that a repeated onAttach does not inject again.
    if (!injected) {
      injected = true;
      ScreenComponent component = (ScreenComponent) generatedComponent();
      // The cast holds only when the concrete class is DeliveryOptionsFragment.
      DeliveryOptionsFragment fragment = (DeliveryOptionsFragment) wkgbmnqykc_2.iobyxmoadg(this);
      component.inject(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cd.iobyxmoadg_2.zoijcleaow(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
