package app.di;

import android.location.LocationManager;
import location.LocationProvider;

/**
 * Supplies the LocationProvider from DependencyModule.provideLocationSource. The LocationManager
 * supplied by LocationManagerProvider is forwarded to it.
 */
public final class GpsLocationProvider implements td.iobyxmoadg_2 {
    public static LocationProvider provide(DependencyModule dependencyModule, LocationManager locationManager) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideLocationSource(locationManager));
    }
}
