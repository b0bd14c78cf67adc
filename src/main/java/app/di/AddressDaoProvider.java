package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class AddressDaoProvider implements Provider
{
    /**
     * The shared database instance goes to the module's favorites DAO method. The item DAO
     * provider uses the same database argument.
     */
    public static app.address4.AddressDao provideAddressDao(app.di.DatabaseModule instance, app.storage.AppDatabase database) {
        return StoreFactory.create(instance.provideFavoritesDao(database));
    }
}
