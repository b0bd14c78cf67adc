/*
 * Connects the partial product fragment in the scan-amount flow, an MVI fragment, to dependency
 * injection. Attaching builds a context wrapper tied to a FragmentComponentManager that is created
 * lazily on first use, then injects the QuareFenProductPartialFragment subclass once through that
 * manager's component. The wrapped context, the inflater from onGetLayoutInflater and the default
 * ViewModel factory are all derived from this fragment, so they share a single component.
 */
package ru.caldefen.presentation.screen.scanamountpartial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import scanamountpartialinjectors.QuareFenProductPartialFragment_GeneratedInjector;

public abstract class Hilt_QuareFenProductPartialFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread reading it outside the lock sees either null or a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-way switch: after the first injection, further attach callbacks skip injecting.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so only subclasses in the same package can extend it; the content
   * layout id goes straight to the base.
   */
  Hilt_QuareFenProductPartialFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is first created; getContext consults it
   * after the base context is lost.
   */
  private boolean contextCheckedForHilt;

  /**
   * Runs its body only while no wrapper exists, so both fields are fixed by the first successful
   * call.
   */
  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckedForHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get the component-aware wrapper as their context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it once on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking keeps the common path lock-free, while the inner null check inside
    // the lock ensures only one manager is ever stored.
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
   * Creates the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An attach that finds a wrapper already present requires it to resolve to the same activity;
    // if it resolves to a different one, the state check throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  /**
   * Injects this fragment through the generated component, at most once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // Flagged before injecting, so a thrown exception is not followed by a second attempt; the
      // component must implement QuareFenProductPartialFragment_GeneratedInjector or the cast
      // fails.
      injected = true;
      ((QuareFenProductPartialFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<QuareFenProductPartialFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base default factory through DefaultViewModelFactories, so ViewModels requested
    // without an explicit factory are created by the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is false, so a null base context returns null; once a
    // wrapper exists, it keeps being returned after detach only if the stored flag is true.
    if (super.getContext() == null && !contextCheckedForHilt) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }
}
