/*
 * Wires LanneVanFragment, an MVI fragment, into Hilt through LanneVanEntryPoint. onAttach sets up
 * a ContextWrapper bound to this fragment over the host context before injecting. getContext and
 * onGetLayoutInflater return that wrapper rather than the bare context. getComponentManager builds
 * the FragmentComponentManager once under componentLock, generatedComponent reads the component
 * from it, and the ViewModel factory also goes through Hilt.
 */
package ru.caldefen.presentation.screen.lannevan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import chatspagerinjection.LanneVanEntryPoint;



/**
 * Base for the chats pager screen; LanneVanFragment is injected once, on first attach, before it
 * uses its members.
 */
public abstract class Hilt_LanneVanFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile, because getComponentManager checks it without the lock and then again inside the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private final Object componentLock = new Object();

  /**
   * Stays true for the life of the instance, so a later re-attach does not inject a second time.
   */
  private boolean injected = false;

  Hilt_LanneVanFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LanneVanEntryPoint) generatedComponent()).inject(UnsafeCasts.<LanneVanFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // hasParentContext is false before the first initComponentContext, so early calls also return
    // null when super.getContext() is null; otherwise the wrapper is built and returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The same activity is required on re-attach: a wrapper created for activity A fails this
    // check when the fragment is attached to activity B.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both attach overloads end here; the injected flag limits member injection to the first call.
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create its annotated ViewModels, while other ViewModels fall back to the base
    // class factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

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
