package app.di;

import app.api.CertificateApi;

/**
 * Supplies CertificateApi from NetworkModule.providePromoApiService, using the given retrofit
 * instance.
 */
public final class ClientProvider implements td.iobyxmoadg_2 {
    public static CertificateApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.providePromoApiService(retrofit));
    }
}
