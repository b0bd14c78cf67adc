/*
 * Gives ImagePopupDialogFragment, a bottom-sheet MVI dialog, its Hilt injection by standing
 * between it and BaseMviBottomSheetDialogFragment. Either onAttach overload first builds a context
 * wrapper over the host context, then calls injectIfNeeded, which asks the lazily built
 * FragmentComponentManager for its component and injects the concrete fragment once. After that,
 * getContext and onGetLayoutInflater hand out wrapped contexts so that callers and inflated views
 * reach the fragment component. View models are created through Hilt's factory, which falls back
 * to the base factory.
 */
package ru.caldefen.presentation.screen.ads.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import imagepopupinjection.ImagePopupDialogFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ImagePopupDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V>
    implements GeneratedComponentManager<Object> {

  /**
   * Built once from a non-null base context, during attach or the first getContext call, and never
   * cleared, so it outlives detachment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Copy of the FragmentGetContextFix flag, read when the wrapper is built; when true, getContext
   * keeps returning the wrapper after the base context is gone.
   */
  private boolean hasParentContext;

  /**
   * Marked volatile so that a thread reading it outside the lock in componentManager() sees a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true once set, so a second attach on the same instance never injects again.
   */
  private boolean injected = false;

  Hilt_ImagePopupDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's own context on every call, rather than reusing the cached wrapper, so
    // that views inflated from it resolve the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second read inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity this fragment is attached to.
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    // The wrapper is built before injection, so getContext() already returns it while
    // injectIfNeeded runs.
    initContextWrapper();
    injectIfNeeded();
  }

  /**
   * Helper for initiating a late injection; runs only once even though both
   * onAttach overloads call it.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is raised before the injector call, so a re-entrant call skips injection, and an
      // injector that throws is not retried.
      injected = true;
      ((ImagePopupDialogFragmentInjector) generatedComponent())
          .injectImagePopupDialogFragment(
              (ImagePopupDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the base factory as a fallback for view models it does not provide
    // itself.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager; injectIfNeeded casts this result to the injector
    // interface.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context, the wrapper is only handed out when hasParentContext is set.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    // Example: after detach with the fix disabled, the base context is null but hasParentContext
    // is true, so this call finds the wrapper already set and returns the old wrapper.
    initContextWrapper();
    return contextWrapper;
  }
}
