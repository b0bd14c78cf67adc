/*
 * Implements the Room DAO for pickup statuses on top of one shared RoomDatabase, with three
 * statement adapters built once in the constructor. Insert, insertAll, update and delete each wrap
 * an adapter call in a Runnable and pass it to write. write runs that Runnable inside an explicit
 * transaction through CoroutinesRoom, so callers suspend rather than block. getById reads one row
 * with a cancellable query.
 */
package app.address4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model4.OrderPickupStatusEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the `order_pickup_statuses` table: one pickup status per order id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObveDexDao_Impl extends IdDao {
  // The single database that every adapter, transaction and query here runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderPickupStatusEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<OrderPickupStatusEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<OrderPickupStatusEntity> __updateAdapter;

  public ObveDexDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting an id that already exists overwrites its row instead of
    // failing.
    this.__insertionAdapter = new EntityInsertionAdapter<OrderPickupStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `order_pickup_statuses` (`id`,`pickup_status`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OrderPickupStatusEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPickupStatus());
      }
    };
    // The delete matches on id alone, so the entity's pickup_status plays no part in which row
    // goes.
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<OrderPickupStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `order_pickup_statuses` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OrderPickupStatusEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // The update binds the entity's id twice, to SET `id` and to WHERE `id`, so a row keeps its
    // id. An entity whose id has no row updates nothing and raises no error.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<OrderPickupStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `order_pickup_statuses` SET `id` = ?,`pickup_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OrderPickupStatusEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPickupStatus());
        statement.bindString(3, entity.getId());
      }
    };
  }

  // setTransactionSuccessful is reached only when body returns normally. If body throws,
  // endTransaction in the finally block rolls the work back and the exception reaches the caller.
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

  @Override
  public Object insert(final OrderPickupStatusEntity entity, final Continuation<? super Unit> continuation) {
    return write(() -> __insertionAdapter.insert(entity), continuation);
  }

  @Override
  public Object insertAll(final List<? extends OrderPickupStatusEntity> entities,
      final Continuation<? super Unit> continuation) {
    // The whole list goes in one transaction, so a failure partway rolls back the rows already
    // written.
    return write(() -> __insertionAdapter.insert(entities), continuation);
  }

  @Override
  public Object update(final OrderPickupStatusEntity entity, final Continuation<? super Unit> continuation) {
    // handle returns the count of affected rows, which is dropped here.
    return write(() -> __updateAdapter.handle(entity), continuation);
  }

  @Override
  public Object delete(final OrderPickupStatusEntity entity, final Continuation<? super Unit> continuation) {
    return write(() -> __deletionAdapter.handle(entity), continuation);
  }

  @Override
  public Object getById(final String id,
      final Continuation<? super OrderPickupStatusEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_pickup_statuses WHERE id = ?", 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is opened. The cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderPickupStatusEntity>() {
      @Override
      public OrderPickupStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // With no row for the id, the result is null rather than an exception.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Columns are found by name, and getColumnIndexOrThrow throws if either is missing from
          // the result.
          return new OrderPickupStatusEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_status")));
        } finally {
          // The cursor is closed and the pooled query released on every path, including a thrown
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The entity has only String columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
