/*
 * Supplies a CityService from RepositoryModule.provideGeoRepository, forwarding the GeoApi and
 * CityMapper in that order; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.GeoApi;
import app.api2.CityService;
import app.mapper.CityMapper;

public final class UseCaseProvider implements ProviderFactory {
    public static CityService provide(RepositoryModule repositoryModule, GeoApi geoApi, CityMapper cityMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideGeoRepository(geoApi, cityMapper));
    }
}
