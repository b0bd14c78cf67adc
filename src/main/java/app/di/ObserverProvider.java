package app.di;

import app.api.GeoDecoderApiService;

/**
 * Supplies GeoDecoderApiService from NetworkModule.provideUserApiService, using the given retrofit
 * instance.
 */
public final class ObserverProvider implements td.iobyxmoadg_2 {
    public static GeoDecoderApiService provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideUserApiService(retrofit));
    }
}
