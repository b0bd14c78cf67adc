/*
 * Produces a ShopAvailabilityService by handing the GeoApi and IntervalsMapper to the repository
 * module's provideGeoLocationRepository. A null return throws NullPointerException instead of
 * being injected.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ShopAvailabilityServiceProvider implements ProviderFactory
{
    public static app.api2.ShopAvailabilityService provideShopAvailabilityService(app.di.RepositoryModule instance, app.api.GeoApi api, app.mapper.IntervalsMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideGeoLocationRepository(api, mapper));
    }
}
