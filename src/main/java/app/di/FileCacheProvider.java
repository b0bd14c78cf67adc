package app.di;

import android.content.Context;

import app.api2.NotificationChannelChecker;

public final class FileCacheProvider implements td.iobyxmoadg_2 {
    /**
     * Only a Context is forwarded; the result is exposed as NotificationChannelChecker.
     */
    public static NotificationChannelChecker provide(DependencyModule module, Context context) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideFileCache(context));
    }
}
