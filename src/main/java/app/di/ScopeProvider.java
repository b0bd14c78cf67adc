/*
 * Supplies an IdDao from DatabaseModule.provideCartDao for the given AppDatabase; a null result
 * throws NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.IdDao;
import app.storage.AppDatabase;

public final class ScopeProvider implements ProviderFactory {
    public static IdDao provide(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideCartDao(appDatabase));
    }
}
