package app.di;

import app.address4.IdDao;
import app.storage.AppDatabase;

/**
 * Supplies an IdDao from DatabaseModule.provideCartDao. The AppDatabase is forwarded to it.
 */
public final class ScopeProvider implements td.iobyxmoadg_2 {
    public static IdDao provide(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return fd.zoijcleaow_2.wkgbmnqykc(databaseModule.provideCartDao(appDatabase));
    }
}
