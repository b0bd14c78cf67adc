package app.di;

import app.api.ZalmeLiaApi;

/**
 * Supplies ZalmeLiaApi from NetworkModule.provideTrackingApiService, using the given retrofit
 * instance.
 */
public final class TransformerProvider implements td.iobyxmoadg_2 {
    public static ZalmeLiaApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideTrackingApiService(retrofit));
    }
}
