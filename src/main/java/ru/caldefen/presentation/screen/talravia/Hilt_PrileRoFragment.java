/*
 * Connects a bottom-sheet MVI fragment to dependency injection. On attach, it wraps the host
 * context once and lazily creates one FragmentComponentManager. It then casts the component to
 * Store and injects the PrileRoFragment subclass, at most once per instance. getContext returns
 * the same wrapper. The default ViewModel factory is routed through the injection library.
 */
package ru.caldefen.presentation.screen.talravia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.scangobase.BaseMviZalmeLiaBottomSheetDialogFragment;

import weightproduct.Store;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PrileRoFragment<V extends MviView<?, ?>> extends BaseMviZalmeLiaBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  /**
   * Filled from the library flag; when true, getContext keeps returning the cached wrapper even
   * after the real context is gone.
   */
  private boolean injectedContextCheck;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body once, however many onAttach calls reach it.
   */
  private boolean injected=false;

  Hilt_PrileRoFragment(int contentLayoutId){
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper, so every later caller sees the context captured at
   * first attach.
   */
  private void injectIfNecessary() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectedContextCheck = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
  }

  public final FragmentComponentManager componentManager() {
    // The second null check inside the lock stops two racing threads from each creating a manager.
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
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity, otherwise checkState
    // throws rather than keep a stale context.
    Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper)
            == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    inject();
  }

  protected void inject(){
    if(!injected){
      // Set before injecting, so a nested call back into inject finds it true and returns.
      injected=true;
      ((Store)generatedComponent()).inject(UnsafeCasts.<PrileRoFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels obtained through this fragment can come from the
    // injection library, with the original factory kept as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag off, a fragment without a real context reports null just as the base class
    // would.
    if (super.getContext() == null && !injectedContextCheck) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }
}
