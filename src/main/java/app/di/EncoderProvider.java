package app.di;

import app.api.OrderApiService;

/**
 * Supplies OrderApiService from NetworkModule.provideStoreLocatorApiService, using the given
 * retrofit instance.
 */
public final class EncoderProvider implements td.iobyxmoadg_2 {
    public static OrderApiService provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideStoreLocatorApiService(retrofit));
    }
}
