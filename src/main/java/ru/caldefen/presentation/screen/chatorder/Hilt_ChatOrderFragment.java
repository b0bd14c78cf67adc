/*
 * Gives ChatOrderFragment, an MVI fragment, its Hilt wiring through ChatOrderEntryPoint. onAttach
 * first creates a fragment-bound ContextWrapper over the host context and then injects once.
 * getContext and onGetLayoutInflater hand that wrapper out in place of the plain context. The
 * component comes from a FragmentComponentManager that getComponentManager creates on first use,
 * and the default ViewModel factory is wrapped by Hilt.
 */
package ru.caldefen.presentation.screen.chatorder;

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

import chatorderinjection.ChatOrderEntryPoint;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;



public abstract class Hilt_ChatOrderFragment<V extends MviView<?, ?>> extends BaseMviFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked first check in getComponentManager never sees a half-constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_ChatOrderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      // Captured together with the wrapper; when the fix is disabled, getContext keeps returning
      // the wrapper after detach.
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before injecting; both onAttach overloads call inject, and this keeps
      // injection to a single run.
      injected = true;
      ((ChatOrderEntryPoint) generatedComponent()).inject(UnsafeCasts.<ChatOrderFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: when detached with the fix enabled, super.getContext() is null and hasParentContext
    // is false, so null is returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, its activity must be this one; reusing the fragment across
    // activities fails here with an IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes precedence, and the base factory serves as the fallback for other
    // ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
