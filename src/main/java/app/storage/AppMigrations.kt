/*
 * Holds Room schema migrations, each moving the on-device database exactly one version up, from 12
 * to 20, with raw SQL. When all are registered, Room chains them by start and end version, so an
 * upgrade from 12 to 20 runs all eight in order. After migrating, Room checks the resulting tables
 * against its entity definitions and fails to open the database if column names, types,
 * nullability or keys differ. Any new migration must start at 20 and match the entities it targets
 * exactly.
 */
package app.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppMigrations {
    /**
     * The column is nullable with no default, so existing cart rows get NULL. SQLite accepts the
     * single-quoted names here as identifiers.
     */
    val migration12To13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE 'cart'" +
                        " ADD COLUMN 'partner_code' TEXT"
            )
        }
    }
    /**
     * Existing rows get NULL for mark_codes because the column has no default and no NOT NULL
     * constraint.
     */
    val migration13To14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE 'scan_go_product'" +
                        " ADD COLUMN 'mark_codes' TEXT"
            )
        }
    }
    /**
     * SQLite cannot change an existing table's column definitions in place, so the table is
     * rebuilt. The steps are create a copy, copy the rows, drop the old table, then rename the
     * copy. They must run in this order.
     */
    val migration14To15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This definition must match Room's expected schema for editable_orders column for
            // column. Only order_properties_date_left and properties_comments may hold NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `editable_orders_tmp` (`id` INTEGER NOT NULL, `order_status` TEXT NOT NULL, `city_id` TEXT NOT NULL, `shop_id` TEXT NOT NULL, `delivery` TEXT NOT NULL, `address_id` INTEGER NOT NULL, `delivery_area` TEXT NOT NULL, `payment` TEXT NOT NULL, `basket` TEXT NOT NULL, `promocode_name` TEXT NOT NULL, `promocode_discount` REAL NOT NULL, `promocode_status` INTEGER NOT NULL, `order_properties_min_price` REAL NOT NULL, `order_properties_date_left` TEXT, `properties_address` TEXT NOT NULL, `properties_receiver_first_name` TEXT NOT NULL, `properties_receiver_last_name` TEXT NOT NULL, `properties_receiver_phone` TEXT NOT NULL, `properties_receiver_email` TEXT NOT NULL, `properties_date_receipt` TEXT NOT NULL, `properties_internal_delivery` TEXT NOT NULL, `properties_comments` TEXT, `properties_for_stock_packer` TEXT NOT NULL, `properties_additional` TEXT NOT NULL, `references_payment` TEXT NOT NULL, `references_for_stock_packer` TEXT NOT NULL, `references_additional` TEXT NOT NULL, `references_add_params_delivery` TEXT NOT NULL, `sum_basket` REAL NOT NULL, `sum_discount` REAL NOT NULL, `sum_delivery` REAL NOT NULL, `sum_overweight` REAL NOT NULL, `sum_weight` REAL NOT NULL, `sum_total` REAL NOT NULL, `sum_count` INTEGER NOT NULL, `sum_old_total` REAL NOT NULL, `sum_diff_total` REAL NOT NULL, PRIMARY KEY(`id`))"
            )
            // Columns are copied by name, so both lists must stay aligned. If an old row has NULL
            // in a column that is now NOT NULL, the insert aborts with a constraint error and the
            // migration fails.
            database.execSQL(
                "INSERT INTO `editable_orders_tmp` (`id`, `order_status`, `city_id`, `shop_id`, `delivery`, `address_id`, `delivery_area`, `payment`, `basket`, `promocode_name`, `promocode_discount`, `promocode_status`, `order_properties_min_price`, `order_properties_date_left`, `properties_address`, `properties_receiver_first_name`, `properties_receiver_last_name`, `properties_receiver_phone`, `properties_receiver_email`, `properties_date_receipt`, `properties_internal_delivery`, `properties_comments`, `properties_for_stock_packer`, `properties_additional`, `references_payment`, `references_for_stock_packer`, `references_additional`, `references_add_params_delivery`, `sum_basket`, `sum_discount`, `sum_delivery`, `sum_overweight`, `sum_weight`, `sum_total`, `sum_count`, `sum_old_total`, `sum_diff_total`) SELECT `id`, `order_status`, `city_id`, `shop_id`, `delivery`, `address_id`, `delivery_area`, `payment`, `basket`, `promocode_name`, `promocode_discount`, `promocode_status`, `order_properties_min_price`, `order_properties_date_left`, `properties_address`, `properties_receiver_first_name`, `properties_receiver_last_name`, `properties_receiver_phone`, `properties_receiver_email`, `properties_date_receipt`, `properties_internal_delivery`, `properties_comments`, `properties_for_stock_packer`, `properties_additional`, `references_payment`, `references_for_stock_packer`, `references_additional`, `references_add_params_delivery`, `sum_basket`, `sum_discount`, `sum_delivery`, `sum_overweight`, `sum_weight`, `sum_total`, `sum_count`, `sum_old_total`, `sum_diff_total` FROM `editable_orders`"
            )
            // The old table is dropped only after the copy has succeeded. Dropping it first would
            // lose every row.
            database.execSQL("DROP TABLE `editable_orders`")
            // Renaming restores the original table name, which the rest of the schema and its
            // queries use.
            database.execSQL("ALTER TABLE `editable_orders_tmp` RENAME TO `editable_orders`")
        }
    }

    /**
     * SQLite allows adding a NOT NULL column only with a non-null default, so existing rows
     * receive the empty string.
     */
    val migration15To16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE editable_orders" +
                        " ADD COLUMN 'properties_change' TEXT NOT NULL DEFAULT ''"
            )
        }
    }

    /**
     * SQLite's ALTER TABLE adds one column per statement, so each flag needs its own call.
     * Existing catalog rows start with 0 in both columns.
     */
    val migration16To17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE catalogs" +
                        " ADD COLUMN 'show_on_main' INTEGER NOT NULL DEFAULT 0"
            )
            database.execSQL(
                "ALTER TABLE catalogs" +
                        " ADD COLUMN 'sort_main' INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * Existing users get an empty string rather than NULL. The column stays nullable, so later
     * inserts may still store NULL.
     */
    val migration17To18: Migration = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE users" +
                        " ADD COLUMN 'segments' TEXT DEFAULT ''"
            )
        }
    }

    /**
     * Existing user rows get 0 here, which satisfies the NOT NULL constraint.
     */
    val migration18To19: Migration = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE users" +
                        " ADD COLUMN 'discounts_new' INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * The new column is nullable REAL with no default, so existing cart rows hold NULL until they
     * are written.
     */
    val migration19To20: Migration = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE cart" +
                        " ADD COLUMN 'order_properties_basket_sum' REAL"
            )
        }
    }
}
