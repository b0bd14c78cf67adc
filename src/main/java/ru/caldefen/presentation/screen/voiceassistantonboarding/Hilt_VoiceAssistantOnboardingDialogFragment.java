/*
 * Attaches dependency injection to an MVI bottom-sheet dialog fragment. The first attach wraps the
 * host context, and one FragmentComponentManager is created lazily. That component, cast to
 * ScreenComponent, injects the VoiceAssistantOnboardingDialogFragment subclass a single time.
 * getContext returns this wrapper, and inflated layouts also use a wrapped context. ViewModel
 * creation defaults to the injection library factory.
 */
package ru.caldefen.presentation.screen.voiceassistantonboarding;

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
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import onboarding.ScreenComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VoiceAssistantOnboardingDialogFragment<V extends MviView<?,?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Created once in injectIfNecessary and never replaced; it is what getContext returns.
   */
  private ContextWrapper contextWrapper;

  /**
   * True only when the library flag says so; it lets getContext return the wrapper after the base
   * context is gone.
   */
  private boolean injectedContextCheck;

  /**
   * Volatile because componentManager reads it without the lock before deciding to lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock=new Object();

  private boolean injected=false;

  Hilt_VoiceAssistantOnboardingDialogFragment(int contentLayoutId){
    super(contentLayoutId);
  }

  /**
   * The null check fixes the wrapper to the context present on first call, so attaching again
   * reuses it.
   */
  private void injectIfNecessary(){
    if(contextWrapper==null){
      contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(),this);
      injectedContextCheck=dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    // Views inflated here get a context wrapped with this fragment instead of the bare inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
  }

  /**
   * The unlocked check makes later calls cheap; the locked recheck makes creation happen once.
   */
  public final FragmentComponentManager componentManager(){
    if(componentManager==null){
      synchronized (componentManagerLock){
        if(componentManager==null){
          componentManager=createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper wrapper=contextWrapper;
    // An existing wrapper must point to the activity now attaching, otherwise checkState throws.
    Preconditions.checkState(wrapper==null
                              || FragmentComponentManager.findActivity(wrapper)==activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            );
    injectIfNecessary();
    inject();
  }

  /**
   * Both onAttach overloads call this, and the injected flag limits the component injection to the
   * first call.
   */
  protected void inject(){
    if(!injected){
      injected=true;
      ((ScreenComponent)generatedComponent()).inject(UnsafeCasts.<VoiceAssistantOnboardingDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context){
    super.onAttach(context);
    injectIfNecessary();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // The injection library factory wraps the superclass factory, keeping it as delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext(){
    // A null base context with the flag off yields null; in any other case the wrapper is built if
    // needed and returned.
    if (super.getContext()==null && !injectedContextCheck) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }
}
