/*
 * Supplies the AddressService binding via RepositoryModule.provideUserDataRepository from UserApi
 * and two mappers. The first is written as app.dto.AddressMapper because the import already binds
 * the simple name to app.mapper.AddressMapper.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.UserApi;
import app.api2.AddressService;
import app.mapper.AddressMapper;

public final class UserDataRepositoryProvider implements ProviderFactory {
    public static AddressService provide(RepositoryModule module, UserApi api, app.dto.AddressMapper mapper, AddressMapper mapper2) {
        return Preconditions.checkNotNullFromProvides(module.provideUserDataRepository(api, mapper, mapper2));
    }
}
