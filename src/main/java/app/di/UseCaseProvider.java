package app.di;

import app.api.GeoApi;
import app.api2.CityService;
import app.mapper.CityMapper;

/**
 * Builds the CityService via RepositoryModule.provideGeoRepository. The GeoApi and the CityMapper
 * are forwarded in this order.
 */
public final class UseCaseProvider implements td.iobyxmoadg_2 {
    public static CityService provide(RepositoryModule repositoryModule, GeoApi geoApi, CityMapper cityMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideGeoRepository(geoApi, cityMapper));
    }
}
