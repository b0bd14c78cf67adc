package app.di;

import app.api.CartApi;

public final class CartApiProvider implements td.iobyxmoadg_2 {
    /**
     * Built from the shared retrofit instance like the other API providers.
     */
    public static CartApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideEventApiService(retrofit));
    }
}
