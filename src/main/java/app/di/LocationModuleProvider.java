/*
 * Supplies a WebViewRegistry obtained from DependencyModule.provideHttpClient, which takes no
 * further inputs; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.bridge.WebViewRegistry;

public final class LocationModuleProvider implements ProviderFactory {
    public static WebViewRegistry provide(DependencyModule dependencyModule) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideHttpClient());
    }
}
