package app.di;

import app.environment.ServerEnvironmentSelector;
import app.storage.api.UserPreferences;

/**
 * Supplies the ServerEnvironmentSelector from NetworkModule.provideApiEndPointsProvider. The
 * UserPreferences are forwarded to it.
 */
public final class NavigatorProvider implements td.iobyxmoadg_2 {
    public static ServerEnvironmentSelector provide(NetworkModule networkModule, UserPreferences userPreferences) {
        return fd.zoijcleaow_2.wkgbmnqykc(networkModule.provideApiEndPointsProvider(userPreferences));
    }
}
