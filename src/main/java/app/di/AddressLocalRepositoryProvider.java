/*
 * Builds the AddressRepository binding by passing the address DAO and the two mappers, in that
 * order, to RepositoryModule.provideAddressLocalRepository.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api2.AddressRepository;
import app.address4.AddressDao;
import app.address.mapping.DomainToEntityMapper;
import app.address.mapping.EntityToDomainMapper;

public final class AddressLocalRepositoryProvider implements ProviderFactory {
    public static AddressRepository provide(RepositoryModule module, AddressDao dao, EntityToDomainMapper mapper, DomainToEntityMapper mapper2) {
        // A null from the module raises NullPointerException here instead of being injected; any
        // other value is returned as is.
        return Preconditions.checkNotNullFromProvides(module.provideAddressLocalRepository(dao, mapper, mapper2));
    }
}
