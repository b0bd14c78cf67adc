package ru.caldefen.data.internal.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.storage.AppDatabase
import app.storage.AppMigrations

/**
 * Adding, removing or changing an entity changes the schema and needs a version bump plus a
 * matching migration.
 */
@Database(
    entities = [
        /* users info */
        AccountLocalDto::class,
        UserInfoLocalDto::class,
        AppConfigLocalDto::class,
        BagShopInfoLocalDto::class,
        BagUserInfoLocalDto::class,
        BagsPaymentMethodLocalDto::class,

        /* nps */
        NpsFormLocalDto::class,
        NpsFormQuestionLocalDto::class,

        /* promo codes */
        PromocodeItemLocalDto::class,
        RegisteredPromocodeItemLocalDto::class,

        /* identity verification */
        IdentityVerificationLocalDto::class,

        /* purchases */
        FullPurchaseLocalDto::class,
        ShortPurchaseLocalDto::class,
        CatalogItemLocalDto::class,
        FullReceiptLocalDto::class,

        /* catalog */
        CatalogCategoryLocalDto::class,
        CatalogBannerLocalDto::class,
        ProductLocalDto::class,
        StructureLocalDto::class,
        StructureLocalDtoUserData::class,

        /* gifts */
        GiftShortLocalDto::class,
        GiftFullLocalDto::class,

        /* activity */
        UserMessageLocalDto::class,
        UserReviewLocalDto::class,

        /* offers */
        OfferItemLocalDto::class,

        /* services */
        ServiceOnlineLocalDto::class,
        ServiceOfflineLocalDto::class,

        /* addresses */
        AddressLocalDto::class,

        /* bonuses */
        BonusHistoryItemLocalDto::class,
        BonusCardLocalDto::class,

        /* referal */
        ShareCodeLocalDto::class,

        /* bag */
        CardLocalDto::class,
        CardPaymentSettingLocalDto::class,
        CardPaymentSettingDataLocalDto::class,
        DeliveryModeLocalDto::class,
        OrderLocalDto::class,
        OrderMessageLocalDto::class,

        CertificateNominalLocalDto::class,
        CertificateLocalDto::class,
        BagDataMald::class,
        BagItemMald::class,
        BagProductMald::class,
        BagBanner::class,
    ],
    version = 20,
    exportSchema = true
)

/**
 * Converters declared here apply to every entity and DAO of this database.
 */
@TypeConverters(value = [AppDatabaseTypeConverter::class])
abstract class AppRoomDatabase : RoomDatabase(), AppDatabase {
    companion object {
        fun buildDatabase(context: Context): AppRoomDatabase {
            // Renaming this file leaves the old database behind, and users start with an empty
            // one.
            val fileName = "database.db"

            return Room
                .databaseBuilder(context, AppRoomDatabase::class.java, fileName)
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
                .addMigrations(
                    AppMigrations.migration12To13,
                    AppMigrations.migration13To14,
                    AppMigrations.migration14To15,
                    AppMigrations.migration15To16,
                    AppMigrations.migration16To17,
                    AppMigrations.migration17To18,
                    AppMigrations.migration18To19,
                    AppMigrations.migration19To20,
                )
                .build()
        }
    }
}
