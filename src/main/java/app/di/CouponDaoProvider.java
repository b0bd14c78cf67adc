package app.di;

import app.address4.CouponDao;
import app.storage.AppDatabase;

public final class CouponDaoProvider implements td.iobyxmoadg_2 {
    /**
     * Derives the DAO from the shared database; no new database instance is created.
     */
    public static CouponDao provide(DatabaseModule module, AppDatabase database) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideOrderDao(database));
    }
}
