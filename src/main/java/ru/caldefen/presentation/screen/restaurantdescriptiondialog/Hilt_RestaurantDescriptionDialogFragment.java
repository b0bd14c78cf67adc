/*
 * Connects a bottom-sheet dialog fragment to Dagger Hilt: attaching wraps the host context,
 * verifies that a repeated attach targets the same activity, and injects the
 * RestaurantDescriptionDialogFragment subclass through
 * RestaurantDescriptionDialogFragmentMembersInjector. The component is obtained from a
 * FragmentComponentManager that is created on first demand under a lock and reused afterwards.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return wrappers that
 * carry the Hilt component instead of the raw objects.
 */
package ru.caldefen.presentation.screen.restaurantdescriptiondialog;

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

import app.inject.restaurantdescription.RestaurantDescriptionDialogFragmentMembersInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base class that wraps the context and injects {@link RestaurantDescriptionDialogFragment} when attached.
 */
public abstract class Hilt_RestaurantDescriptionDialogFragment<V extends MviView<?, ?>> extends BaseMviBottomSheetDialogFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Created from the first base context seen and never reset, so it remains after the fragment
   * detaches.
   */
  private ContextWrapper componentContext;

  /**
   * Records whether the get-context fix flag is disabled at the moment the wrapper is made;
   * getContext reads it when no base context exists.
   */
  private boolean contextChecked;

  /**
   * volatile so the first, lock-free null check never observes a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RestaurantDescriptionDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A separate wrapper is made for every call, not componentContext, so inflated views get a
    // context bound to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /** Lazily creates the component manager once, guarded by a lock. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again inside the lock because another thread may have created the manager
          // while this one waited.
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
    // Uses the wrapper from a previous attach, before it is rebuilt; on the very first attach it
    // is null, so the state check always passes.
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
      // Set ahead of the inject call and never reset, keeping injection to one time even when both
      // onAttach overloads run or the fragment attaches again.
      injected = true;
      ((RestaurantDescriptionDialogFragmentMembersInjector) generatedComponent()).inject((RestaurantDescriptionDialogFragment) UnsafeCasts.<RestaurantDescriptionDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's factory.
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
      // With the flag set this is reached after detach too, returning the kept wrapper rather than
      // null.
      initializeComponentContext();
      return componentContext;
    }
  }
}
