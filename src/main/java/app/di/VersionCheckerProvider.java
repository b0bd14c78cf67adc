/*
 * Supplies the UpdateMessageLoader binding from RemoteConfigModule.provideVersionChecker, given an
 * ApiService, the AuthCallback and an UpdateVersion.UpdateVersionBuilder of the type
 * UpdateVersionBuilderProvider returns. A null result fails Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api2.ApiService;
import app.sync.AuthCallback;
import app.update.UpdateMessageLoader;
import app.update.UpdateVersion;

public final class VersionCheckerProvider implements ProviderFactory {
    public static UpdateMessageLoader provide(RemoteConfigModule module, ApiService apiService, AuthCallback authCallback, UpdateVersion.UpdateVersionBuilder builder) {
        return Preconditions.checkNotNullFromProvides(module.provideVersionChecker(apiService, authCallback, builder));
    }
}
