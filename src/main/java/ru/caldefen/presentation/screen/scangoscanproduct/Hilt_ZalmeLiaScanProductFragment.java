/*
 * Adds dependency injection to ZalmeLiaScanProductFragment, which extends
 * BaseZalmeLiaMvvmFragment. Attaching builds a context wrapper for the host once and then, a
 * single time per instance, hands the fragment to ObveDexComponent for injection. That component
 * is reached through generatedComponent, backed by a FragmentComponentManager created lazily under
 * a lock. Inflation, getContext and default view model creation are routed so they use this
 * fragment's component rather than the plain host context.
 */
package ru.caldefen.presentation.screen.scangoscanproduct;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import productinjection.ObveDexComponent;

import ru.caldefen.presentation.screen.scangobase.BaseZalmeLiaMvvmFragment;

public abstract class Hilt_ZalmeLiaScanProductFragment<VM extends BaseViewModel> extends BaseZalmeLiaMvvmFragment<VM> implements GeneratedComponentManager<Object> {

   /**
    * Captured in ensureContextWrapper from FragmentGetContextFix.isFragmentGetContextFixDisabled;
    * getContext uses it only when there is no host context.
    */
   private boolean contextFixEnabled;

   /**
    * volatile because componentManager reads it without holding the lock.
    */
   private volatile FragmentComponentManager componentManager;

   /**
    * Created on first need and kept afterwards; it is not cleared on detach in this class.
    */
   private ContextWrapper componentContext;

   private final Object lock = new Object();

   private boolean injected = false;

   Hilt_ZalmeLiaScanProductFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Guarded by a null check, so later calls leave both the wrapper and the flag unchanged.
    */
   private void ensureContextWrapper() {
      if (componentContext== null) {
         componentContext= FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFixEnabled= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked creation: only a thread that still sees null while holding the lock builds
      // the manager.
      if (componentManager== null) {
         synchronized(lock) {
            if(componentManager == null) {
               componentManager= createComponentManager();
            }
         }
      }
      return componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // Setting the flag first means injection happens at most once, even if it throws.
      if (!injected) {
         injected= true;
         ((ObveDexComponent) generatedComponent()).injectZalmeLiaScanProductFragment(((ZalmeLiaScanProductFragment) UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get a context wrapped with the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper= componentContext;
      // Rejects a repeat attach to another activity, since the kept wrapper would still point at
      // the first one; the Context overload below makes no such check.
      Preconditions.checkState(contextWrapper== null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, which is passed as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // When the fragment is not attached, the flag chooses between returning null and returning
      // the wrapper kept from an earlier attach.
      if (super.getContext() == null && !contextFixEnabled) {
         return null;
      }
      ensureContextWrapper();
      return componentContext;
   }
}
