/*
 * Base for the story fragment that wraps its context in a per-fragment component context and
 * injects the fragment once it is attached. Both onAttach overloads create the wrapper from the
 * first host context and then call inject(). inject() fetches the component through
 * generatedComponent() and passes this object, cast to SparStoryFragment, to
 * SparStoryFragmentComponent. getContext() and onGetLayoutInflater() return wrapped contexts, and
 * the component manager is created lazily under a lock.
 */
package ru.caldefen.presentation.screen.storyview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.redmadrobot.stories.stories.StoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SparStoryFragment extends StoryFragment implements GeneratedComponentManager<Object> {
    // Wrapper around the host context, created on first use.
    private ContextWrapper componentContext;

    // Read from the base context when the wrapper is created; when set, getContext() does not return null
    // for a missing base context.
    private boolean injectedFromParent;

    // Created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager.
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    // Returns the wrapped component context instead of the plain host context.
    @Override
    public Context getContext() {
        // Before the first attach there is no host context and the flag is false, so null is
        // returned. Once the flag is true, a detached fragment still returns its earlier wrapper.
        if (super.getContext() == null && !injectedFromParent) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private void initComponentContext() {
        // Runs only once: the wrapper and the flag are fixed from the first host context and
        // reused on later attaches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new inflater over a wrapper of the original one and this fragment, so the views
        // it inflates get the wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // Fails if a wrapper already exists for a different activity. For example, a fragment
        // first attached to activity A and later passed activity B fails here, because its wrapper
        // still points at A.
        Preconditions.checkState(
            currentContext == null
                || FragmentComponentManager.findActivity(currentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) may forward to onAttach(Activity), so wrapping and
        // injection can already be done. The guards in initComponentContext and inject make these
        // repeats no-ops.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // Set before the component call, so only the first attach injects.
            injected = true;
            SparStoryFragmentComponent component = (SparStoryFragmentComponent) generatedComponent();
            SparStoryFragment fragment = UnsafeCasts.unsafeCast(this);
            component.injectSparStoryFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
