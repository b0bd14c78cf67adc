package app.di;

import app.api.ShopsApi;

/**
 * Supplies ShopsApi from NetworkModule.provideSupportApiService, using the given retrofit
 * instance.
 */
public final class ResponseProvider implements td.iobyxmoadg_2 {
    public static ShopsApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideSupportApiService(retrofit));
    }
}
