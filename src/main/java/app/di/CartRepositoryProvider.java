package app.di;

import app.address4.CartRepository;
import app.storage.AppDatabase;

public final class CartRepositoryProvider implements td.iobyxmoadg_2 {
    /**
     * The database is passed straight through; this class neither opens nor closes it.
     */
    public static CartRepository provide(DatabaseModule module, AppDatabase database) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideCatalogDao(database));
    }
}
