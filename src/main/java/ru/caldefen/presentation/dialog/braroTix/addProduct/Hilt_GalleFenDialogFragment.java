/*
 * Ties a bottom-sheet MVI dialog fragment to a Hilt fragment component so that the
 * GalleFenDialogFragment subclass gets its dependencies on attach. The attach callbacks wrap the
 * host context, then inject once through the lazily built component manager. getContext and
 * inflated views share that wrapper, and view models come from a factory layered over the default
 * one.
 */
package ru.caldefen.presentation.dialog.braroTix.addProduct;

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

import gallefen.GalleFenDialogFragment_GeneratedInjector;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GalleFenDialogFragment<V extends MviView<?, ?>>
        extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {

  // Lazily created component manager of this fragment.
  private volatile FragmentComponentManager componentManager;

  // The ContextWrapper for this component.
  private ContextWrapper componentContext;

  // Whether the fragment's original context was a base context.
  private boolean baseContextChecked;

  // Synchronization for the lazy initialization above.
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the second attach callback or a later re-attach skips injection.
   */
  private boolean injected = false;

  Hilt_GalleFenDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Initializes the component context as a wrapper around the base context.
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // This runs only while componentContext is null, so the first host context fixes both the
      // wrapper and the flag.
      baseContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment instead of the plain host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
  }

  public final FragmentComponentManager componentManager() {
    // The lock-free check skips locking once the manager is set, and the recheck under the lock
    // stops two racing threads from building two managers.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  // Fails if the fragment is attached again to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    // The androidx onAttach(Context) calls this overload when the host is an activity, so one
    // attach runs the check and the injection here first, and the later calls in onAttach(Context)
    // then do nothing.
    injectOnce();
  }

  protected void injectOnce() {
    if (!injected) {
      // The component must implement the injector type and this object must be a
      // GalleFenDialogFragment, or a cast fails at run time.
      injected = true;
      ((GalleFenDialogFragment_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.<GalleFenDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach this returns null, but once a wrapper exists with the flag set, that
    // wrapper is returned even after the base context becomes null.
    if (super.getContext() == null && !baseContextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
