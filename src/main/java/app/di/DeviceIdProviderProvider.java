/*
 * Returns the DeviceIdProvider that the repository module's provideDefaultDataSource yields, with
 * no other input. A null value throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class DeviceIdProviderProvider implements ProviderFactory
{
    public static app.api2.DeviceIdProvider provideDeviceIdProvider(app.di.RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultDataSource());
    }
}
