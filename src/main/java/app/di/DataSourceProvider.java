package app.di;

import app.api.GeoDecoderApiService;
import app.api2.GeocoderService;
import app.mapper.GeoCoderMapper;

/**
 * Builds the GeocoderService via RepositoryModule.provideGeoDecoderRepository. The geodecoder API
 * service and its mapper are the only inputs.
 */
public final class DataSourceProvider implements td.iobyxmoadg_2 {
    public static GeocoderService provide(RepositoryModule repositoryModule, GeoDecoderApiService geoDecoderApiService, GeoCoderMapper geoCoderMapper) {
        return fd.zoijcleaow_2.wkgbmnqykc(repositoryModule.provideGeoDecoderRepository(geoDecoderApiService, geoCoderMapper));
    }
}
