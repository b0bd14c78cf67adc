/*
 * Connects a fragment to Dagger Hilt: each attach wraps the host context, fails if a repeated
 * attach names another activity, and injects the RestaurantsListFragment subclass once through
 * RestaurantsListInjector. A FragmentComponentManager, created lazily under a lock, provides the
 * component used by inject and generatedComponent. getContext, the layout inflater and the default
 * view-model factory are replaced by Hilt-aware versions built on the superclass results.
 */
package ru.caldefen.presentation.screen.restaurantslist;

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

import app.restaurants.injection.RestaurantsListInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base class that wraps the context and injects {@link RestaurantsListFragment} when attached.
 */
public abstract class Hilt_RestaurantsListFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Made once from the base context and never cleared, so it is still held after detach.
   */
  private ContextWrapper componentContext;

  /**
   * Captures the get-context fix flag when the wrapper is created; getContext consults it when the
   * base context is missing.
   */
  private boolean contextChecked;

  /**
   * volatile so a manager assigned inside the lock is visible in full to callers that skip the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RestaurantsListFragment(int layoutResID) {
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
          // The inner null check stops two threads that both passed the outer check from creating
          // two managers.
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
    // Checks the wrapper kept from an earlier attach, read before initializeComponentContext; a
    // first attach finds null and passes.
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
      // Set before injecting and never cleared, so a second onAttach overload in the same attach,
      // or a later re-attach, injects nothing more.
      injected = true;
      ((RestaurantsListInjector) generatedComponent()).inject((RestaurantsListFragment) UnsafeCasts.<RestaurantsListFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the superclass inflater's context anew, apart from componentContext, binding
    // inflated views to this fragment.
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
    // Hilt's factory is given the superclass factory as its delegate.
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
      // If the flag is set this branch also runs after detach and returns the wrapper built
      // earlier.
      initializeComponentContext();
      return componentContext;
    }
  }
}
