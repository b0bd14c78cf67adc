/*
 * Connects the LorveDexMethodFragment screen, an MVI fragment built on BaseMviFragment, to Hilt's
 * fragment-level graph. On attach it wraps the host context once, creates the
 * FragmentComponentManager on first use, and injects members through LorveDexMethodInjector. The
 * same wrapper is returned by getContext and used for layout inflation, and view models come from
 * a Hilt-aware factory.
 */
package ru.caldefen.presentation.screen.giftcard.cardsendingmethod;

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

import app.giftcard.lorvedex.LorveDexMethodInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_LorveDexMethodFragment<V extends MviView<?, ?>>
    extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the superclass context turns null.
   */
  private boolean isHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_LorveDexMethodFragment(int contentLayoutId) {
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
      ((LorveDexMethodInjector)this.generatedComponent())
          .inject(UnsafeCasts.<LorveDexMethodFragment>unsafeCast(this));
    }
  }

  /**
   * Wraps the inflater's context so views inflated here resolve dependencies through this
   * fragment's component.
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
    // Throws IllegalStateException if a wrapper already exists for another activity, as when an
    // instance is reattached after activity recreation; a first attach passes because the wrapper
    // is still null.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If both onAttach overloads run for one attach, the injected flag and the null check in
    // initComponentContext make the second pass do nothing.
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
    // Returns null before attach or after detach unless the flag is set; otherwise it builds the
    // wrapper on demand.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  /**
   * Double-checked locking on the volatile field: the outer read skips the lock once set, and the
   * inner check stops two threads from each creating a manager.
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
