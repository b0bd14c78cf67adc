package app.di;

import app.api.PushApi;

public final class PushApiProvider implements td.iobyxmoadg_2 {
    /**
     * Built from the same retrofit parameter as the other API providers.
     */
    public static PushApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideShopApiService(retrofit));
    }
}
