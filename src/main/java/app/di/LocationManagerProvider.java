package app.di;

import android.content.Context;
import android.location.LocationManager;

/**
 * Supplies the LocationManager through DependencyModule. The given Context is forwarded to
 * provideLocationManager.
 */
public final class LocationManagerProvider implements td.iobyxmoadg_2 {
    public static LocationManager provide(DependencyModule dependencyModule, Context context) {
        return fd.zoijcleaow_2.wkgbmnqykc(dependencyModule.provideLocationManager(context));
    }
}
