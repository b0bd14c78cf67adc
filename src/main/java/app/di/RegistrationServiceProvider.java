package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class RegistrationServiceProvider implements Provider
{
    /**
     * The recovery API comes before the registration API, followed by the auth mapper. Keep this
     * order when changing the module method.
     */
    public static app.api2.RegistrationService provideRegistrationService(app.di.RepositoryModule instance, app.api.PasswordRecoveryApi api, app.api.RegistrationApi api2, app.mapper.AuthMapper mapper) {
        return StoreFactory.create(instance.provideRecoverRepository(api, api2, mapper));
    }
}
