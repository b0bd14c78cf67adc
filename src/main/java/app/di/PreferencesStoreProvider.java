/*
 * Produces a TokenProvider from UserPreferences through the dependency module's
 * providePreferencesStore. The module's return value must be non-null, or NullPointerException is
 * thrown.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class PreferencesStoreProvider implements ProviderFactory
{
    public static app.sync.TokenProvider providePreferencesStore(app.di.DependencyModule instance, app.storage.api.UserPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore(preferences));
    }
}
