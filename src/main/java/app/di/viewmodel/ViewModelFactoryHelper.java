/*
 * Builds ViewModel factories for activities and fragments. Each static method gets a Builder
 * through a Dagger entry point on the given host. The Builder wraps a HiltViewModelFactory around
 * the caller's delegate or, when that delegate is null, around a SavedStateViewModelFactory made
 * from the application. Activities pass their intent extras and fragments pass their arguments as
 * the default saved-state arguments.
 */
package app.di.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import builder.LifecycleComponentBuilder;

import dagger.hilt.EntryPoints;

import java.util.Set;

public final class ViewModelFactoryHelper {
    public static ViewModelProvider.Factory createActivityViewModelFactory(
            ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(
                activity, ActivityEntryPoint.class)
                .builder()
                .forActivity(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createFragmentViewModelFactory(
            Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(
                fragment, FragmentEntryPoint.class)
                .builder()
                .forFragment(fragment, delegateFactory);
    }

    /**
     * Holds the application, key set and component builder that every factory it creates shares;
     * its constructor is package-private, so code outside this package gets it through the entry
     * points.
     */
    public static final class Builder {
        private final Set<String> viewModelKeys;

        private final Application application;

        private final LifecycleComponentBuilder factoryEntryPoint;

        Builder(Application application, Set<String> viewModelKeys, LifecycleComponentBuilder factoryEntryPoint) {
            this.application = application;
            this.viewModelKeys = viewModelKeys;
            this.factoryEntryPoint = factoryEntryPoint;
        }

        private ViewModelProvider.Factory createFactory(
                SavedStateRegistryOwner owner,
                Bundle intentExtras,
                ViewModelProvider.Factory delegateFactory) {
            // Without a delegate, view models outside the key set get a saved-state factory
            ViewModelProvider.Factory factory =
                    delegateFactory == null
                            ? new SavedStateViewModelFactory(application, owner, intentExtras) :
                            delegateFactory;
            // Key-set classes bypass whichever fallback factory was chosen above.
            return new HiltViewModelFactory(
                    owner,
                    intentExtras,
                    viewModelKeys,
                    factory,
                    factoryEntryPoint);
        }

        ViewModelProvider.Factory forActivity(
                ComponentActivity activity,
                ViewModelProvider.Factory delegateFactory) {
            // An activity whose getIntent returns null gets null defaults here instead of a
            // NullPointerException from getExtras.
            return createFactory(
                    activity,
                    activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                    delegateFactory);
        }

        ViewModelProvider.Factory forFragment(
                Fragment fragment,
                ViewModelProvider.Factory delegateFactory) {
            return createFactory(fragment, fragment.getArguments(), delegateFactory);
        }
    }

    /**
     * Both entry points expose the same Builder and differ only in the host they are looked up
     * from.
     */
    public interface FragmentEntryPoint {
        Builder builder();
    }

    public interface ActivityEntryPoint {
        Builder builder();
    }
}
