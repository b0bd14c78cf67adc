package app.di;

import app.api.UserApi;

/**
 * Supplies UserApi from NetworkModule.provideReviewApiService, using the given retrofit instance.
 */
public final class SerializerProvider implements td.iobyxmoadg_2 {
    public static UserApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideReviewApiService(retrofit));
    }
}
