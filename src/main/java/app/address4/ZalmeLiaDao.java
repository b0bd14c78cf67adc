/*
 * Stores a shopping session in two SQLite tables through Room: one cart in scan_go_cart and its
 * scanned products in scan_go_product. The constructor prepares two insert-or-replace adapters and
 * two whole-table delete statements. The suspending methods run these through
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction and return Room's coroutine result
 * objects. Nested values (product lists, payment references, mark codes) are stored as JSON text
 * through three codec fields shared by the binders and the readers, so writes and reads depend on
 * the same codecs. loadCart and the two Flows read only the first matching row, and the Flows
 * re-query whenever Room reports that their table changed.
 */
package app.address4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.ObjectListJsonCodec;
import app.db.convert.RecordListJsonCodec;
import app.db.convert.StringListJsonCodec;
import app.model4.SydaDorReferencesEntity;
import app.model4.ReferenceEntity;
import app.model4.SydaDorEntity;
import app.model4.ObveDexEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements CartRepository over a single RoomDatabase. Its only state is the database handle, the
 * prepared statements and the codecs, all set at construction and never reassigned.
 */
public final class ZalmeLiaDao implements CartRepository {
  /**
   * Every adapter, statement and query below is bound to this database, and it is also used
   * directly to begin and end each transaction.
   */
  private final RoomDatabase database;

  /**
   * Writes a SydaDorEntity as one scan_go_cart row with INSERT OR REPLACE; deleteCart is the only
   * method here that uses it.
   */
  private final EntityInsertionAdapter<SydaDorEntity> cartInsertAdapter;

  /**
   * Writes ObveDexEntity rows into scan_go_product; saveItems passes a whole list through it.
   */
  private final EntityInsertionAdapter<ObveDexEntity> productInsertAdapter;

  /**
   * Shared compiled DELETE of every scan_go_cart row, used by refreshLocalCart.
   */
  private final SharedSQLiteStatement clearCartStatement;

  /**
   * Shared compiled DELETE of every scan_go_product row, used by clearCart.
   */
  private final SharedSQLiteStatement clearProductsStatement;

  /**
   * Converts the cart's product list to and from the JSON text of the products column.
   */
  private final ObjectListJsonCodec productListConverter = new ObjectListJsonCodec();

  /**
   * Converts the payment reference list to and from the cart_references_payment text.
   */
  private final RecordListJsonCodec paymentConverter = new RecordListJsonCodec();

  /**
   * Converts a product's mark code strings to and from the mark_codes column.
   */
  private final StringListJsonCodec markCodesConverter = new StringListJsonCodec();

