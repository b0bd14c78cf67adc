/*
 * Obtains an AddressDao from the database module's provideFavoritesDao using the given
 * AppDatabase, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class AddressDaoProvider implements ProviderFactory
{
    public static app.address4.AddressDao provideAddressDao(app.di.DatabaseModule instance, app.storage.AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideFavoritesDao(database));
    }
}
