package app.di;

import app.api2.AddressRepository;
import app.address4.AddressDao;
import app.address.mapping.DomainToEntityMapper;
import app.address.mapping.EntityToDomainMapper;

public final class AddressLocalRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * The two mappers are passed in the order entity-to-domain, then domain-to-entity, matching
     * provideAddressLocalRepository's arguments.
     */
    public static AddressRepository provide(RepositoryModule module, AddressDao dao, EntityToDomainMapper mapper, DomainToEntityMapper mapper2) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideAddressLocalRepository(dao, mapper, mapper2));
    }
}
