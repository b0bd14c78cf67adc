package app.di;

import app.api.FutureRetryApi;

public final class FutureRetryApiProvider implements td.iobyxmoadg_2 {
    /**
     * Built from the shared retrofit instance, like every other API provider here.
     */
    public static FutureRetryApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideInventoryApiService(retrofit));
    }
}
