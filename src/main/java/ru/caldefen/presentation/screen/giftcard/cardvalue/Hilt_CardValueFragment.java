/*
 * Gives the CardValueFragment screen, an MVI fragment on BaseMviFragment, access to Hilt's
 * fragment-level graph. Attaching wraps the host context once and injects members through
 * CardValueInjector, whose component comes from a lazily created FragmentComponentManager. That
 * wrapper backs getContext and layout inflation, and view models are built through a Hilt-aware
 * factory.
 */
package ru.caldefen.presentation.screen.giftcard.cardvalue;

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

import cardvalue.CardValueInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_CardValueFragment <V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix at wrapper creation; when true, getContext still returns the
   * wrapper after the superclass context becomes null.
   */
  private boolean isHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CardValueFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Member injection runs only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CardValueInjector)this.generatedComponent()).inject(
          UnsafeCasts.<CardValueFragment>unsafeCast(this));
    }
  }

  /**
   * Inflated views receive a context wrapped around this fragment, so they can be injected from
   * its component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when the existing wrapper belongs to another activity, for
    // instance after reattaching a kept instance to a recreated activity; the first attach passes
    // since the wrapper is null.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // When both onAttach overloads run for one attach, the second initComponentContext and inject
    // calls return at once.
    super.onAttach(context);
    initComponentContext();
    inject();

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned while detached unless the flag is set; otherwise the wrapper is created if
    // needed and returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initComponentContext();

    return componentContext;
  }

  /**
   * The outer null check avoids locking once the manager exists; the inner check under
   * componentLock keeps a single manager if two threads race.
   */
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



}
