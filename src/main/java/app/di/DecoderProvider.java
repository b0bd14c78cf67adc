package app.di;

import app.api.SbpApi;

/**
 * Supplies SbpApi from NetworkModule.provideBillingApiService, using the given retrofit instance.
 */
public final class DecoderProvider implements td.iobyxmoadg_2 {
    public static SbpApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideBillingApiService(retrofit));
    }
}
