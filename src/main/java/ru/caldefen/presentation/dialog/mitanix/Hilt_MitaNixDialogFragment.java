/*
 * Base class for a bottom-sheet dialog fragment that attaches a Hilt component to it. Attaching
 * wraps the host context once, then inject() casts the lazily created component to
 * MitaNixComponent and passes this fragment, as a MitaNixDialogFragment, to injectMitaNix.
 * getContext and onGetLayoutInflater return contexts wrapped with this fragment. The cached
 * wrapper and the injected flag persist across attach calls. The component manager is created once
 * under a per-instance lock.
 */
package ru.caldefen.presentation.dialog.mitanix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import sberavailabilityinjection.MitaNixComponent;

public abstract class Hilt_MitaNixDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context with this fragment, built on first need and then reused for
   * every getContext call.
   */
  private ContextWrapper injectedContext;

  /**
   * When the library flag says true, getContext may return the cached wrapper after detach, when
   * the base context is null.
   */
  private boolean parentContextValid;

  /**
   * Volatile, so a thread that sees it non-null without taking the lock also sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MitaNixDialogFragment(int mContentLayoutId) {
    super(mContentLayoutId);
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, null is returned, for example when getContext runs
    // before onAttach.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  private void initContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, together with the wrapper, while the base context is still available.
      parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the ComponentManager for this class, creating it once under a lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that only the first thread to get through creates the
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager for this class.
   *
   * <p>This can be overridden to create custom ComponentManagers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = injectedContext;
    // A wrapper left from an earlier attach must resolve to the same activity. Reattaching to
    // another activity fails here instead of keeping stale injected state.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  // Injects the fragment's dependencies once.
  protected void inject() {
    if (!injected) {
      // Marking first makes injection happen once per instance, even though both onAttach
      // overloads call this method.
      injected = true;
      ((MitaNixComponent) generatedComponent()).injectMitaNix(UnsafeCasts.<MitaNixDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject(), so the component is created while a host context
    // exists.
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is kept as the fallback inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
