package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class DeviceIdProviderProvider implements Provider
{
    /**
     * Module-only input. The device ID provider is whatever the module's default data source
     * returns.
     */
    public static app.api2.DeviceIdProvider provideDeviceIdProvider(app.di.RepositoryModule instance) {
        return StoreFactory.create(instance.provideDefaultDataSource());
    }
}
