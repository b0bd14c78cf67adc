/*
 * Supplies an Android LocationManager from DependencyModule.provideLocationManager using the given
 * Context; GpsLocationProvider takes this type as input, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import android.content.Context;
import android.location.LocationManager;

public final class LocationManagerProvider implements ProviderFactory {
    public static LocationManager provide(DependencyModule dependencyModule, Context context) {
        return Preconditions.checkNotNullFromProvides(dependencyModule.provideLocationManager(context));
    }
}
