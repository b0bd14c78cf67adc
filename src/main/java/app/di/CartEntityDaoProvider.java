/*
 * Obtains the CartEntityDao from the AppDatabase through DatabaseModule.provideSettingsDao;
 * Dagger's null check turns a null return into a NullPointerException at injection.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.CartEntityDao;
import app.storage.AppDatabase;

public final class CartEntityDaoProvider implements ProviderFactory {
    public static CartEntityDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsDao(database));
    }
}
