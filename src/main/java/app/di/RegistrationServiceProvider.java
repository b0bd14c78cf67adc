/*
 * Builds a RegistrationService from the password recovery API, registration API and auth mapper,
 * passed in that order to provideRecoverRepository. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class RegistrationServiceProvider implements ProviderFactory
{
    public static app.api2.RegistrationService provideRegistrationService(app.di.RepositoryModule instance, app.api.PasswordRecoveryApi api, app.api.RegistrationApi api2, app.mapper.AuthMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideRecoverRepository(api, api2, mapper));
    }
}
