/*
 * Obtains the CartRepository binding from the AppDatabase through
 * DatabaseModule.provideCatalogDao, rejecting a null return with Dagger's provides null check
 * before handing it out.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.CartRepository;
import app.storage.AppDatabase;

public final class CartRepositoryProvider implements ProviderFactory {
    public static CartRepository provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideCatalogDao(database));
    }
}
