package app.di;

import app.api.PromotionApi;

/**
 * Supplies PromotionApi from NetworkModule.provideMediaApiService, using the given retrofit
 * instance.
 */
public final class FormatterProvider implements td.iobyxmoadg_2 {
    public static PromotionApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideMediaApiService(retrofit));
    }
}
