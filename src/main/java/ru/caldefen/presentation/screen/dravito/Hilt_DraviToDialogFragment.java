/*
 * Prepares a DraviTo MVI dialog fragment for injection from a DraviToComponent. Attaching builds a
 * wrapper around the host context once and then injects the concrete DraviToDialogFragment, whose
 * component comes from a FragmentComponentManager created lazily under a lock. The wrapper is what
 * getContext returns and what the layout inflater is rebuilt around, and generatedComponent
 * exposes the same component to other callers.
 */
package ru.caldefen.presentation.screen.dravito;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dravito.DraviToComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviDialogFragment;

public abstract class Hilt_DraviToDialogFragment<V extends MviView<?, ?>> extends BaseMviDialogFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach or the first getContext call that gets past its null check; once
   * set it is never replaced.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFromInstance;

  private volatile FragmentComponentManager componentManager;

  /**
   * Dedicated lock object for creating the component manager, so this locking does not contend
   * with anything else synchronising on the fragment.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DraviToDialogFragment(int layoutId) {
    super(layoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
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
    // Read before initContextWrapper so the check compares against a wrapper left by an earlier
    // attach; null means this is the first attach and the check passes.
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
    // After this call returns the fragment's injected members are set, provided the component is a
    // DraviToComponent and this instance is a DraviToDialogFragment.
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      DraviToComponent component = (DraviToComponent) generatedComponent();
      // Throws ClassCastException unless this instance is a DraviToDialogFragment.
      DraviToDialogFragment fragment = UnsafeCasts.<DraviToDialogFragment>unsafeCast(this);
      component.inject(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory from super is passed through to DefaultViewModelFactories, and the factory it returns
    // is used in its place.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on first use, so any caller, not only inject, can trigger creation of
    // the component.
    return componentManager().generatedComponent();
  }
}
