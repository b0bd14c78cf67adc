/*
 * Stores and loads rows of the `catalogs` table as CatalogSectionEntity objects through a Room
 * database, with every operation taking a Continuation and running through CoroutinesRoom.execute.
 * The constructor builds four statement adapters: an abort-on-conflict insert, a
 * replace-on-conflict insert, a delete by id and a full-row update by id. The insert and update
 * adapters bind the same ten columns in the same order, so each SQL column list, its bind indexes
 * and the entity constructor's argument order must change together. Reads borrow a pooled
 * RoomSQLiteQuery, walk a cancellable cursor and rebuild each entity column by column. Writes run
 * one adapter call inside a transaction, either inline in insertAll or through the shared write
 * helper.
 */
package app.address4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model4.CatalogSectionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogDaoImpl extends ItemDao {
  // Database that every adapter and query runs on; insertAll and write open and close their
  // transactions on it.
  private final RoomDatabase __db;

  // Insert with OR ABORT, used by insert: a constraint conflict makes the statement fail instead
  // of overwriting the stored row.
  private final EntityInsertionAdapter<CatalogSectionEntity> __insertionAdapterOfCatalog;

  // INSERT OR REPLACE variant, used by insertAll
  private final EntityInsertionAdapter<CatalogSectionEntity> __insertionAdapterOfCatalog_1;

  // Binds only the id column, so every other field of the passed entity is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<CatalogSectionEntity> __deletionAdapterOfCatalog;

  // Rewrites all ten columns of the row whose id matches, aborting on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<CatalogSectionEntity> __updateAdapterOfCatalog;

  public CatalogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalog = new EntityInsertionAdapter<CatalogSectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `catalogs` (`id`,`parent_id`,`name`,`pic`,`icon`,`image`,`icon_png`,`age_checked_needed`,`show_on_main`,`sort_main`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CatalogSectionEntity entity) {
        // Parameters 1 to 7 are the nullable text fields, each bound as NULL when its getter
        // returns null; 8 and 9 are flags and 10 is the sort value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPic());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getIconPng() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconPng());
        }
        final int _tmp;
        // Flags are stored as integers, true as 1 and false as 0; the read methods turn any
        // nonzero value back into true.
        _tmp = entity.getAgeCheckedNeeded() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getShowOnMain() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // Bound as a long here but read back with getInt in getAll and searchAll.
        statement.bindLong(10, entity.getSortMain());
      }
    };
    // Binds exactly like the abort adapter; only the conflict clause differs, so a conflicting
    // existing row is removed and the new row is written in its place.
    this.__insertionAdapterOfCatalog_1 = new EntityInsertionAdapter<CatalogSectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `catalogs` (`id`,`parent_id`,`name`,`pic`,`icon`,`image`,`icon_png`,`age_checked_needed`,`show_on_main`,`sort_main`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CatalogSectionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPic());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getIconPng() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconPng());
        }
        final int _tmp;
        _tmp = entity.getAgeCheckedNeeded() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getShowOnMain() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getSortMain());
      }
    };
    // With a null id this binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
    this.__deletionAdapterOfCatalog = new EntityDeletionOrUpdateAdapter<CatalogSectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `catalogs` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CatalogSectionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Parameters 1 to 10 are the new values in insert order and parameter 11 selects the row; both
    // take getId, so the stored id is rewritten with the same value.
    this.__updateAdapterOfCatalog = new EntityDeletionOrUpdateAdapter<CatalogSectionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `catalogs` SET `id` = ?,`parent_id` = ?,`name` = ?,`pic` = ?,`icon` = ?,`image` = ?,`icon_png` = ?,`age_checked_needed` = ?,`show_on_main` = ?,`sort_main` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CatalogSectionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPic());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImage());
        }
        if (entity.getIconPng() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIconPng());
        }
        final int _tmp;
        _tmp = entity.getAgeCheckedNeeded() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getShowOnMain() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getSortMain());
        // The WHERE parameter; a null id matches no row, so the update then changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    };
  }

  /**
   * Returns a list of converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a String, boolean or int without a converter.
    return Collections.emptyList();
  }

  @Override
  public Object getAll(final Continuation<? super List<CatalogSectionEntity>> continuation) {
    // Rows whose parent_id is NULL are left out of the result.
    final String _sql = "SELECT * FROM catalogs WHERE parent_id IS NOT NULL";
    // No bind arguments; the query comes from a shared pool and is handed back by the finally
    // block after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatalogSectionEntity>>() {
      @Override
      public List<CatalogSectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIconPng = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_png");
          final int _cursorIndexOfIsAgeCheckedNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "age_checked_needed");
          final int _cursorIndexOfIsShowOnMain = CursorUtil.getColumnIndexOrThrow(_cursor, "show_on_main");
          final int _cursorIndexOfSortMain = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_main");
          // Sized to the row count; with no matching rows the caller gets an empty list, not null.
          final List<CatalogSectionEntity> _result = new ArrayList<CatalogSectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Each text column is checked with isNull first so a SQL NULL becomes a Java null
            // rather than an empty or default value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfId);
            }
            final String _item_1;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfName);
            }
            final String _item_3;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getString(_cursorIndexOfPic);
            }
            final String _item_4;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item_4 = null;
            } else {
              _item_4 = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _item_5;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _item_5 = null;
            } else {
              _item_5 = _cursor.getString(_cursorIndexOfImage);
            }
            final String _item_6;
            if (_cursor.isNull(_cursorIndexOfIconPng)) {
              _item_6 = null;
            } else {
              _item_6 = _cursor.getString(_cursorIndexOfIconPng);
            }
            final boolean _item_7;
            final int _tmp;
            // Any nonzero stored value counts as true, so both 1 and 2 read as true and only 0
            // reads as false.
            _tmp = _cursor.getInt(_cursorIndexOfIsAgeCheckedNeeded);
            _item_7 = _tmp != 0;
            final boolean _item_8;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowOnMain);
            _item_8 = _tmp_1 != 0;
            final int _item_9;
            _item_9 = _cursor.getInt(_cursorIndexOfSortMain);
            // Argument order matches the bound column order: id, parent_id, name, pic, icon,
            // image, icon_png, the two flags, then sort_main.
            final CatalogSectionEntity _item_10 = new CatalogSectionEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9);
            _result.add(_item_10);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object searchAll(final String name, final Continuation<? super List<CatalogSectionEntity>> continuation) {
    // Compares name by equality and still drops rows with a NULL parent_id, like getAll.
    final String _sql = "SELECT * FROM catalogs WHERE name = (?) AND parent_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and `name = NULL` is never true, so the result is then always an
    // empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Maps rows exactly as getAll does; only the WHERE clause and its single argument differ.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CatalogSectionEntity>>() {
      @Override
      public List<CatalogSectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIconPng = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_png");
          final int _cursorIndexOfIsAgeCheckedNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "age_checked_needed");
          final int _cursorIndexOfIsShowOnMain = CursorUtil.getColumnIndexOrThrow(_cursor, "show_on_main");
          final int _cursorIndexOfSortMain = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_main");
          final List<CatalogSectionEntity> _result = new ArrayList<CatalogSectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item = null;
            } else {
              _item = _cursor.getString(_cursorIndexOfId);
            }
            final String _item_1;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfName);
            }
            final String _item_3;
            if (_cursor.isNull(_cursorIndexOfPic)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getString(_cursorIndexOfPic);
            }
            final String _item_4;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item_4 = null;
            } else {
              _item_4 = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _item_5;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _item_5 = null;
            } else {
              _item_5 = _cursor.getString(_cursorIndexOfImage);
            }
            final String _item_6;
            if (_cursor.isNull(_cursorIndexOfIconPng)) {
              _item_6 = null;
            } else {
              _item_6 = _cursor.getString(_cursorIndexOfIconPng);
            }
            final boolean _item_7;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAgeCheckedNeeded);
            _item_7 = _tmp != 0;
            final boolean _item_8;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShowOnMain);
            _item_8 = _tmp_1 != 0;
            final int _item_9;
            _item_9 = _cursor.getInt(_cursorIndexOfSortMain);
            final CatalogSectionEntity _item_10 = new CatalogSectionEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9);
            _result.add(_item_10);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends CatalogSectionEntity> entities,
      final Continuation<? super Unit> continuation) {
    // The true flag runs this callable as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list, so if any row fails the rows already inserted are
        // rolled back with it.
        __db.beginTransaction();
        try {
          // Uses the replace adapter, so an entity that conflicts with an existing row overwrites
          // it; an empty list inserts nothing and the transaction still commits.
          __insertionAdapterOfCatalog_1.insert(entities);
          // Must run inside the try before endTransaction; without it endTransaction rolls every
          // change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, committing only when setTransactionSuccessful was
          // reached first.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs body in a transaction: if body throws, setTransactionSuccessful is skipped,
  // endTransaction rolls back and the exception reaches the caller through the continuation.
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
  public Object insert(final CatalogSectionEntity entity, final Continuation<? super Unit> continuation) {
    // Uses the abort adapter, so inserting a conflicting row fails with an exception and writes
    // nothing.
    return write(() -> __insertionAdapterOfCatalog.insert(entity), continuation);
  }

  @Override
  public Object update(final CatalogSectionEntity entity, final Continuation<? super Unit> continuation) {
    // An entity whose id matches no stored row updates nothing and raises no error.
    return write(() -> __updateAdapterOfCatalog.handle(entity), continuation);
  }

  @Override
  public Object delete(final CatalogSectionEntity entity, final Continuation<? super Unit> continuation) {
    // Removes the row with the entity's id; if no row has that id, nothing changes and no error is
    // raised.
    return write(() -> __deletionAdapterOfCatalog.handle(entity), continuation);
  }
}
