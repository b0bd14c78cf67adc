package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class AuthServiceProvider implements Provider
{
    /**
     * The token API and auth mapper go to the module's token repository method in that order. Keep
     * this order if the module signature changes.
     */
    public static app.api2.AuthService provideAuthService(app.di.RepositoryModule instance, app.api.AuthTokenApi api, app.mapper.AuthMapper mapper) {
        return StoreFactory.create(instance.provideTokenRepository(api, mapper));
    }
}
