package app.di;

import app.api.DeleteAccountApiService;

public final class DeleteAccountApiServiceProvider implements td.iobyxmoadg_2 {
    /**
     * Built from the shared retrofit parameter; the result is exposed as DeleteAccountApiService.
     */
    public static DeleteAccountApiService provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideCheckoutApiService(retrofit));
    }
}
