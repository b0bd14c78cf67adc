/*
 * Connects a fragment to Dagger Hilt: each attach wraps the host context, checks that a re-attach
 * uses the same activity, and then injects the BrabeNixFragment subclass through BrabeNixInjector
 * once. A FragmentComponentManager, built lazily on first use, supplies the component that inject
 * and generatedComponent read. getContext, onGetLayoutInflater and the view-model factory hand out
 * Hilt-aware wrappers in place of the plain platform objects.
 */
package ru.caldefen.presentation.screen.brabenix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import redirectpaysuccessinjection.BrabeNixInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base class that wraps the context and injects {@link BrabeNixFragment} when attached.
 */
public abstract class Hilt_BrabeNixFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Built once from the base context and never cleared afterwards, so it outlives a detach.
   */
  private ContextWrapper componentContext;

  /**
   * Holds whether the get-context fix flag is disabled, read when the wrapper is built; getContext
   * uses it to decide what to return without a base context.
   */
  private boolean contextChecked;

  /**
   * volatile so that threads which skip the lock still see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BrabeNixFragment(int layoutResID) {
    super(layoutResID);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the component manager once, guarded by a lock. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check stops two threads that both saw null from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity.
    ContextWrapper wrappedActivity = componentContext;
    // Reads the wrapper left by a previous attach before it is rebuilt; on the first attach it is
    // null and the check passes.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Called when the fragment is attached.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injector call and never reset, so if one attach runs both onAttach
      // overloads, or the fragment is attached again, members are injected only once.
      injected = true;
      ((BrabeNixInjector) generatedComponent()).mViewModelMap((BrabeNixFragment) UnsafeCasts.<BrabeNixFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Makes a new wrapper on every call, apart from componentContext, so that views inflated here
    // get a context tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context, return null unless contextChecked is set.
    if (super.getContext() == null && !contextChecked) {
      return null;
    } else {
      // With the flag set this branch also runs after detach, returning the wrapper kept from
      // earlier.
      initializeComponentContext();
      return componentContext;
    }
  }
}
