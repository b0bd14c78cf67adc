package app.di;

import app.api.GeoApi;

/**
 * Supplies GeoApi from NetworkModule.provideVoucherApiService, using the given retrofit instance.
 */
public final class ValidatorProvider implements td.iobyxmoadg_2 {
    public static GeoApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideVoucherApiService(retrofit));
    }
}
