package app.di;

import app.api.ShopsApi;
import app.api2.GeoLocationService;
import app.mapper.ShopMapper;

public final class ShopsRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * The declared return type is GeoLocationService, so the module's result must be assignable to
     * it.
     */
    public static GeoLocationService provide(RepositoryModule module, ShopsApi api, ShopMapper mapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideShopsRepository(api, mapper));
    }
}
