/*
 * Supplies a ServerEnvironmentSelector from NetworkModule.provideApiEndPointsProvider, which
 * receives the given UserPreferences; a null result throws NullPointerException instead of being
 * injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.environment.ServerEnvironmentSelector;
import app.storage.api.UserPreferences;

public final class NavigatorProvider implements ProviderFactory {
    public static ServerEnvironmentSelector provide(NetworkModule networkModule, UserPreferences userPreferences) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideApiEndPointsProvider(userPreferences));
    }
}
