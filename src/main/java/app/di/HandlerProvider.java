package app.di;

import app.api.NotificationApi;

/**
 * Supplies NotificationApi from NetworkModule.provideNotificationApiService, using the given
 * retrofit instance.
 */
public final class HandlerProvider implements td.iobyxmoadg_2 {
    public static NotificationApi provide(NetworkModule networkModule, ih.pmvmpeiblj_2 retrofit) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideNotificationApiService(retrofit));
    }
}
