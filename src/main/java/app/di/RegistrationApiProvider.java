package app.di;

import app.api.RegistrationApi;

public final class RegistrationApiProvider implements td.iobyxmoadg_2 {
    /**
     * Shares the retrofit instance; UserRepositoryProvider consumes the resulting RegistrationApi.
     */
    public static RegistrationApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideStoreApiService(retrofit));
    }
}
