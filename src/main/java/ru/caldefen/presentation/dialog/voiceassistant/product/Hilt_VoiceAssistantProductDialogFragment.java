/*
 * Sets up Hilt injection for this MVI bottom-sheet dialog. When the dialog attaches, it wraps the
 * host context and obtains a lazily created FragmentComponentManager. It then injects
 * VoiceAssistantProductDialogFragment once, through the object from generatedComponent cast to
 * Store. Inflated views, getContext and default view models all use the context or component tied
 * to this fragment.
 */
package ru.caldefen.presentation.dialog.voiceassistant.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviBottomSheetDialogFragment;

import galberen.effect.Store;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_VoiceAssistantProductDialogFragment<V extends MviView<?,?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;

   /**
    * Comes from FragmentGetContextFix on first wrap. When false, getContext reports null after
    * detach instead of returning the stale wrapper.
    */
   private boolean contextInjected;

   /**
    * Volatile so the unlocked read in getComponentManager is safe under double-checked locking. It
    * is assigned only inside componentLock.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentLock;

   private boolean injected;

   Hilt_VoiceAssistantProductDialogFragment(int layoutId) {
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      // Runs its body only once per instance. The first attach fixes which context all later
      // getContext calls return.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Wraps the inflater from the superclass so views inflated through it get a context tied to
      // this fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }

   public final FragmentComponentManager getComponentManager() {
      // Both checks are needed: the outer one keeps later calls lock-free, and the inner one keeps
      // two racing callers from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // If a wrapper already exists, its activity must equal the one now attaching. Otherwise this
      // throws rather than keeping bindings from the old activity.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      injectIfNeeded();
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Set before the call, so injection happens once even if onAttach(Activity) and
         // onAttach(Context) both reach here.
         this.injected = true;
         ((Store)generatedComponent()).inject((VoiceAssistantProductDialogFragment) UnsafeCasts.unsafeCast(this));
      }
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
      // Answers null when detached unless the fix is disabled. Then any cached wrapper comes back
      // unchanged.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }
}
