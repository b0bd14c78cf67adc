package app.di;

import app.api.EvroTorEventsApiService;

/**
 * Supplies EvroTorEventsApiService from NetworkModule.provideContactsApiService, using the
 * given retrofit instance.
 */
public final class SessionProvider implements td.iobyxmoadg_2 {
    public static EvroTorEventsApiService provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideContactsApiService(retrofit));
    }
}
