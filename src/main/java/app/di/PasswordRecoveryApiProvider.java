package app.di;

import app.api.PasswordRecoveryApi;

public final class PasswordRecoveryApiProvider implements td.iobyxmoadg_2 {
    /**
     * Depends only on the module and the shared retrofit passed in.
     */
    public static PasswordRecoveryApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideSubscriptionApiService(retrofit));
    }
}
