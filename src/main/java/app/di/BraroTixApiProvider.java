package app.di;

import app.api.BraroTixApi;

public final class BraroTixApiProvider implements td.iobyxmoadg_2 {
    /**
     * Shares the retrofit parameter with the other API providers, so they are all bound to the
     * same base configuration.
     */
    public static BraroTixApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideHelpApiService(retrofit));
    }
}
