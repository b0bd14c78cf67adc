/*
 * Builds an AuthService by passing the token API and auth mapper to the repository module's
 * provideTokenRepository, and rejects a null result with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class AuthServiceProvider implements ProviderFactory
{
    public static app.api2.AuthService provideAuthService(app.di.RepositoryModule instance, app.api.AuthTokenApi api, app.mapper.AuthMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(api, mapper));
    }
}
