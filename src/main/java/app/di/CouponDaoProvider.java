/*
 * Obtains the CouponDao binding from the AppDatabase via DatabaseModule.provideOrderDao; Dagger's
 * check turns a null return into a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.address4.CouponDao;
import app.storage.AppDatabase;

public final class CouponDaoProvider implements ProviderFactory {
    public static CouponDao provide(DatabaseModule module, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderDao(database));
    }
}
