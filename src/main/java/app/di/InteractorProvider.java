package app.di;

import app.api.OtherApiService;

/**
 * Supplies OtherApiService from NetworkModule.provideSearchApiService, using the given retrofit
 * instance.
 */
public final class InteractorProvider implements td.iobyxmoadg_2 {
    public static OtherApiService provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideSearchApiService(retrofit));
    }
}
