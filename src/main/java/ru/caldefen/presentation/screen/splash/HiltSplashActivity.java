/*
 * Base for the splash activity that sets up its dependency component and injects its members
 * exactly once. The constructor registers a listener that calls inject() once a context exists.
 * inject() asks generatedComponent() for the component, which builds an ActivityComponentManager
 * on first use, and hands this object, cast to SplashActivity, to SplashInjector.
 */
package ru.caldefen.presentation.screen.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ru.caldefen.mvi.MviView;

public abstract class HiltSplashActivity<V extends MviView<?, ?>> extends BaseActivity<V> implements GeneratedComponentManager<Object> {

    // Created lazily on first access.
    private volatile ActivityComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Injection is left to the
     * listener because the activity has no context yet during construction.
     */
    HiltSplashActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            // Set before the component call, so any later call, from the listener or a subclass,
            // returns without injecting again.
            injected = true;
            SplashInjector injector = (SplashInjector) generatedComponent();
            injector.injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
