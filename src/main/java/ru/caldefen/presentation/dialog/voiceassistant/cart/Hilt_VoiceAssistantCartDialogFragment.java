/*
 * Gives this MVVM bottom-sheet dialog its Hilt component. Both onAttach overloads build a context
 * wrapper and then inject VoiceAssistantCartDialogFragment once, through the object from
 * generatedComponent cast to ComponentBuilder. The FragmentComponentManager behind that object is
 * created lazily and shared. Layout inflation, getContext and the default view-model factory are
 * all routed through this fragment's component.
 */
package ru.caldefen.presentation.dialog.voiceassistant.cart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.presentation.dialog.dialogfragment.BaseMvvmBottomSheetDialogFragment;

import product.editor.ComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_VoiceAssistantCartDialogFragment<VM extends BaseViewModel> extends BaseMvvmBottomSheetDialogFragment<VM> implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so a manager published under componentLock is fully visible to the unlocked read in
    * getComponentManager.
    */
   private volatile FragmentComponentManager componentManager;

   private ContextWrapper componentContext;

   /**
    * Taken from FragmentGetContextFix together with the wrapper. It decides whether getContext may
    * still answer after detach.
    */
   private boolean contextInjected;

   private final Object componentLock = new Object();

   /**
    * Guards injectIfNeeded so members are injected at most once per instance.
    */
   private boolean injected = false;

   private void initializeComponentContext() {
      // The null check makes the wrapper permanent after the first attach. Later calls reuse it
      // rather than rewrapping the current host context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager getComponentManager() {
      // The first check avoids locking after setup. The second check, done under the lock, keeps
      // concurrent first callers from creating two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // The flag flips before inject runs. A second onAttach call, or a retry after inject
         // throws, then skips injection.
         this.injected = true;
         ((ComponentBuilder)generatedComponent()).inject((VoiceAssistantCartDialogFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // Rejects reattaching to a different activity while a wrapper from the old one is still
      // held.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      injectIfNeeded();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host context and contextInjected false this returns null. Otherwise it returns the
      // wrapper, building it first if needed.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }
}
