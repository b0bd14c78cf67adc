/*
 * Defines the SQLite schema for eight tables behind the abstract AppRoomDatabase and connects it
 * to Room's open, migrate, validate and invalidation machinery. When the database first opens, the
 * RoomOpenHelper delegate built in createOpenHelper creates the tables and runs the builder's
 * callbacks. After a migration, it compares each table's on-disk shape with the shape expected
 * here and rejects the database at the first mismatch. The same eight table names recur in
 * creation, dropping, validation, the invalidation tracker and clearAllTables, so a schema change
 * must touch all of them and the identity hash together. The DAO getters each build one
 * implementation lazily and cache it in a volatile field under double-checked locking.
 */
package ru.caldefen.data.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.address4.AddressDao;
import app.address4.AddressDaoImpl;
import app.address4.CartDaoImpl;
import app.address4.CartEntityDao;
import app.address4.CartRepository;
import app.address4.CatalogDaoImpl;
import app.address4.CouponDao;
import app.address4.EditableOrderDaoImpl;
import app.address4.IdDao;
import app.address4.ItemDao;
import app.address4.OrderRepository;
import app.address4.ZalmeLiaDao;
import app.address4.ObveDexDao_Impl;
import app.address4.UserDaoImpl;

/**
 * Room's builder locates and instantiates this subclass of AppRoomDatabase, then calls
 * createOpenHelper and createInvalidationTracker while initializing it. The DAO getters are only
 * usable after that initialization.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Holds the AddressDao that getUserDao creates as an AddressDaoImpl, and stays null until the
  // first call. The field is volatile so a thread taking the getter's unlocked fast path sees a
  // fully constructed instance that was published inside the synchronized block.
  private volatile AddressDao _addressDao;

  // Filled by getEditableOrderDao with a CatalogDaoImpl; null until first requested, then the same
  // instance for the life of this database object.
  private volatile ItemDao _itemDao;

  // Filled by getCatalogDao with a UserDaoImpl; null until first requested.
  private volatile CouponDao _couponDao;

  // Filled by getDeliveryDao with an ObveDexDao_Impl; null until first requested.
  private volatile IdDao _idDao;

  // Filled by getOrderDao with an EditableOrderDaoImpl; null until first requested.
  private volatile OrderRepository _orderRepository;

  // Filled by getCartDao with a ZalmeLiaDao; null until first requested.
  private volatile CartRepository _cartRepository;

  // Filled by getZalmeLiaDao with a CartDaoImpl; null until first requested.
  private volatile CartEntityDao _cartEntityDao;

  // Builds the SupportSQLiteOpenHelper that backs every connection of this database. All schema
  // logic lives in the RoomOpenHelper callback, and the concrete SQLite implementation is left to
  // the factory in the builder configuration. Room calls this once while initializing the
  // database, before any DAO can run a query.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(20) declares schema version 20, and an on-disk version that differs sends the open
    // through Room's migration lookup. Of the two strings passed after the delegate, the first is
    // the identity hash, which must stay equal to the value createAllTables writes into
    // room_master_table. The second is the legacy hash that RoomOpenHelper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs against a new, empty database file, and again after dropAllTables during a
      // destructive fallback. Each statement uses IF NOT EXISTS, so a table that is already
      // present is left alone instead of raising an error. Column types and NOT NULL flags here
      // must match the TableInfo entries in onValidateSchema exactly, otherwise validation after a
      // migration reports the difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // addresses is keyed on an INTEGER id, and every column, including the REAL lat and lng
        // pair, is NOT NULL. An insert that leaves any field null is therefore rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `is_private_house` INTEGER NOT NULL, `flat` TEXT NOT NULL, `entrance` TEXT NOT NULL, `floor` TEXT NOT NULL, `intercom_code` TEXT NOT NULL, `add_params_delivery` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))");
        // catalogs uses a TEXT primary key rather than an integer one. parent_id is its only
        // nullable column, which matches the notNull false given to that column during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogs` (`id` TEXT NOT NULL, `parent_id` TEXT, `name` TEXT NOT NULL, `pic` TEXT NOT NULL, `icon` TEXT NOT NULL, `image` TEXT NOT NULL, `icon_png` TEXT NOT NULL, `age_checked_needed` INTEGER NOT NULL, `show_on_main` INTEGER NOT NULL, `sort_main` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // order_pickup_statuses holds just a TEXT key and one TEXT value, both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_pickup_statuses` (`id` TEXT NOT NULL, `pickup_status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // users is keyed by phone as TEXT, so a second row with the same phone conflicts with the
        // first. The seven columns without NOT NULL here are exactly the seven validated with
        // notNull false: xml_id, card_number, bonuses, push_tokens, tester_functions, verify_sum
        // and segments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`phone` TEXT NOT NULL, `xml_id` TEXT, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `card_number` TEXT, `gender` TEXT NOT NULL, `date_birth` TEXT NOT NULL, `bonuses` REAL, `is_email_notification_enabled` INTEGER NOT NULL, `is_sms_notification_enabled` INTEGER NOT NULL, `is_push_notification_enabled` INTEGER NOT NULL, `is_iqos_agreements_applied` INTEGER NOT NULL, `scan_go_access_granted` INTEGER NOT NULL, `push_tokens` TEXT, `is_email_confirmed` INTEGER NOT NULL, `digital_checks` INTEGER NOT NULL, `notifications_new` INTEGER NOT NULL, `discounts_new` INTEGER NOT NULL, `is_tester` INTEGER NOT NULL, `tester_functions` TEXT, `verify_sum` REAL, `segments` TEXT, PRIMARY KEY(`phone`))");
        // editable_orders keeps basket, payment and the property and reference groups as TEXT
        // columns. Every sum_ column is REAL except sum_count, which is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `editable_orders` (`id` INTEGER NOT NULL, `order_status` TEXT NOT NULL, `city_id` TEXT NOT NULL, `shop_id` TEXT NOT NULL, `delivery` TEXT NOT NULL, `address_id` INTEGER NOT NULL, `delivery_area` TEXT NOT NULL, `payment` TEXT NOT NULL, `basket` TEXT NOT NULL, `promocode_name` TEXT NOT NULL, `promocode_discount` REAL NOT NULL, `promocode_status` INTEGER NOT NULL, `order_properties_min_price` REAL NOT NULL, `order_properties_date_left` TEXT, `properties_address` TEXT NOT NULL, `properties_receiver_first_name` TEXT NOT NULL, `properties_receiver_last_name` TEXT NOT NULL, `properties_receiver_phone` TEXT NOT NULL, `properties_receiver_email` TEXT NOT NULL, `properties_date_receipt` TEXT NOT NULL, `properties_internal_delivery` TEXT NOT NULL, `properties_comments` TEXT, `properties_for_stock_packer` TEXT NOT NULL, `properties_additional` TEXT NOT NULL, `properties_change` TEXT NOT NULL, `references_payment` TEXT NOT NULL, `references_for_stock_packer` TEXT NOT NULL, `references_additional` TEXT NOT NULL, `references_add_params_delivery` TEXT NOT NULL, `sum_basket` REAL NOT NULL, `sum_discount` REAL NOT NULL, `sum_delivery` REAL NOT NULL, `sum_overweight` REAL NOT NULL, `sum_weight` REAL NOT NULL, `sum_total` REAL NOT NULL, `sum_count` INTEGER NOT NULL, `sum_old_total` REAL NOT NULL, `sum_diff_total` REAL NOT NULL, PRIMARY KEY(`id`))");
        // In scan_go_cart, city_id is INTEGER, whereas the cart table declares city_id as TEXT.
        // Only need_verify and cart_references_payment may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_cart` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `session_expires_at` TEXT NOT NULL, `seconds_to_complete` INTEGER NOT NULL, `shop_id` TEXT NOT NULL, `total_cost` REAL NOT NULL, `number_of_products` INTEGER NOT NULL, `products` TEXT NOT NULL, `need_verify` INTEGER, `cart_references_payment` TEXT, PRIMARY KEY(`id`))");
        // In scan_go_product, picture_url and mark_codes are the only nullable columns, and price
        // and quantity are both REAL, so fractional quantities fit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_go_product` (`id` INTEGER NOT NULL, `article` TEXT NOT NULL, `measure` TEXT NOT NULL, `name` TEXT NOT NULL, `picture_url` TEXT, `price` REAL NOT NULL, `quantity` REAL NOT NULL, `mark_codes` TEXT, PRIMARY KEY(`id`))");
        // In cart, every column except id lacks NOT NULL, so a row that carries only its id is
        // valid. This mirrors the all-false notNull flags in its validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER NOT NULL, `city_id` TEXT, `shop_id` TEXT, `address_id` INTEGER, `partner_code` TEXT, `zalmelia_end` TEXT, `delivery_area` TEXT, `delivery` TEXT, `basket` TEXT, `payment` TEXT, `order_properties_min_price` REAL, `order_properties_free_delivery_from` REAL, `order_properties_basket_sum` REAL, `sum_basket` REAL, `sum_discount` REAL, `sum_delivery` REAL, `sum_overweight` REAL, `sum_weight` REAL, `sum_total` REAL, `sum_count` INTEGER, `properties_date_receipt` TEXT, `properties_interval_delivery` TEXT, `properties_comments` TEXT, `properties_for_stock_packer` TEXT, `properties_additional` TEXT, `promocode_name` TEXT, `promocode_status` INTEGER, `promocode_discount` REAL, `cart_references_payment` TEXT, `cart_references_for_stock_packer` TEXT, `cart_references_additional` TEXT, `cart_references_add_params_delivery` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table and is not one of the entity tables.
        // It is absent from the drop, clear and invalidation lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single fixed-id row holding the identity hash, so rerunning
        // createAllTables overwrites that row instead of adding another. This literal and the
        // first hash argument to RoomOpenHelper must stay equal, or a freshly created database
        // fails Room's identity check on its next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4423a8602ae06b2721aa77ea548ca3de')");
      }

      // Room calls this when it falls back to a destructive migration. It drops the eight entity
      // tables, leaves room_master_table in place, and then notifies callbacks. createAllTables
      // then rebuilds the tables and rewrites the hash row, so every row stored in them is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogs`");
        _db.execSQL("DROP TABLE IF EXISTS `order_pickup_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `editable_orders`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_go_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_go_product`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        // mCallbacks is the builder's callback list and is null when none were added, hence the
        // guard. The index loop notifies callbacks in their registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Fires after createAllTables on a brand-new database, so a registered callback can insert
      // seed rows into tables that already exist. It runs before onOpen on the same connection.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters here. mDatabase is assigned and the invalidation tracker is initialized
      // on this connection before any user callback's onOpen runs. A callback that queries or
      // writes from onOpen therefore finds the database in place, and its writes are tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection. Without it, later writes through
        // this connection would not be reported to observers of the eight tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, this removes any FTS content-sync triggers Room created, so a
      // migration can alter tables without firing them. None of the tables declared here are FTS
      // tables, so it normally finds nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migrating: the shadow-table and view maps in
      // createInvalidationTracker are empty, so there are no FTS triggers or views to rebuild.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in the same order as createAllTables. For each one it builds the
      // expected TableInfo, reads the live shape with TableInfo.read, and returns at the first
      // mismatch with a message naming the table, its entity class and both shapes. Only when all
      // eight match does it report success. A migration that leaves a column's type, nullability
      // or primary-key position different from these entries makes Room reject the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 12 equals the column count. In each Column, the boolean is notNull and
        // the int is the column's 1-based position in the primary key, where 0 means not part of
        // it. Here id is position 1 and every other column is 0, mirroring PRIMARY KEY(`id`).
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(12);
        _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("is_private_house", new TableInfo.Column("is_private_house", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("flat", new TableInfo.Column("flat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("entrance", new TableInfo.Column("entrance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("floor", new TableInfo.Column("floor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("intercom_code", new TableInfo.Column("intercom_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("add_params_delivery", new TableInfo.Column("add_params_delivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both sets stay empty. An index or foreign
        // key added to the table without being listed here makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        // Reads the table's current columns, foreign keys and indices from the open connection for
        // comparison.
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        // equals compares the table name, columns, foreign keys and indices. The first failing
        // table ends the whole validation, so later tables are not examined until this one
        // matches.
        if (! _infoAddresses.equals(_existingAddresses)) {
          // The message pairs the table name with the entity class it maps to, then prints the
          // Expected and Found shapes, which shows a failing migration which column differs.
          return new RoomOpenHelper.ValidationResult(false, "addresses(ru.caldefen.data.internal.entity.AddressEntity).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        // catalogs is checked with a TEXT id at key position 1. The declared type here must
        // therefore stay TEXT for as long as the CREATE TABLE uses TEXT.
        final HashMap<String, TableInfo.Column> _columnsCatalogs = new HashMap<String, TableInfo.Column>(10);
        _columnsCatalogs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("icon_png", new TableInfo.Column("icon_png", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("age_checked_needed", new TableInfo.Column("age_checked_needed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("show_on_main", new TableInfo.Column("show_on_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogs.put("sort_main", new TableInfo.Column("sort_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogs = new TableInfo("catalogs", _columnsCatalogs, _foreignKeysCatalogs, _indicesCatalogs);
        final TableInfo _existingCatalogs = TableInfo.read(_db, "catalogs");
        if (! _infoCatalogs.equals(_existingCatalogs)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogs(ru.caldefen.data.internal.entity.CatalogSectionEntity).\n"
                  + " Expected:\n" + _infoCatalogs + "\n"
                  + " Found:\n" + _existingCatalogs);
        }
        // Two TEXT NOT NULL columns, with id as the sole key column; the capacity of 2 equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsOrderPickupStatuses = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderPickupStatuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderPickupStatuses.put("pickup_status", new TableInfo.Column("pickup_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderPickupStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderPickupStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderPickupStatuses = new TableInfo("order_pickup_statuses", _columnsOrderPickupStatuses, _foreignKeysOrderPickupStatuses, _indicesOrderPickupStatuses);
        final TableInfo _existingOrderPickupStatuses = TableInfo.read(_db, "order_pickup_statuses");
        if (! _infoOrderPickupStatuses.equals(_existingOrderPickupStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "order_pickup_statuses(ru.caldefen.data.internal.entity.OrderPickupStatusEntity).\n"
                  + " Expected:\n" + _infoOrderPickupStatuses + "\n"
                  + " Found:\n" + _existingOrderPickupStatuses);
        }
        // The capacity of 23 equals the users column count. phone is the only column with key
        // position 1, so the key stays a single TEXT column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(23);
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("xml_id", new TableInfo.Column("xml_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("date_birth", new TableInfo.Column("date_birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bonuses", new TableInfo.Column("bonuses", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_email_notification_enabled", new TableInfo.Column("is_email_notification_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_sms_notification_enabled", new TableInfo.Column("is_sms_notification_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_push_notification_enabled", new TableInfo.Column("is_push_notification_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_iqos_agreements_applied", new TableInfo.Column("is_iqos_agreements_applied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("scan_go_access_granted", new TableInfo.Column("scan_go_access_granted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("push_tokens", new TableInfo.Column("push_tokens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_email_confirmed", new TableInfo.Column("is_email_confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("digital_checks", new TableInfo.Column("digital_checks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("notifications_new", new TableInfo.Column("notifications_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("discounts_new", new TableInfo.Column("discounts_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_tester", new TableInfo.Column("is_tester", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tester_functions", new TableInfo.Column("tester_functions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("verify_sum", new TableInfo.Column("verify_sum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("segments", new TableInfo.Column("segments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(ru.caldefen.data.internal.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // editable_orders has 38 columns. Only order_properties_date_left and properties_comments
        // are checked as nullable, matching the two TEXT columns without NOT NULL in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsEditableOrders = new HashMap<String, TableInfo.Column>(38);
        _columnsEditableOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("order_status", new TableInfo.Column("order_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("shop_id", new TableInfo.Column("shop_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("delivery", new TableInfo.Column("delivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("address_id", new TableInfo.Column("address_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("delivery_area", new TableInfo.Column("delivery_area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("payment", new TableInfo.Column("payment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("basket", new TableInfo.Column("basket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("promocode_name", new TableInfo.Column("promocode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("promocode_discount", new TableInfo.Column("promocode_discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("promocode_status", new TableInfo.Column("promocode_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("order_properties_min_price", new TableInfo.Column("order_properties_min_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("order_properties_date_left", new TableInfo.Column("order_properties_date_left", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_address", new TableInfo.Column("properties_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_receiver_first_name", new TableInfo.Column("properties_receiver_first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_receiver_last_name", new TableInfo.Column("properties_receiver_last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_receiver_phone", new TableInfo.Column("properties_receiver_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_receiver_email", new TableInfo.Column("properties_receiver_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_date_receipt", new TableInfo.Column("properties_date_receipt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_internal_delivery", new TableInfo.Column("properties_internal_delivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_comments", new TableInfo.Column("properties_comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_for_stock_packer", new TableInfo.Column("properties_for_stock_packer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_additional", new TableInfo.Column("properties_additional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("properties_change", new TableInfo.Column("properties_change", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("references_payment", new TableInfo.Column("references_payment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("references_for_stock_packer", new TableInfo.Column("references_for_stock_packer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("references_additional", new TableInfo.Column("references_additional", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("references_add_params_delivery", new TableInfo.Column("references_add_params_delivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_basket", new TableInfo.Column("sum_basket", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_discount", new TableInfo.Column("sum_discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_delivery", new TableInfo.Column("sum_delivery", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_overweight", new TableInfo.Column("sum_overweight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_weight", new TableInfo.Column("sum_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_total", new TableInfo.Column("sum_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_count", new TableInfo.Column("sum_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_old_total", new TableInfo.Column("sum_old_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditableOrders.put("sum_diff_total", new TableInfo.Column("sum_diff_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditableOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditableOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditableOrders = new TableInfo("editable_orders", _columnsEditableOrders, _foreignKeysEditableOrders, _indicesEditableOrders);
        final TableInfo _existingEditableOrders = TableInfo.read(_db, "editable_orders");
        if (! _infoEditableOrders.equals(_existingEditableOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "editable_orders(ru.caldefen.data.internal.entity.OrderEditEntity).\n"
                  + " Expected:\n" + _infoEditableOrders + "\n"
                  + " Found:\n" + _existingEditableOrders);
        }
        // The SydaDor-named locals check scan_go_cart, and a mismatch message names SydaDorEntity
        // as the mapped class. city_id is checked as INTEGER here, and each table is compared only
        // with its own declaration.
        final HashMap<String, TableInfo.Column> _columnsSydaDor = new HashMap<String, TableInfo.Column>(10);
        _columnsSydaDor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("session_expires_at", new TableInfo.Column("session_expires_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("seconds_to_complete", new TableInfo.Column("seconds_to_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("shop_id", new TableInfo.Column("shop_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("total_cost", new TableInfo.Column("total_cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("number_of_products", new TableInfo.Column("number_of_products", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("need_verify", new TableInfo.Column("need_verify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSydaDor.put("cart_references_payment", new TableInfo.Column("cart_references_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSydaDor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSydaDor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSydaDor = new TableInfo("scan_go_cart", _columnsSydaDor, _foreignKeysSydaDor, _indicesSydaDor);
        final TableInfo _existingSydaDor = TableInfo.read(_db, "scan_go_cart");
        if (! _infoSydaDor.equals(_existingSydaDor)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_cart(ru.caldefen.data.internal.entity.SydaDorEntity).\n"
                  + " Expected:\n" + _infoSydaDor + "\n"
                  + " Found:\n" + _existingSydaDor);
        }
        // The ObveDex-named locals check scan_go_product, and a mismatch message names
        // ObveDexEntity. picture_url and mark_codes are the two columns checked as nullable.
        final HashMap<String, TableInfo.Column> _columnsObveDex = new HashMap<String, TableInfo.Column>(8);
        _columnsObveDex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("article", new TableInfo.Column("article", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("measure", new TableInfo.Column("measure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("picture_url", new TableInfo.Column("picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObveDex.put("mark_codes", new TableInfo.Column("mark_codes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObveDex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObveDex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObveDex = new TableInfo("scan_go_product", _columnsObveDex, _foreignKeysObveDex, _indicesObveDex);
        final TableInfo _existingObveDex = TableInfo.read(_db, "scan_go_product");
        if (! _infoObveDex.equals(_existingObveDex)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_go_product(ru.caldefen.data.internal.entity.ObveDexEntity).\n"
                  + " Expected:\n" + _infoObveDex + "\n"
                  + " Found:\n" + _existingObveDex);
        }
        // Every cart column except id is checked with notNull false. A migration that adds NOT
        // NULL to any of them, for example to sum_total, would fail at this table.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(32);
        _columnsCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("address_id", new TableInfo.Column("address_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("partner_code", new TableInfo.Column("partner_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("zalmelia_end", new TableInfo.Column("zalmelia_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("delivery_area", new TableInfo.Column("delivery_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("basket", new TableInfo.Column("basket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("payment", new TableInfo.Column("payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("order_properties_min_price", new TableInfo.Column("order_properties_min_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("order_properties_free_delivery_from", new TableInfo.Column("order_properties_free_delivery_from", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("order_properties_basket_sum", new TableInfo.Column("order_properties_basket_sum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_basket", new TableInfo.Column("sum_basket", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_discount", new TableInfo.Column("sum_discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_delivery", new TableInfo.Column("sum_delivery", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_overweight", new TableInfo.Column("sum_overweight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_weight", new TableInfo.Column("sum_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_total", new TableInfo.Column("sum_total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("sum_count", new TableInfo.Column("sum_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("properties_date_receipt", new TableInfo.Column("properties_date_receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("properties_interval_delivery", new TableInfo.Column("properties_interval_delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("properties_comments", new TableInfo.Column("properties_comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("properties_for_stock_packer", new TableInfo.Column("properties_for_stock_packer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("properties_additional", new TableInfo.Column("properties_additional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("promocode_name", new TableInfo.Column("promocode_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("promocode_status", new TableInfo.Column("promocode_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("promocode_discount", new TableInfo.Column("promocode_discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("cart_references_payment", new TableInfo.Column("cart_references_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("cart_references_for_stock_packer", new TableInfo.Column("cart_references_for_stock_packer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("cart_references_additional", new TableInfo.Column("cart_references_additional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("cart_references_add_params_delivery", new TableInfo.Column("cart_references_add_params_delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        if (! _infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "cart(ru.caldefen.data.internal.entity.CartEntity).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // Reached only when all eight tables matched their expected shapes; the null message is
        // not used for a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4423a8602ae06b2721aa77ea548ca3de", "f966398e001d620efbb81a41bc6f7a57");
    // The database file name comes from the builder, and SupportSQLiteOpenHelper treats a null
    // name as an in-memory database. Attaching the RoomOpenHelper as the callback routes create,
    // upgrade, downgrade and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory is taken from the builder configuration, so this method does not fix
    // which SQLite implementation backs the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the eight tables whose writes the tracker watches, so observers registered on any of
  // them are notified after changes. A table missing from this list would never trigger
  // notifications. The two empty maps declare that no FTS shadow tables or views need mapping to
  // base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "addresses","catalogs","order_pickup_statuses","users","editable_orders","scan_go_cart","scan_go_product","cart");
  }

  // Deletes every row from the eight entity tables in one transaction, then compacts the file. The
  // table definitions and room_master_table stay as they are.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM can take a long time.
    super.assertNotMainThread();
    // Fetching the writable connection before the transaction may itself create or migrate the
    // database on first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than directly on _db, so the
      // invalidation tracker syncs its triggers first and records these deletes.
      super.beginTransaction();
      // None of the tables have foreign keys between them, so the order of the deletes does not
      // matter.
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `catalogs`");
      _db.execSQL("DELETE FROM `order_pickup_statuses`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `editable_orders`");
      _db.execSQL("DELETE FROM `scan_go_cart`");
      _db.execSQL("DELETE FROM `scan_go_product`");
      _db.execSQL("DELETE FROM `cart`");
      // Without this call, endTransaction rolls back every delete. For example, if the delete on
      // users throws, addresses and catalogs keep their rows as well.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction through RoomDatabase also lets the invalidation tracker refresh, so
      // observers of the cleared tables are notified.
      super.endTransaction();
      // This runs even after a failed transaction because it sits in finally. A full WAL
      // checkpoint copies committed pages into the main database file, and the returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // inTransaction is still true after the inner endTransaction, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes that its implementation reports as required.
  // Room checks this map against the converters supplied through the builder and fails if one is
  // missing. The pairs match what the getters below create, for example CouponDao with UserDaoImpl
  // and IdDao with ObveDexDao_Impl.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, AddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, CatalogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IdDao.class, ObveDexDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderRepository.class, EditableOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CartRepository.class, ZalmeLiaDao.getRequiredConverters());
    _typeConvertersMap.put(CartEntityDao.class, CartDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder does not have to supply any auto-migration spec
  // instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations and ignores the spec map. Moving an older database to version
  // 20 therefore depends on migrations added to the builder, or on a destructive fallback through
  // dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the AddressDao, built as an AddressDaoImpl over this database. The unlocked read
  // serves every call after the first. The re-check under synchronized(this) stops two
  // simultaneous first callers from each building an instance, so all callers receive the same
  // object.
  @Override
  public AddressDao getUserDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        // This second null check is required because another thread may have created the instance
        // while this one was waiting for the lock.
        if(_addressDao == null) {
          _addressDao = new AddressDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  // Returns the ItemDao, built as a CatalogDaoImpl, using the same double-checked locking as
  // getUserDao. The lock is this database object, which all the getters share, so first calls to
  // different getters wait briefly for one another.
  @Override
  public ItemDao getEditableOrderDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new CatalogDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }

  // Returns the CouponDao, built as a UserDaoImpl, created once and then reused from _couponDao.
  @Override
  public CouponDao getCatalogDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new UserDaoImpl(this);
        }
        return _couponDao;
      }
    }
  }

  // Returns the IdDao, built as an ObveDexDao_Impl, created once and then reused from _idDao.
  @Override
  public IdDao getDeliveryDao() {
    if (_idDao != null) {
      return _idDao;
    } else {
      synchronized(this) {
        if(_idDao == null) {
          _idDao = new ObveDexDao_Impl(this);
        }
        return _idDao;
      }
    }
  }

  // Returns the OrderRepository, built as an EditableOrderDaoImpl, created once and then reused
  // from _orderRepository.
  @Override
  public OrderRepository getOrderDao() {
    if (_orderRepository != null) {
      return _orderRepository;
    } else {
      synchronized(this) {
        if(_orderRepository == null) {
          _orderRepository = new EditableOrderDaoImpl(this);
        }
        return _orderRepository;
      }
    }
  }

  // Returns the CartRepository, built as a ZalmeLiaDao, created once and then reused from
  // _cartRepository.
  @Override
  public CartRepository getCartDao() {
    if (_cartRepository != null) {
      return _cartRepository;
    } else {
      synchronized(this) {
        if(_cartRepository == null) {
          _cartRepository = new ZalmeLiaDao(this);
        }
        return _cartRepository;
      }
    }
  }

  // Returns the CartEntityDao, built as a CartDaoImpl, created once and then reused from
  // _cartEntityDao.
  @Override
  public CartEntityDao getZalmeLiaDao() {
    if (_cartEntityDao != null) {
      return _cartEntityDao;
    } else {
      synchronized(this) {
        if(_cartEntityDao == null) {
          _cartEntityDao = new CartDaoImpl(this);
        }
        return _cartEntityDao;
      }
    }
  }
}
