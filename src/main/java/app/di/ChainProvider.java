package app.di;

import app.address4.OrderRepository;
import app.storage.AppDatabase;

/**
 * Supplies the app.address4 OrderRepository from DatabaseModule.provideProfileDao. The AppDatabase
 * is forwarded to it.
 */
public final class ChainProvider implements td.iobyxmoadg_2 {
    public static OrderRepository provide(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return fd.zoijcleaow_2.wkgbmnqykc(databaseModule.provideProfileDao(appDatabase));
    }
}
