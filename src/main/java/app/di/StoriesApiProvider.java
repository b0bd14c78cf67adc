package app.di;

import app.api.StoriesApi;

public final class StoriesApiProvider implements td.iobyxmoadg_2 {
    /**
     * Uses the shared retrofit instance; the result is typed as StoriesApi, which
     * StoriesRepositoryProvider consumes.
     */
    public static StoriesApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.providePaymentApiService(retrofit));
    }
}
