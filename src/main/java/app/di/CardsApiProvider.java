package app.di;

import app.api.CardsApi;

public final class CardsApiProvider implements td.iobyxmoadg_2 {
    /**
     * The same retrofit instance is shared by the other API providers in this package.
     */
    public static CardsApi provide(NetworkModule module, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideProfileApiService(retrofit));
    }
}
