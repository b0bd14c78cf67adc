/*
 * Ties the LegalInformationFragment screen, an MVI fragment on BaseMviFragment, to Hilt's
 * fragment-level graph. The host context is wrapped once on attach, and members are injected
 * through LegalInformationInjector with the component from a FragmentComponentManager created
 * lazily. That wrapper is what getContext returns and what inflation uses, and view models are
 * produced by a Hilt-aware factory.
 */
package ru.caldefen.presentation.screen.legalinformation;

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

import legalinformation.LegalInformationInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

public abstract class Hilt_LegalInformationFragment<V extends MviView<?, ?>> extends
    BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
   * handing out the wrapper after the superclass context becomes null.
   */
  private boolean isHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_LegalInformationFragment(int contentLayoutId) {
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
      ((LegalInformationInjector)this.generatedComponent()).inject(
          UnsafeCasts.<LegalInformationFragment>unsafeCast(this));
    }
  }

  /**
   * Views inflated for this fragment get a wrapped context so they can be injected from its
   * component.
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
    // Raises IllegalStateException when the wrapper exists but points to another activity, as with
    // a kept instance reattached after recreation; the first attach sees a null wrapper and
    // passes.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // When both onAttach overloads run during one attach, repeating initComponentContext and
    // inject has no effect.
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
    // Gives null while detached unless the flag is set; otherwise creates the wrapper if needed
    // and returns it.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * The unsynchronized read skips the lock once the manager is set, and the recheck inside
   * componentLock ensures only one manager is created under a race.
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
