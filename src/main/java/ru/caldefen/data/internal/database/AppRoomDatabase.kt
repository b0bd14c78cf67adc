/*
 * Declares the Room database, with eight entity tables at schema version 20, and registers JSON
 * and date-time converters for column values. The companion builder opens the file and decides how
 * each older on-disk version is upgraded.
 */
package ru.caldefen.data.internal.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.convert.ItemListJsonCodec
import app.db.convert.LocalDateTimeConverter
import app.db.convert.NodeListJsonCodec
import app.db.convert.ObjectListJsonCodec
import app.db.convert.RecordListJsonCodec
import app.db.convert.StringListJsonCodec
import app.model4.AddressEntity
import app.model4.CartEntity
import app.model4.CatalogSectionEntity
import app.model4.ObveDexEntity
import app.model4.OrderEditEntity
import app.model4.OrderPickupStatusEntity
import app.model4.SydaDorEntity
import app.model4.UserEntity
import app.storage.AppDatabase
import app.storage.AppMigrations

@Database(
    entities = [
        AddressEntity::class,
        CatalogSectionEntity::class,
        OrderPickupStatusEntity::class,
        UserEntity::class,
        OrderEditEntity::class,
        SydaDorEntity::class,
        ObveDexEntity::class,
        CartEntity::class,
    ],
    version = 20,
    exportSchema = true
)

@TypeConverters(
    value = [
        ItemListJsonCodec::class, LocalDateTimeConverter::class, NodeListJsonCodec::class,
        ObjectListJsonCodec::class, RecordListJsonCodec::class, StringListJsonCodec::class,
    ]
)
abstract class AppRoomDatabase : RoomDatabase(), AppDatabase {
    companion object {
        fun buildDatabase(context: Context): AppRoomDatabase {
            // Room opens the database by this name, so renaming it would leave existing data
            // behind in the old file.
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
