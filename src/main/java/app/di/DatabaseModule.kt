/*
 * Builds the AppDatabase through AppRoomDatabase and hands out its DAOs and repositories, each
 * taken from whichever AppDatabase the caller passes in. Each provider just forwards to one
 * getter, and its return type and getter, not its method name, tell which object it yields.
 */
package app.di

import android.content.Context
import app.address4.AddressDao
import app.address4.CartEntityDao
import app.address4.CartRepository
import app.address4.CouponDao
import app.address4.IdDao
import app.address4.ItemDao
import app.address4.OrderRepository
import app.storage.AppDatabase
import ru.caldefen.data.internal.database.AppRoomDatabase

class DatabaseModule {

    fun provideAppDatabase(context: Context): AppDatabase {
        // Whether repeated calls share one database is decided inside
        // AppRoomDatabase.buildDatabase, not here.
        return AppRoomDatabase.buildDatabase(context)
    }

    fun provideProfileDao(appDatabase: AppDatabase): OrderRepository {
        return appDatabase.getOrderDao()
    }

    fun provideCatalogDao(appDatabase: AppDatabase): CartRepository {
        return appDatabase.getCartDao()
    }

    fun provideStoreDao(appDatabase: AppDatabase): ItemDao {
        return appDatabase.getEditableOrderDao()
    }

    fun provideCartDao(appDatabase: AppDatabase): IdDao {
        return appDatabase.getDeliveryDao()
    }

    fun provideFavoritesDao(appDatabase: AppDatabase): AddressDao {
        return appDatabase.getUserDao()
    }

    fun provideOrderDao(appDatabase: AppDatabase): CouponDao {
        return appDatabase.getCatalogDao()
    }

    fun provideSettingsDao(appDatabase: AppDatabase): CartEntityDao {
        return appDatabase.getZalmeLiaDao()
    }
}
