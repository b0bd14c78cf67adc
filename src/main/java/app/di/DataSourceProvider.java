/*
 * Supplies a GeocoderService from RepositoryModule.provideGeoDecoderRepository, forwarding the
 * GeoDecoderApiService and GeoCoderMapper in that order; checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.GeoDecoderApiService;
import app.api2.GeocoderService;
import app.mapper.GeoCoderMapper;

public final class DataSourceProvider implements ProviderFactory {
    public static GeocoderService provide(RepositoryModule repositoryModule, GeoDecoderApiService geoDecoderApiService, GeoCoderMapper geoCoderMapper) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideGeoDecoderRepository(geoDecoderApiService, geoCoderMapper));
    }
}
