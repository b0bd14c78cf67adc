package app.di;

import app.bridge.WebViewRegistry;

/**
 * Supplies a WebViewRegistry from DependencyModule.provideHttpClient.
 */
public final class LocationModuleProvider implements td.iobyxmoadg_2 {
    public static WebViewRegistry provide(DependencyModule dependencyModule) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideHttpClient());
    }
}
