/*
 * Supplies a LocationProvider built by ServiceModule.createLocationTracker from the Context, the
 * Validatable and the platform LocationManager.
 */
package app.scanner;

import android.content.Context;
import android.location.LocationManager;

import app.location.LocationProvider;
import app.validation.Validatable;
import inject.ProviderFactory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link LocationProvider} instances built by {@link ServiceModule}.
 */
public final class LocationServiceProvider implements ProviderFactory {
    public static LocationProvider provide(
            final ServiceModule serviceModule,
            final Context context,
            final Validatable validationRepository,
            final LocationManager locationManager) {
        // The three dependencies are passed in the order createLocationTracker declares them, and
        // a null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(serviceModule.createLocationTracker(context, validationRepository, locationManager));
    }
}
