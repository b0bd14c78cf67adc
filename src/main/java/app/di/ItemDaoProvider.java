/*
 * Obtains an ItemDao from the database module's provideStoreDao using the given AppDatabase,
 * throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ItemDaoProvider implements ProviderFactory
{
    public static app.address4.ItemDao provideItemDao(app.di.DatabaseModule instance, app.storage.AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideStoreDao(database));
    }
}
