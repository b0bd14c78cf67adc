package app.di;

import app.api.UserApi;
import app.api2.AddressService;
import app.mapper.AddressMapper;
import app.userdata.UserDataMapper;

public final class UserDataRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * Forwards the API and both mappers in declaration order; the result is exposed as
     * AddressService.
     */
    public static AddressService provide(RepositoryModule module, UserApi api, UserDataMapper mapper, AddressMapper mapper2) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideUserDataRepository(api, mapper, mapper2));
    }
}
