package app.di;

import app.address4.CartEntityDao;
import app.storage.AppDatabase;

public final class CartEntityDaoProvider implements td.iobyxmoadg_2 {
    /**
     * Obtains the DAO from the same AppDatabase that the other DAO providers receive.
     */
    public static CartEntityDao provide(DatabaseModule module, AppDatabase database) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideSettingsDao(database));
    }
}
