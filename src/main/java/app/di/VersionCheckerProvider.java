package app.di;

import app.api2.ApiService;
import app.sync.AuthCallback;
import app.update.UpdateMessageLoader;
import app.update.UpdateVersion;

public final class VersionCheckerProvider implements td.iobyxmoadg_2 {
    /**
     * Consumes the builder produced by UpdateVersionBuilderProvider, along with the shared
     * AuthCallback.
     */
    public static UpdateMessageLoader provide(RemoteConfigModule module, ApiService apiService, AuthCallback authCallback, UpdateVersion.UpdateVersionBuilder builder) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideVersionChecker(apiService, authCallback, builder));
    }
}
