/*
 * Gives a bottom-sheet dialog fragment its dependency-injection wiring. On attach it wraps the
 * host context, then injects this fragment's fields once through the component that a lazily built
 * FragmentComponentManager supplies. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and the ViewModel factory is wrapped in the same way. The cached wrapper, the injected flag and
 * the manager are shared across these calls. Before the first attach, getContext returns null.
 */
package ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList;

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

import sectioninjection.PurchasesListActionsWithSectionDialogFragment_GeneratedInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

public abstract class Hilt_PurchasesListActionsWithSectionDialogFragment<V extends MviView<?, ?>>
    extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the parent context, built once and then reused; onAttach(Activity) also
   * compares against it to detect a different host activity.
   */
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; while it is false, getContext
   * returns null whenever the parent context is null.
   */
  private boolean parentContextChecked;

  /**
   * volatile so that a thread passing the unlocked null check in getComponentManager also sees a
   * fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body once, even when both onAttach overloads fire during one attach.
   */
  private boolean injected = false;

  Hilt_PurchasesListActionsWithSectionDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing after the first successful call, so the wrapper and the flag reflect the first
   * parent context seen.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater's context so that views inflated through it receive the component-aware
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Double-checked lazy creation of the component manager.
  public final FragmentComponentManager getComponentManager() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on a first attach, because no wrapper exists yet. It throws when a wrapper exists but
    // belongs to another activity, which means the instance was kept and attached again elsewhere.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  protected void inject() {
    // The flag is set before the injector runs, so a reentrant call cannot inject a second time.
    if (!injected) {
      injected = true;
      ((PurchasesListActionsWithSectionDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<PurchasesListActionsWithSectionDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Layers Hilt's factory over the default one so that injected ViewModels can be created for
    // this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag is still false, so callers get null
    // rather than an unattached wrapper.
    if (super.getContext() == null && !parentContextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
