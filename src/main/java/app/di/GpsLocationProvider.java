/*
 * Supplies a PlatformLocationProvider from DependencyModule.provideLocationSource, built around
 * the given Android LocationManager; a null result throws NullPointerException, so callers never
 * see null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.location.LocationManager;
import app.platform.PlatformLocationProvider;

public final class GpsLocationProvider implements ProviderFactory {
    public static PlatformLocationProvider provide(DependencyModule dependencyModule, LocationManager locationManager) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideLocationSource(locationManager));
    }
}
