/*
 * Gives an MVI fragment its injected dependencies. The first attach wraps the host context, and a
 * FragmentComponentManager is created lazily, only once. Its component is cast to ScreenComponent
 * to inject the VoiceAssistantFragment subclass a single time. That same wrapper is returned by
 * getContext and used when inflating layouts. The default ViewModel factory is wrapped by the
 * injection library.
 */
package ru.caldefen.presentation.screen.voiceassistant;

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
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import assistant.ScreenComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VoiceAssistantFragment<V extends MviView<?, ?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Guards against a second injection when both onAttach paths run.
   */
  private boolean injected=false;
  private ContextWrapper contextWrapper;
  /**
   * Keeps the library flag that lets getContext return the wrapper even when the base context is
   * null.
   */
  private boolean injectedContextCheck;
  /**
   * Volatile pairs with the double-checked lock in componentManager so no thread sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock=new Object();

  Hilt_VoiceAssistantFragment(int contentLayoutId){
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper and reads the flag on first use only; later calls keep the first context.
   */
  private void injectIfNecessary(){
    if(contextWrapper==null){
      contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(),this);
      injectedContextCheck=dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  /**
   * The cast to the subclass lets the component fill the subclass fields, and the flag makes it a
   * one-time step.
   */
  protected void inject(){
    if(!injected){
      injected=true;
      ((ScreenComponent)generatedComponent()).inject(UnsafeCasts.<VoiceAssistantFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    // Each inflation wraps the inflater context with this fragment so inflated views carry it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
  }

  @Override
  public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper wrapper=contextWrapper;
    // Passes when no wrapper exists yet or the old one belongs to this activity; otherwise it
    // throws instead of reusing a stale context.
    Preconditions.checkState(wrapper== null
                    || FragmentComponentManager.findActivity(wrapper)==activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
    injectIfNecessary();
    inject();
  }

  @Override
  public void onAttach(Context context){
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // The superclass factory becomes the delegate of the injection library factory.
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext(){
    // When the base context is null and the flag is false, null is returned and the wrapper is not
    // touched.
    if (super.getContext()==null && !injectedContextCheck) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  public final FragmentComponentManager componentManager(){
    if(componentManager==null){
      synchronized (componentManagerLock){
        // Rechecked under the lock so only one thread creates the manager.
        if(componentManager==null){
          componentManager=createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
