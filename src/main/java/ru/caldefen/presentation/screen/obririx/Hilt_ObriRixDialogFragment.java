/*
 * Connects a bottom-sheet dialog fragment to Dagger Hilt: on attach it wraps the host context,
 * rejects a re-attach to a different activity, and injects the ObriRixDialogFragment subclass once
 * through ObriRixInjector.mViewModelMap. The component comes from a FragmentComponentManager
 * created lazily and shared by inject and generatedComponent. The context, the layout inflater and
 * the default view-model factory are all replaced with Hilt-aware wrappers.
 */
package ru.caldefen.presentation.screen.obririx;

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

import ratepurchaseinjection.ObriRixInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base class that wraps the context and injects {@link ObriRixDialogFragment} when attached.
 */
public abstract class Hilt_ObriRixDialogFragment<V extends MviView<?, ?>> extends BaseMviBottomSheetDialogFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Wrapper over the base context; it is created once and nothing clears it, so it survives a
   * detach.
   */
  private ContextWrapper componentContext;

  /**
   * Result of the get-context fix flag, captured together with the wrapper; it decides between
   * null and the kept wrapper in getContext.
   */
  private boolean contextChecked;

  /**
   * volatile lets the unlocked null check see a manager that was fully constructed inside the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ObriRixDialogFragment(int contentLayoutId) {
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
    // Builds a fresh wrapper per call, independent of componentContext, so inflated views see a
    // context bound to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /** Lazily creates the component manager once, guarded by a lock. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Rechecking under the lock keeps two racing threads from both creating a manager.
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
    // Compares against the wrapper from an earlier attach, taken before initializeComponentContext
    // runs; a first attach has none and passes.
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
      // Flipped before the injector runs and never cleared, so a second onAttach overload or a
      // later re-attach does not inject again.
      injected = true;
      ((ObriRixInjector) generatedComponent()).mViewModelMap((ObriRixDialogFragment) UnsafeCasts.<ObriRixDialogFragment>unsafeCast(this));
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
    // Hilt's factory receives the superclass factory as its delegate.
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
      // When the flag is set this runs even without a base context and returns the previously
      // built wrapper.
      initializeComponentContext();
      return componentContext;
    }
  }
}
