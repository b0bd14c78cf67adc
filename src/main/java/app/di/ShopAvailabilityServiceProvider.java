package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ShopAvailabilityServiceProvider implements Provider
{
    /**
     * The geo API and intervals mapper are passed to the module's geo location repository method.
     * The order is API first, then mapper.
     */
    public static app.api2.ShopAvailabilityService provideShopAvailabilityService(app.di.RepositoryModule instance, app.api.GeoApi api, app.mapper.IntervalsMapper mapper) {
        return StoreFactory.create(instance.provideGeoLocationRepository(api, mapper));
    }
}
