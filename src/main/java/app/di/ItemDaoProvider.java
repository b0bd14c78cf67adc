package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ItemDaoProvider implements Provider
{
    /**
     * The given database is passed to the module's store DAO method. This class opens no database
     * and holds no reference to one.
     */
    public static app.address4.ItemDao provideItemDao(app.di.DatabaseModule instance, app.storage.AppDatabase database) {
        return StoreFactory.create(instance.provideStoreDao(database));
    }
}
