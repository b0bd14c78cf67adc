package app.di;

import app.api.PartnerApiService;

public final class PartnerApiServiceProvider implements td.iobyxmoadg_2 {
    /**
     * Like the other API providers, it depends only on the module and the shared retrofit.
     */
    public static PartnerApiService provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideCartApiService(retrofit));
    }
}
