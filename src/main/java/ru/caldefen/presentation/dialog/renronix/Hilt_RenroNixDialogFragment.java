/*
 * Connects this MVI bottom-sheet dialog to Hilt. On attach it wraps the host context, creates one
 * FragmentComponentManager on first use, and injects the RenroNixDialogFragment subclass once
 * through RenroNixDialogFragmentInjector. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all go through the same component, so inflated views and view
 * models see this fragment's bindings.
 */
package ru.caldefen.presentation.dialog.renronix;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import renronix.RenroNixDialogFragmentInjector;

public abstract class Hilt_RenroNixDialogFragment<V extends MviView<?,?>> extends BaseMviBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;

   /**
    * Copied from FragmentGetContextFix when the wrapper is first built. When false, getContext
    * returns null once the fragment has lost its host context.
    */
   private boolean contextInjected;

   /**
    * Volatile, so the unlocked null check in getComponentManager sees a fully built manager. It is
    * written only while holding componentLock.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentLock;

   private boolean injected;

   Hilt_RenroNixDialogFragment(int layoutId) {
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      // Builds the wrapper once per instance and keeps it for later calls. This is why
      // onAttach(Activity) checks a kept wrapper against the new activity.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the outer check skips the lock once the manager is set. The inner
      // check stops two threads that both saw null from each creating a manager.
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
      // A wrapper kept from an earlier attach must belong to this same activity. Attaching to a
      // different activity fails here instead of reusing stale bindings.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      injectIfNeeded();
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before injecting. If both onAttach overloads run for one attach, or if
         // inject throws, inject is not called a second time.
         this.injected = true;
         ((RenroNixDialogFragmentInjector) generatedComponent()).inject(UnsafeCasts.<RenroNixDialogFragment>unsafeCast(this));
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
      // Returns null while detached unless the context fix is disabled. In that case any wrapper
      // cached from an earlier attach is returned.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }
}