  /**
   * Each adapter and statement is tied to __db here; createQuery supplies its SQL when the
   * statement is compiled.
   */
  public ZalmeLiaDao(final RoomDatabase __db) {
    this.database = __db;
    this.cartInsertAdapter = new EntityInsertionAdapter<SydaDorEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SydaDorEntity entity) {
        // Bind positions 1 to 10 follow the column order in createQuery below, so changing one
        // side without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCityId());
        // Android's bindString rejects null, so a missing string is bound as SQL NULL instead.
        if (entity.getSessionExpiresAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSessionExpiresAt());
        }
        statement.bindLong(4, entity.getSecondsToComplete());
        if (entity.getShopId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShopId());
        }
        statement.bindDouble(6, entity.getTotalCost());
        statement.bindLong(7, entity.getNumberOfProducts());
        // The whole product list becomes one JSON string; a null result from the codec is stored
        // as NULL.
        final String _tmp = productListConverter.toJson(entity.getProducts());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // The nullable Boolean keeps three states: null becomes NULL, true becomes 1 and false
        // becomes 0, so a load can tell unknown from false.
        final Integer _tmp_1;
        if (entity.isWalletPayNeedVerify() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isWalletPayNeedVerify() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // Only the payment list of the references object is stored. A null references object and a
        // payment list that encodes to null both leave column 10 NULL, and a load turns NULL back
        // into null references.
        final SydaDorReferencesEntity _tmp_2 = entity.getCartReferences();
        if (_tmp_2 != null) {
          final String _tmp_3 = paymentConverter.toJson(_tmp_2.getPayment());
          if (_tmp_3 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_3);
          }
        } else {
          statement.bindNull(10);
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a row that conflicts on a unique or primary key before writing
        // the new one, so saving a cart with an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `scan_go_cart` (`id`,`city_id`,`session_expires_at`,`seconds_to_complete`,`shop_id`,`total_cost`,`number_of_products`,`products`,`need_verify`,`cart_references_payment`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.productInsertAdapter = new EntityInsertionAdapter<ObveDexEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ObveDexEntity entity) {
        // Positions 1 to 8 match the column list in this adapter's query.
        statement.bindLong(1, entity.getId());
        if (entity.getArticle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArticle());
        }
        if (entity.getMeasure() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMeasure());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPictureUrl());
        }
        // Price and quantity are bound as REAL doubles, so a quantity such as 0.5 is stored
        // unchanged.
        statement.bindDouble(6, entity.getPrice());
        statement.bindDouble(7, entity.getQuantity());
        // Mark codes are encoded as one JSON text value; a null encoding is stored as NULL.
        final String _tmp = markCodesConverter.toJson(entity.getMarkCodes());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `scan_go_product` (`id`,`article`,`measure`,`name`,`picture_url`,`price`,`quantity`,`mark_codes`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // The query has no WHERE clause, so executing it empties scan_go_cart.
    this.clearCartStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_go_cart";
        return _query;
      }
    };
    this.clearProductsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scan_go_product";
        return _query;
      }
    };
  }

  /**
   * Returns the same empty, immutable list on every call.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public Object clearCart(final Continuation<? super Unit> $completion) {
    // Deletes every row of scan_go_product in its own transaction; scan_go_cart is left untouched.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = clearProductsStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without setTransactionSuccessful, endTransaction rolls the delete back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearProductsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object syncCart(final Continuation<? super Unit> $completion) {
    // withTransaction opens a Room transaction around the delegate, so database work the delegate
    // starts runs inside that transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> ZalmeLiaDao.this.resetCartInTransaction(__cont), $completion);
  }

  @Override
  public Object getCurrentCart(final Continuation<? super SydaDorEntity> $completion) {
    // The delegated read runs inside withTransaction, so every query it issues belongs to one
    // transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> ZalmeLiaDao.this.getCartInTransaction(__cont), $completion);
  }

  @Override
  public Object saveItems(final List<ObveDexEntity> items,
      final Continuation<? super Unit> $completion) {
    // All items are inserted in one transaction, so if any insert throws, none are kept. An empty
    // list inserts nothing and commits an empty transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          productInsertAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadCart(final Continuation<? super SydaDorEntity> $completion) {
    // A fresh pooled query is acquired on every call and released in the finally block below, so
    // it is used only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_go_cart", 0);
    // The cancellation signal lets a cancelled calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SydaDorEntity>() {
      @Override
      public SydaDorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name, so their order in SELECT * does not matter; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfSessionExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "session_expires_at");
          final int _cursorIndexOfSecondsToComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds_to_complete");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "total_cost");
          final int _cursorIndexOfNumberOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_products");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsWalletPayNeedVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "need_verify");
          final int _cursorIndexOfCartReferences = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_payment");
          final SydaDorEntity _result;
          // Only the first row is read: extra rows are ignored, and with no rows the result is
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpSessionExpiresAt;
            if (_cursor.isNull(_cursorIndexOfSessionExpiresAt)) {
              _tmpSessionExpiresAt = null;
            } else {
              _tmpSessionExpiresAt = _cursor.getString(_cursorIndexOfSessionExpiresAt);
            }
            final long _tmpSecondsToComplete;
            _tmpSecondsToComplete = _cursor.getLong(_cursorIndexOfSecondsToComplete);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final double _tmpTotalCost;
            _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
            final int _tmpNumberOfProducts;
            _tmpNumberOfProducts = _cursor.getInt(_cursorIndexOfNumberOfProducts);
            final String _tmpProducts;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmpProducts = null;
            } else {
              _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
            }
            // Decoding runs even when the column is NULL, so the codec decides what a null
            // products string becomes.
            final List<ObveDexEntity> _tmpProducts_1 = productListConverter.fromJson(_tmpProducts);
            final Boolean _tmpIsWalletPayNeedVerify;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWalletPayNeedVerify)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWalletPayNeedVerify);
            }
            if (_tmp == null) {
              _tmpIsWalletPayNeedVerify = null;
            } else {
              // Any non-zero integer reads as true: a stored 2 gives true, 0 gives false, and NULL
              // stays null.
              _tmpIsWalletPayNeedVerify = _tmp != 0;
            }
            final SydaDorReferencesEntity _tmpCartReferences;
            // A non-NULL column is wrapped in a new references object that holds only the decoded
            // payment list.
            if (!_cursor.isNull(_cursorIndexOfCartReferences)) {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfCartReferences);
              final List<ReferenceEntity> _tmp_3 = paymentConverter.fromJson(_tmp_2);
              _tmpCartReferences = new SydaDorReferencesEntity(_tmp_3);
            } else {
              _tmpCartReferences = null;
            }
            _result = new SydaDorEntity(_tmpId,_tmpCityId,_tmpSessionExpiresAt,_tmpSecondsToComplete,_tmpShopId,_tmpTotalCost,_tmpNumberOfProducts,_tmpProducts_1,_tmpIsWalletPayNeedVerify,_tmpCartReferences);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every path, including
          // exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveCart(final SydaDorEntity cart, final Continuation<? super Unit> $completion) {
    // Routes through insertCartInTransaction, so CartRepository.DefaultImpls.saveCart runs inside
    // the transaction that withTransaction opens.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> ZalmeLiaDao.this.insertCartInTransaction(cart, __cont), $completion);
  }

  @Override
  public Object deleteCart(final SydaDorEntity cart, final Continuation<? super Unit> $completion) {
    // Writes the given cart through cartInsertAdapter with INSERT OR REPLACE in one transaction;
    // no DELETE statement runs here.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          cartInsertAdapter.insert(cart);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<ObveDexEntity> observeItem(final int id) {
    // The query is acquired and bound once when the Flow is built, and every emission reuses it,
    // which is why it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_go_product WHERE id =?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room calls call again each time scan_go_product is invalidated, emitting the product with
    // the given id, or null when no row matches.
    return CoroutinesRoom.createFlow(database, false, new String[] {"scan_go_product"}, new Callable<ObveDexEntity>() {
      @Override
      public ObveDexEntity call() throws Exception {
        // No cancellation signal is passed, so a query that has started runs to completion.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
          final int _cursorIndexOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "measure");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfMarkCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_codes");
          final ObveDexEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArticle;
            if (_cursor.isNull(_cursorIndexOfArticle)) {
              _tmpArticle = null;
            } else {
              _tmpArticle = _cursor.getString(_cursorIndexOfArticle);
            }
            final String _tmpMeasure;
            if (_cursor.isNull(_cursorIndexOfMeasure)) {
              _tmpMeasure = null;
            } else {
              _tmpMeasure = _cursor.getString(_cursorIndexOfMeasure);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final String _tmpMarkCodes;
            // This is the same null check as for the other columns with the branches swapped: a
            // NULL column gives null before decoding.
            if (!_cursor.isNull(_cursorIndexOfMarkCodes)) {
              _tmpMarkCodes = _cursor.getString(_cursorIndexOfMarkCodes);
            } else {
              _tmpMarkCodes = null;
            }
            // The codec is called even for a null string, so it decides what a missing mark_codes
            // value becomes.
            final List<String> _tmpMarkCodes_1 = markCodesConverter.fromJson(_tmpMarkCodes);
            _result = new ObveDexEntity(_tmpId,_tmpArticle,_tmpMeasure,_tmpName,_tmpPictureUrl,_tmpPrice,_tmpQuantity,_tmpMarkCodes_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query cannot be released inside call because later emissions reuse it, so it goes back
      // to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SydaDorEntity> observeCarts() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_go_cart", 0);
    // Emits the first scan_go_cart row, or null, each time scan_go_cart changes; the row mapping
    // is the same as in loadCart.
    return CoroutinesRoom.createFlow(database, false, new String[] {"scan_go_cart"}, new Callable<SydaDorEntity>() {
      @Override
      public SydaDorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfSessionExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "session_expires_at");
          final int _cursorIndexOfSecondsToComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds_to_complete");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "total_cost");
          final int _cursorIndexOfNumberOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_products");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsWalletPayNeedVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "need_verify");
          final int _cursorIndexOfCartReferences = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_payment");
          final SydaDorEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpSessionExpiresAt;
            if (_cursor.isNull(_cursorIndexOfSessionExpiresAt)) {
              _tmpSessionExpiresAt = null;
            } else {
              _tmpSessionExpiresAt = _cursor.getString(_cursorIndexOfSessionExpiresAt);
            }
            final long _tmpSecondsToComplete;
            _tmpSecondsToComplete = _cursor.getLong(_cursorIndexOfSecondsToComplete);
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final double _tmpTotalCost;
            _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
            final int _tmpNumberOfProducts;
            _tmpNumberOfProducts = _cursor.getInt(_cursorIndexOfNumberOfProducts);
            final String _tmpProducts;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmpProducts = null;
            } else {
              _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
            }
            final List<ObveDexEntity> _tmpProducts_1 = productListConverter.fromJson(_tmpProducts);
            final Boolean _tmpIsWalletPayNeedVerify;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsWalletPayNeedVerify)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsWalletPayNeedVerify);
            }
            if (_tmp == null) {
              _tmpIsWalletPayNeedVerify = null;
            } else {
              _tmpIsWalletPayNeedVerify = _tmp != 0;
            }
            final SydaDorReferencesEntity _tmpCartReferences;
            if (!_cursor.isNull(_cursorIndexOfCartReferences)) {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfCartReferences);
              final List<ReferenceEntity> _tmp_3 = paymentConverter.fromJson(_tmp_2);
              _tmpCartReferences = new SydaDorReferencesEntity(_tmp_3);
            } else {
              _tmpCartReferences = null;
            }
            _result = new SydaDorEntity(_tmpId,_tmpCityId,_tmpSessionExpiresAt,_tmpSecondsToComplete,_tmpShopId,_tmpTotalCost,_tmpNumberOfProducts,_tmpProducts_1,_tmpIsWalletPayNeedVerify,_tmpCartReferences);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object refreshLocalCart(final Continuation<? super Unit> $completion) {
    // Deletes every row of scan_go_cart in its own transaction; scan_go_product is left as it is.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // As in clearCart, the shared statement is released in finally after endTransaction, so it
        // is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = clearCartStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearCartStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Lambda target for saveCart: it passes this DAO and the cart to
   * CartRepository.DefaultImpls.saveCart while the transaction is open.
   */
  private Object insertCartInTransaction(final SydaDorEntity cart,
      final Continuation<? super Unit> $completion) {
    return CartRepository.DefaultImpls.saveCart(this, cart, $completion);
  }

  /**
   * Lambda target for syncCart: it passes this DAO to CartRepository.DefaultImpls.syncCart within
   * the open transaction.
   */
  private Object resetCartInTransaction(final Continuation<? super Unit> $completion) {
    return CartRepository.DefaultImpls.syncCart(this, $completion);
  }

  /**
   * Lambda target for getCurrentCart: it passes this DAO to CheckoutKt.loadCart within the open
   * transaction.
   */
  private Object getCartInTransaction(final Continuation<? super SydaDorEntity> $completion) {
    return CheckoutKt.loadCart(this, $completion);
  }

  /**
   * Returns an empty list on every call, the same as emptyClassList.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
