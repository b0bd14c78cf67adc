/*
 * Adds Hilt injection to this MVVM screen fragment. On attach it wraps the host context, creates
 * one FragmentComponentManager under a lock on first use, and injects AddressFragment once through
 * AddressFragmentComponent. The same component backs the wrapped layout inflater, getContext and
 * the view-model factory. A kept wrapper is tied to its first activity, and attaching elsewhere is
 * rejected.
 */
package ru.caldefen.presentation.screen.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.presentation.screen.base.BaseMvvmFragment;

import addressscreen.AddressFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AddressFragment<VM extends BaseViewModel> extends BaseMvvmFragment<VM> implements GeneratedComponentManager<Object> {
   /**
    * Read from FragmentGetContextFix when the wrapper is made. It controls whether getContext
    * returns null after the fragment detaches.
    */
   private boolean contextInjected;

   /**
    * Volatile so the double-checked read in getComponentManager never sees a partly built manager.
    */
   private volatile FragmentComponentManager componentManager;

   private ContextWrapper componentContext;

   private final Object componentLock;

   private boolean injected;

   Hilt_AddressFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initializeComponentContext() {
      // Builds the wrapper only on the first call. Its activity is what onAttach(Activity) later
      // compares against.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager getComponentManager() {
      // The outer null check avoids the lock after setup. The inner check under the lock stops
      // duplicate creation by threads racing past the first check.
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

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Marked before injecting, so repeated onAttach calls, or a retry after inject throws, do
         // not inject the fields twice.
         this.injected = true;
         ((AddressFragmentComponent)generatedComponent()).inject((AddressFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Rewraps the superclass inflater's context so views inflated for this screen resolve
      // against this fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // Fails when a wrapper from one activity exists and a different activity is attaching.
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
      // Passes the superclass factory to DefaultViewModelFactories as the delegate it wraps.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null while detached if contextInjected is false. Otherwise returns the wrapper, creating
      // it on first use.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }
}
