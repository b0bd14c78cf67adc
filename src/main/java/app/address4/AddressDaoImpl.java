/*
 * Stores and reads delivery addresses in the `addresses` table through Room. Every write goes
 * through write(), which runs its body in one transaction on Room's coroutine executor. Insert,
 * update and delete use entity adapters that fill their placeholders through bindAddress, while
 * clearAddresses and deleteAddress reuse shared prepared statements through runStatement. Reads
 * run SELECT * and map rows with readAddresses, either once (getAddresses, cancellable) or as a
 * Flow that queries again when Room reports a change to the table. The delivery parameter list is
 * kept as JSON text through StringListJsonCodec.
 */
package app.address4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.StringListJsonCodec;
import app.model4.AddressEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the `addresses` table; the delivery parameters are one JSON text column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDaoImpl extends AddressDao {
  // Column order here must match the twelve placeholders of the insert and update statements and
  // the indexes 1 to 12 used in bindAddress.
  private static final String COLUMNS = "`id`,`address`,`name`,`is_private_house`,`flat`,`entrance`,`floor`,`intercom_code`,`add_params_delivery`,`is_default`,`lat`,`lng`";

  private final RoomDatabase __db;

  // One codec instance serves both directions: lists become JSON text on write and JSON text
  // becomes lists on read.
  private final StringListJsonCodec converters = new StringListJsonCodec();

  private final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;

  private final EntityDeletionOrUpdateAdapter<AddressEntity> __deletionAdapterOfAddressEntity;

  private final EntityDeletionOrUpdateAdapter<AddressEntity> __updateAdapterOfAddressEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAddresses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

  public AddressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressEntity = new EntityInsertionAdapter<AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose id already exists is replaced, so insert, insertAll
        // and insertAddress all act as upserts.
        return "INSERT OR REPLACE INTO `addresses` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AddressEntity entity) {
        bindAddress(statement, entity);
      }
    };
    this.__deletionAdapterOfAddressEntity = new EntityDeletionOrUpdateAdapter<AddressEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `addresses` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AddressEntity entity) {
        // Deletion matches on id alone; the entity's other fields play no part.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAddressEntity = new EntityDeletionOrUpdateAdapter<AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint failure; the thirteenth placeholder
        // is the WHERE id, bound after the twelve SET values.
        return "UPDATE OR ABORT `addresses` SET `id` = ?,`address` = ?,`name` = ?,`is_private_house` = ?,`flat` = ?,`entrance` = ?,`floor` = ?,`intercom_code` = ?,`add_params_delivery` = ?,`is_default` = ?,`lat` = ?,`lng` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AddressEntity entity) {
        bindAddress(statement, entity);
        // bindAddress already put the same id into SET, so the row's id is rewritten to its own
        // value and only the other columns change.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfClearAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM addresses";
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM addresses WHERE id = ?";
      }
    };
  }

  // Indexes are 1-based and follow COLUMNS. Booleans go in as 1 or 0, so a private house binds 1
  // at index 4. Only the JSON column has a null branch; the string fields go straight to
  // bindString.
  private void bindAddress(final SupportSQLiteStatement statement, final AddressEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getAddress());
    statement.bindString(3, entity.getName());
    statement.bindLong(4, entity.isPrivateHouse() ? 1 : 0);
    statement.bindString(5, entity.getFlat());
    statement.bindString(6, entity.getEntrance());
    statement.bindString(7, entity.getFloor());
    statement.bindString(8, entity.getIntercomCode());
    final String _tmp = converters.toJson(entity.getAddParamsDelivery());
    // A null JSON result is stored as SQL NULL, which readAddresses later reads back as an empty
    // list.
    if (_tmp == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _tmp);
    }
    statement.bindLong(10, entity.isDefault() ? 1 : 0);
    statement.bindDouble(11, entity.getLat());
    statement.bindDouble(12, entity.getLng());
  }

  // Column indexes are looked up by name once, so the mapping holds whatever order SELECT *
  // returns; a missing column throws. Rows are read from the cursor's current position onward and
  // the cursor is left open for the caller to close.
  private List<AddressEntity> readAddresses(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsPrivateHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_house");
    final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
    final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
    final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
    final int _cursorIndexOfIntercomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_code");
    final int _cursorIndexOfAddParamsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "add_params_delivery");
    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
    final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpParams = _cursor.isNull(_cursorIndexOfAddParamsDelivery) ? null : _cursor.getString(_cursorIndexOfAddParamsDelivery);
      List<String> _tmpAddParamsDelivery = converters.fromJson(_tmpParams);
      // Both a NULL column and a text the codec turns into null end up as an empty list, so a
      // mapped entity never holds a null list.
      if (_tmpAddParamsDelivery == null) {
        _tmpAddParamsDelivery = Collections.emptyList();
      }
      // Any nonzero integer in is_private_house or is_default reads as true, not only 1.
      _result.add(new AddressEntity(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfAddress),
          _cursor.getString(_cursorIndexOfName),
          _cursor.getInt(_cursorIndexOfIsPrivateHouse) != 0,
          _cursor.getString(_cursorIndexOfFlat),
          _cursor.getString(_cursorIndexOfEntrance),
          _cursor.getString(_cursorIndexOfFloor),
          _cursor.getString(_cursorIndexOfIntercomCode),
          _tmpAddParamsDelivery,
          _cursor.getInt(_cursorIndexOfIsDefault) != 0,
          _cursor.getDouble(_cursorIndexOfLat),
          _cursor.getDouble(_cursorIndexOfLng)));
    }
    return _result;
  }

  // setTransactionSuccessful is reached only if body returns normally; if body throws,
  // endTransaction rolls the work back and the exception reaches the calling coroutine. The true
  // flag asks Room to run this as a transaction.
  private Object write(final Runnable body, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          body.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A null arg means the statement has no placeholder, as for clearAddresses; otherwise arg fills
  // placeholder 1. Releasing in finally returns the shared statement for reuse even when execution
  // throws.
  private Object runStatement(final SharedSQLiteStatement shared, final Long arg,
      final Continuation<? super Unit> continuation) {
    return write(() -> {
      final SupportSQLiteStatement _stmt = shared.acquire();
      try {
        if (arg != null) {
          _stmt.bindLong(1, arg);
        }
        _stmt.executeUpdateDelete();
      } finally {
        shared.release(_stmt);
      }
    }, continuation);
  }

  @Override
  public Object insert(final AddressEntity entity, final Continuation<? super Unit> continuation) {
    return write(() -> __insertionAdapterOfAddressEntity.insert(entity), continuation);
  }

  @Override
  public Object insertAll(final List<? extends AddressEntity> entities,
      final Continuation<? super Unit> continuation) {
    return write(() -> __insertionAdapterOfAddressEntity.insert(entities), continuation);
  }

  @Override
  public Object update(final AddressEntity entity, final Continuation<? super Unit> continuation) {
    // An entity whose id has no row changes nothing; the row count from handle is not checked
    // here.
    return write(() -> __updateAdapterOfAddressEntity.handle(entity), continuation);
  }

  @Override
  public Object delete(final AddressEntity entity, final Continuation<? super Unit> continuation) {
    return write(() -> __deletionAdapterOfAddressEntity.handle(entity), continuation);
  }

  @Override
  public Object insertAddress(final AddressEntity addressEntity,
      final Continuation<? super Unit> continuation) {
    return write(() -> __insertionAdapterOfAddressEntity.insert(addressEntity), continuation);
  }

  @Override
  public Object clearAddresses(final Continuation<? super Unit> continuation) {
    return runStatement(__preparedStmtOfClearAddresses, null, continuation);
  }

  @Override
  public Object deleteAddress(final int addressId, final Continuation<? super Unit> continuation) {
    // The int id widens to long for binding, so 42 binds as 42L.
    return runStatement(__preparedStmtOfDeleteAddress, (long) addressId, continuation);
  }

  @Override
  public Object getAddresses(final Continuation<? super List<AddressEntity>> continuation) {
    // The 0 is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM addresses", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction wraps the read. The cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          return readAddresses(_cursor);
        } finally {
          // Closing and releasing in finally returns the pooled query even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<AddressEntity>> observeAddresses() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM addresses", 0);
    // The callable runs again each time Room reports a write to the addresses table. It keeps one
    // statement across every run, so the statement is not released after each query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"addresses"}, new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAddresses(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for the callable to be garbage-collected, because the flow may run the
        // query again at any time before that.
        _statement.release();
      }
    });
  }

  // Returns an empty list, as the codec is created directly in this class rather than supplied as
  // a database-level converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
