/*
 * Base for the stories activity that builds its dependency component lazily and injects the
 * activity once a context is available. A listener registered in the constructor calls inject(),
 * which takes the component from generatedComponent() and casts it to
 * SparStoriesActivityComponent. It then passes this object as a SparStoriesActivity, and the
 * component manager is created on that first request under a lock.
 */
package ru.caldefen.presentation.screen.storyview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import stories.BaseStoriesActivity;

public abstract class HiltSparStoriesActivity extends BaseStoriesActivity implements GeneratedComponentManager<Object> {

    // Created lazily on first access.
    private volatile ActivityComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The package-private constructor limits subclasses to this package; it only registers the
     * injection listener.
     */
    HiltSparStoriesActivity() {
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories.getActivityFactory and
        // returns the factory built around it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first, so repeated calls, including a second context callback, skip
            // injection.
            injected = true;
            SparStoriesActivityComponent component = (SparStoriesActivityComponent) generatedComponent();
            SparStoriesActivity activity = UnsafeCasts.unsafeCast(this);
            component.injectSparStoriesActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The lock and the second check keep creation to one manager even when threads race
            // past the first check.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
