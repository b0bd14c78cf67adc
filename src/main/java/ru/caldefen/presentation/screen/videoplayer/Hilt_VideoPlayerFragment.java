/*
 * Hooks an MVI fragment into dependency injection. The first attach wraps the host context and
 * lazily builds a single FragmentComponentManager. The component is cast to Store, and the
 * VideoPlayerFragment subclass is injected exactly once. getContext serves that wrapped context,
 * which is also applied to inflated layouts. The default ViewModel factory goes through the
 * injection library.
 */
package ru.caldefen.presentation.screen.videoplayer;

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

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.screen.base.BaseMviFragment;

import videoplayerinjection.Store;

public abstract class Hilt_VideoPlayerFragment<V extends MviView<? ,?>> extends BaseMviFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Once true, inject does nothing, which keeps the two onAttach overloads from injecting twice.
   */
  private boolean injected=false;
  private ContextWrapper contextWrapper;

  /**
   * Decides whether getContext may return the cached wrapper when the fragment has no real
   * context.
   */
  private boolean injectedContextCheck;

  /**
   * Read outside the lock in componentManager; volatile makes that unlocked read see a complete
   * object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock=new Object();

  Hilt_VideoPlayerFragment(int contentLayoutId){
    super(contentLayoutId);
  }

  /**
   * The null check means the wrapper and flag are computed from the first available context and
   * never replaced.
   */
  private void injectIfNecessary(){
    if(contextWrapper==null){
      contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(),this);
      injectedContextCheck=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called only under the lock in componentManager, so it runs at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  protected void inject(){
    if(!injected){
      injected=true;
      ((Store)generatedComponent()).inject(UnsafeCasts.<VideoPlayerFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    // Inflated views receive a context wrapped with this fragment instead of the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
  }

  @Override
  public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper wrapper=contextWrapper;
    // Re-attaching to a different activity with an old wrapper throws IllegalStateException here.
    Preconditions.checkState(wrapper== null || FragmentComponentManager.findActivity(wrapper)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Lets the injection library supply ViewModels for this fragment, falling back to the
    // superclass factory as delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext(){
    // No real context and the flag off: returning null matches the base class; otherwise the
    // cached wrapper is returned.
    if (super.getContext()==null && !injectedContextCheck) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  public final FragmentComponentManager componentManager(){
    if(componentManager==null){
      synchronized (componentManagerLock){
        // Rechecked while holding the lock, since another thread may have created the manager
        // meanwhile.
        if(componentManager==null){
          componentManager=createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
