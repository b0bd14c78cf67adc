/*
 * Base class for a dialog fragment that attaches a Hilt component to it. On the first onAttach it
 * wraps the host context with this fragment, then inject() takes the component from a lazily built
 * FragmentComponentManager, casts it to DrataZaComponent and passes this fragment, cast to
 * DrataZaDialogFragment, to injectDrataZa. getContext and onGetLayoutInflater hand out contexts
 * wrapped with this fragment. The cached wrapper and the injected flag are per-instance state
 * shared by both onAttach overloads. The component manager is built once under componentLock and
 * read through a volatile field.
 */
package ru.caldefen.presentation.dialog.drataza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.caldefen.mvi.MviView;
import ru.caldefen.presentation.dialog.dialogfragment.BaseMviDialogFragment;

import scanexcisestickerinjection.DrataZaComponent;

public abstract class Hilt_DrataZaDialogFragment<V extends MviView<?, ?>>
    extends BaseMviDialogFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * The host context wrapped with this fragment; initContext builds it once and getContext returns
   * it from then on.
   */
  private ContextWrapper injectedContext;

  /**
   * Set from the library flag when the wrapper is first built; when true, getContext keeps
   * returning the cached wrapper even after the base context becomes null.
   */
  private boolean parentContextValid;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_DrataZaDialogFragment(int mContentLayoutId) {
    super(mContentLayoutId);
  }

  @Override
  public Context getContext() {
    // Before the first attach the base context is null and the flag is still false, so callers get
    // null rather than a wrapper around a null context.
    if (super.getContext() == null && !parentContextValid) {
      return null;
    }
    initContext();
    return injectedContext;
  }

  private void initContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only while the base context is known to be non-null, so the flag is looked up on a
      // real context.
      parentContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Returns the ComponentManager for this class, creating it once under a lock.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two managers; volatile makes the finished manager visible to later unlocked reads.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager for this class.
   *
   * <p>This can be overridden to create custom ComponentManagers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's dependencies once.
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so when both onAttach overloads run during one attach,
      // the second call skips injection.
      injected = true;
      ((DrataZaComponent) generatedComponent()).injectDrataZa((DrataZaDialogFragment) UnsafeCasts.<DrataZaDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = injectedContext;
    // On a repeat attach the cached wrapper must belong to the same activity. Otherwise the
    // fragment would keep a wrapper and injected members tied to the old activity, so the check
    // fails instead.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
        activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the inherited factory, which stays available as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
