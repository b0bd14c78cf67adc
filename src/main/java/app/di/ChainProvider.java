/*
 * Supplies an app.address4 OrderRepository by asking DatabaseModule.provideProfileDao for it from
 * the given AppDatabase; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.OrderRepository;
import app.storage.AppDatabase;

public final class ChainProvider implements ProviderFactory {
    public static OrderRepository provide(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideProfileDao(appDatabase));
    }
}
