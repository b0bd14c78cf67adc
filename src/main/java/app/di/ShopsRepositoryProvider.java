/*
 * Supplies the GeoLocationService binding by giving ShopsApi and ShopMapper to
 * RepositoryModule.provideShopsRepository and passing the result through Dagger's null check.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.api.ShopsApi;
import app.api2.GeoLocationService;
import app.mapper.ShopMapper;

public final class ShopsRepositoryProvider implements ProviderFactory {
    public static GeoLocationService provide(RepositoryModule module, ShopsApi api, ShopMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideShopsRepository(api, mapper));
    }
}
