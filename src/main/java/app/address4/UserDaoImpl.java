/*
 * Persists user records in the SQLite `users` table through Room and reads them back as UserEntity
 * objects. The constructor builds, once, the statement adapters that every write reuses: two
 * insert variants, a delete, an update and a delete-all. Each suspend-style write wraps one
 * adapter call in a database transaction, either inline or through the shared write helper. The
 * two readers map the first row of `SELECT * FROM users` column by column into a UserEntity. The
 * insert, update and read paths all share a single string-list codec for the three list columns,
 * so a value written by any adapter is read back by the same codec.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import app.db.convert.StringListJsonCodec;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model4.UserEntity;

/**
 * Each public operation takes a Kotlin Continuation and returns Object, so Kotlin callers see them
 * as suspend functions. CoroutinesRoom.execute runs the Callable and resumes the caller with its
 * result.
 */
public final class UserDaoImpl extends CouponDao {

  /**
   * Turns the push token, tester function and segment lists into strings for bind slots 15, 21 and
   * 23, and turns the stored strings back into lists on read. A null string from toJson is bound
   * as SQL NULL rather than passed to bindString.
   */
  private final StringListJsonCodec converters = new StringListJsonCodec();

  /**
   * The one database that every adapter, shared statement and query in this class is bound to;
   * transactions begun here cover writes made through any of them.
   */
  private final RoomDatabase database;

  /**
   * Plain insert used by insert(); its OR ABORT clause makes a constraint conflict fail the
   * statement instead of changing existing rows.
   */
  private final EntityInsertionAdapter<UserEntity> insertAdapter;

  /**
   * Insert used by insertAll(); with OR REPLACE, SQLite deletes a conflicting existing row and
   * writes the new one instead of failing.
   */
  private final EntityInsertionAdapter<UserEntity> insertOrReplaceAdapter;

  /**
   * Deletes the row whose phone matches the entity's phone; no other field of the entity is
   * consulted.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<UserEntity> deleteAdapter;

  /**
   * Rewrites every column of the row whose phone matches the entity's phone.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;

  /**
   * One compiled DELETE that clearCoupons() borrows with acquire and returns with release on each
   * call, so the SQL is not prepared again each time.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Each adapter keeps the database reference passed here, so all statements and the queries below
   * run against this one instance.
   */
  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserEntity>(database) {
      @Override
      public String createQuery() {
        // The 23 listed columns fix the meaning of bind slots 1 to 23; adding, removing or
        // reordering a column here means changing bind() to match, and the same in the replace and
        // update adapters.
        return "INSERT OR ABORT INTO `users` (`phone`,`xml_id`,`email`,`first_name`,`last_name`,`card_number`,`gender`,`date_birth`,`bonuses`,`is_email_notification_enabled`,`is_sms_notification_enabled`,`is_push_notification_enabled`,`is_iqos_agreements_applied`,`scan_go_access_granted`,`push_tokens`,`is_email_confirmed`,`digital_checks`,`notifications_new`,`discounts_new`,`is_tester`,`tester_functions`,`verify_sum`,`segments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        // Nullable string fields take an explicit null check so that SQL NULL is bound through
        // bindNull instead of passing null to bindString.
        if (entity.getPhone() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPhone());
        }
        if (entity.getXmlId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getXmlId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCardNumber());
        }
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
        if (entity.getDateBirth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDateBirth());
        }
        // Bonuses is a boxed Double; the null check both stores NULL and keeps bindDouble from
        // unboxing a null value.
        if (entity.getBonuses() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getBonuses());
        }
        // Booleans are stored as INTEGER 1 or 0; the readers turn them back with a non-zero test,
        // so a stored 1 reads as true and 0 as false.
        final int _tmp = entity.isEmailNotificationEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isSmsNotificationEnabled() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isPushNotificationEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isTalriLioApplied() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getZalmeLiaAccessGranted() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        // Push tokens are stored as the codec's string form; if the codec yields null, slot 15
        // gets SQL NULL.
        final String _tmp_5 = converters.toJson(entity.getPushTokens());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final int _tmp_6 = entity.isEmailConfirmed() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7 = entity.getDigitalChecks() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        // The two counters go through bindLong with no null branch, unlike the boxed Double fields
        // at slots 9 and 22.
        statement.bindLong(18, entity.getNotificationsNew());
        statement.bindLong(19, entity.getDiscountsNew());
        final int _tmp_8 = entity.isTester() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        final String _tmp_9 = converters.toJson(entity.getTesterFunctions());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        // Verify sum follows the same rule as bonuses: a null Double binds NULL, any other value
        // binds as a REAL.
        if (entity.getVerifySum() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getVerifySum());
        }
        final String _tmp_10 = converters.toJson(entity.getSegments());
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_10);
        }
      }
    };
    // Binds in exactly the same way as insertAdapter, differing only in the conflict clause, so
    // any change to the column mapping has to be made in both bind() bodies.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<UserEntity>(database) {
      @Override
      public String createQuery() {
        // The conflict clause is the only difference from the plain insert statement.
        return "INSERT OR REPLACE INTO `users` (`phone`,`xml_id`,`email`,`first_name`,`last_name`,`card_number`,`gender`,`date_birth`,`bonuses`,`is_email_notification_enabled`,`is_sms_notification_enabled`,`is_push_notification_enabled`,`is_iqos_agreements_applied`,`scan_go_access_granted`,`push_tokens`,`is_email_confirmed`,`digital_checks`,`notifications_new`,`discounts_new`,`is_tester`,`tester_functions`,`verify_sum`,`segments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        if (entity.getPhone() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPhone());
        }
        if (entity.getXmlId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getXmlId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCardNumber());
        }
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
        if (entity.getDateBirth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDateBirth());
        }
        if (entity.getBonuses() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getBonuses());
        }
        final int _tmp = entity.isEmailNotificationEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isSmsNotificationEnabled() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isPushNotificationEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isTalriLioApplied() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getZalmeLiaAccessGranted() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final String _tmp_5 = converters.toJson(entity.getPushTokens());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final int _tmp_6 = entity.isEmailConfirmed() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7 = entity.getDigitalChecks() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        statement.bindLong(18, entity.getNotificationsNew());
        statement.bindLong(19, entity.getDiscountsNew());
        final int _tmp_8 = entity.isTester() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        final String _tmp_9 = converters.toJson(entity.getTesterFunctions());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        if (entity.getVerifySum() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getVerifySum());
        }
        final String _tmp_10 = converters.toJson(entity.getSegments());
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_10);
        }
      }
    };
    // The WHERE clause uses phone alone, so two entities with the same phone but different other
    // fields delete the same row.
    this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<UserEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `phone` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        // A null phone binds NULL, and in SQL `phone = NULL` is never true, so deleting an entity
        // whose phone is null removes no row.
        if (entity.getPhone() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPhone());
        }
      }
    };
    // The update statement names all 23 columns in its SET clause and then the phone once more in
    // its WHERE clause, 24 placeholders in all.
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<UserEntity>(database) {
      @Override
      public String createQuery() {
        // With OR ABORT, an update that breaks a constraint fails and the surrounding transaction
        // in the write helper is not marked successful.
        return "UPDATE OR ABORT `users` SET `phone` = ?,`xml_id` = ?,`email` = ?,`first_name` = ?,`last_name` = ?,`card_number` = ?,`gender` = ?,`date_birth` = ?,`bonuses` = ?,`is_email_notification_enabled` = ?,`is_sms_notification_enabled` = ?,`is_push_notification_enabled` = ?,`is_iqos_agreements_applied` = ?,`scan_go_access_granted` = ?,`push_tokens` = ?,`is_email_confirmed` = ?,`digital_checks` = ?,`notifications_new` = ?,`discounts_new` = ?,`is_tester` = ?,`tester_functions` = ?,`verify_sum` = ?,`segments` = ? WHERE `phone` = ?";
      }

      // Slots 1 to 23 carry the new values in the same order as the insert adapters; slot 24
      // selects which row to change.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        if (entity.getPhone() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPhone());
        }
        if (entity.getXmlId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getXmlId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCardNumber());
        }
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
        if (entity.getDateBirth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDateBirth());
        }
        if (entity.getBonuses() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getBonuses());
        }
        final int _tmp = entity.isEmailNotificationEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isSmsNotificationEnabled() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isPushNotificationEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isTalriLioApplied() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getZalmeLiaAccessGranted() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final String _tmp_5 = converters.toJson(entity.getPushTokens());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final int _tmp_6 = entity.isEmailConfirmed() ? 1 : 0;
        statement.bindLong(16, _tmp_6);
        final int _tmp_7 = entity.getDigitalChecks() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        statement.bindLong(18, entity.getNotificationsNew());
        statement.bindLong(19, entity.getDiscountsNew());
        final int _tmp_8 = entity.isTester() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        final String _tmp_9 = converters.toJson(entity.getTesterFunctions());
        if (_tmp_9 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_9);
        }
        if (entity.getVerifySum() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getVerifySum());
        }
        final String _tmp_10 = converters.toJson(entity.getSegments());
        if (_tmp_10 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_10);
        }
        // Slot 24 reuses the entity's own phone, the same value bound to slot 1, so an update
        // finds the row by its current phone and cannot move a row to another phone. For example,
        // an entity with phone P overwrites the row whose phone is P; if no row has phone P,
        // nothing changes.
        if (entity.getPhone() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPhone());
        }
      }
    };
    // Shared statement with no bind arguments; each acquire must be paired with a release, which
    // clearCoupons() does in its finally block.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of users is removed, whatever its contents.
        return "DELETE FROM users";
      }
    };
  }

  // Reaches the superclass implementation from inside the transaction lambda.
  private Object transactionBody(Function1 body, Continuation continuation) {
    // Calling super here instead of runInTransaction on this object avoids re-entering the
    // override below, which would wrap the body in a further withTransaction and recurse.
    return super.runInTransaction(body, continuation);
  }

  /**
   * Returns an empty list; the only codec this class uses is the instance it creates itself in the
   * converters field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Returns a Flow that re-runs the query each time Room reports a change to the users table and
   * emits the first row mapped to a UserEntity, or null when the table is empty.
   */
  @Override
  public Flow<UserEntity> observeCoupons() {
    // The query has no LIMIT or ORDER BY; the readers use only the row moveToFirst lands on, so
    // with several rows stored, which one is emitted is not fixed by the SQL.
    final String _sql = "SELECT * FROM users";
    // Zero bind arguments, since the query takes no parameters; the same statement object is
    // reused by every re-run of the flow.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument marks the query as running outside a transaction, and the table array
    // lists users as the only table whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[]{"users"}, new Callable<UserEntity>() {
      // The query is shared by every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public UserEntity call() throws Exception {
        // A missing column throws from getColumnIndexOrThrow rather than yielding -1, so a schema
        // mismatch fails at read time instead of producing a partly filled UserEntity.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        // The cursor is closed in finally after every emission, even when a column lookup or
        // conversion throws; the query statement stays open for the next run.
        try {
          final int __cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int __cursorIndexOfXmlId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_id");
          final int __cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int __cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int __cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int __cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int __cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int __cursorIndexOfDateBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_birth");
          final int __cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
          final int __cursorIndexOfIsEmailNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_notification_enabled");
          final int __cursorIndexOfIsSmsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sms_notification_enabled");
          final int __cursorIndexOfIsPushNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_push_notification_enabled");
          final int __cursorIndexOfIsTalriLioApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_iqos_agreements_applied");
          final int __cursorIndexOfZalmeLiaAccessGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_go_access_granted");
          final int __cursorIndexOfPushTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "push_tokens");
          final int __cursorIndexOfEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
          final int __cursorIndexOfDigitalChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_checks");
          final int __cursorIndexOfNotificationsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications_new");
          final int __cursorIndexOfDiscountsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts_new");
          final int __cursorIndexOfTester = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tester");
          final int __cursorIndexOfTesterFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "tester_functions");
          final int __cursorIndexOfVerifySum = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_sum");
          final int __cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final UserEntity _result;
          // An empty table makes moveToFirst return false, which falls through to a null result
          // instead of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpPhone;
            // Each nullable text column is tested with isNull first, so a stored NULL becomes a
            // Java null rather than whatever getString returns for it.
            if (_cursor.isNull(__cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(__cursorIndexOfPhone);
            }
            final String _tmpXmlId;
            if (_cursor.isNull(__cursorIndexOfXmlId)) {
              _tmpXmlId = null;
            } else {
              _tmpXmlId = _cursor.getString(__cursorIndexOfXmlId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(__cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(__cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(__cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(__cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(__cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(__cursorIndexOfLastName);
            }
            final String _tmpCardNumber;
            if (_cursor.isNull(__cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(__cursorIndexOfCardNumber);
            }
            final String _tmpGender;
            if (_cursor.isNull(__cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(__cursorIndexOfGender);
            }
            final String _tmpDateBirth;
            if (_cursor.isNull(__cursorIndexOfDateBirth)) {
              _tmpDateBirth = null;
            } else {
              _tmpDateBirth = _cursor.getString(__cursorIndexOfDateBirth);
            }
            // Bonuses is read into a boxed Double so that a NULL column can stay null; a primitive
            // getDouble alone could not express that.
            final Double _tmpBonuses;
            if (_cursor.isNull(__cursorIndexOfBonuses)) {
              _tmpBonuses = null;
            } else {
              _tmpBonuses = _cursor.getDouble(__cursorIndexOfBonuses);
            }
            // Boolean columns are read as int and compared with zero, so any non-zero value, such
            // as 1 or 2, reads as true.
            final boolean _tmpIsEmailNotificationEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(__cursorIndexOfIsEmailNotificationEnabled);
            _tmpIsEmailNotificationEnabled = _tmp != 0;
            final boolean _tmpIsSmsNotificationEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(__cursorIndexOfIsSmsNotificationEnabled);
            _tmpIsSmsNotificationEnabled = _tmp_1 != 0;
            final boolean _tmpIsPushNotificationEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(__cursorIndexOfIsPushNotificationEnabled);
            _tmpIsPushNotificationEnabled = _tmp_2 != 0;
            final boolean _tmpIsTalriLioApplied;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(__cursorIndexOfIsTalriLioApplied);
            _tmpIsTalriLioApplied = _tmp_3 != 0;
            final boolean _tmpZalmeLiaAccessGranted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(__cursorIndexOfZalmeLiaAccessGranted);
            _tmpZalmeLiaAccessGranted = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(__cursorIndexOfPushTokens)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(__cursorIndexOfPushTokens);
            }
            // The raw string, possibly null, goes to the codec unchanged; what a null input
            // becomes is decided by the codec, not here.
            final List<String> _tmpPushTokens;
            _tmpPushTokens = converters.fromJson(_tmp_5);
            final boolean _tmpEmailConfirmed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(__cursorIndexOfEmailConfirmed);
            _tmpEmailConfirmed = _tmp_6 != 0;
            final boolean _tmpDigitalChecks;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(__cursorIndexOfDigitalChecks);
            _tmpDigitalChecks = _tmp_7 != 0;
            // The counters are read straight as int, with no isNull check, unlike the boxed Double
            // columns.
            final int _tmpNotificationsNew;
            _tmpNotificationsNew = _cursor.getInt(__cursorIndexOfNotificationsNew);
            final int _tmpDiscountsNew;
            _tmpDiscountsNew = _cursor.getInt(__cursorIndexOfDiscountsNew);
            final boolean _tmpTester;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(__cursorIndexOfTester);
            _tmpTester = _tmp_8 != 0;
            final String _tmp_9;
            if (_cursor.isNull(__cursorIndexOfTesterFunctions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(__cursorIndexOfTesterFunctions);
            }
            final List<String> _tmpTesterFunctions;
            _tmpTesterFunctions = converters.fromJson(_tmp_9);
            // Verify sum uses the same null-preserving pattern as bonuses, keeping SQL NULL
            // distinct from 0.0.
            final Double _tmpVerifySum;
            if (_cursor.isNull(__cursorIndexOfVerifySum)) {
              _tmpVerifySum = null;
            } else {
              _tmpVerifySum = _cursor.getDouble(__cursorIndexOfVerifySum);
            }
            final String _tmp_10;
            if (_cursor.isNull(__cursorIndexOfSegments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(__cursorIndexOfSegments);
            }
            final List<String> _tmpSegments;
            _tmpSegments = converters.fromJson(_tmp_10);
            // Argument order must match the UserEntity constructor's parameter order; it is positional,
            // so swapping two same-typed values compiles silently.
            _result = new UserEntity(_tmpPhone,_tmpXmlId,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpCardNumber,_tmpGender,_tmpDateBirth,_tmpBonuses,_tmpIsEmailNotificationEnabled,_tmpIsSmsNotificationEnabled,_tmpIsPushNotificationEnabled,_tmpIsTalriLioApplied,_tmpZalmeLiaAccessGranted,_tmpPushTokens,_tmpEmailConfirmed,_tmpDigitalChecks,_tmpNotificationsNew,_tmpDiscountsNew,_tmpTester,_tmpTesterFunctions,_tmpVerifySum,_tmpSegments);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs the given suspend block inside a Room transaction; the block is reached through
   * transactionBody, so database work done by the block commits or rolls back together.
   */
  @Override
  public Object runInTransaction(final Function1<? super Continuation<? super Unit>, ?> body,
      Continuation<? super Unit> continuation) {
    final UserDaoImpl dao = this;
    // withTransaction suspends until the block finishes; if the block throws, the transaction is
    // rolled back and the exception reaches the caller through the continuation.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> dao.transactionBody(body, __cont), continuation);
  }

  /**
   * Deletes every user row inside one transaction and resumes the caller with Unit once the delete
   * has committed.
   */
  @Override
  public Object clearCoupons(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in finally
        // after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success only after the delete returns means an exception skips this line, and
          // endTransaction then rolls the delete back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * One-shot counterpart of observeCoupons(): the same query and row mapping, run once, returning
   * the first row as a UserEntity or null when the table is empty.
   */
  @Override
  public Object getCoupon(final Continuation<? super UserEntity> continuation) {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal goes both to execute and to the query, so cancelling the calling
    // coroutine can interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The false argument is the same flag observeCoupons() passes; only the cancellation
        // signal differs between the two query calls.
        final Cursor _cursor = DBUtil.query(database, statement, false, _cancellationSignal);
        try {
          final int __cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int __cursorIndexOfXmlId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_id");
          final int __cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int __cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int __cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int __cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
          final int __cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int __cursorIndexOfDateBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_birth");
          final int __cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
          final int __cursorIndexOfIsEmailNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_notification_enabled");
          final int __cursorIndexOfIsSmsNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sms_notification_enabled");
          final int __cursorIndexOfIsPushNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_push_notification_enabled");
          final int __cursorIndexOfIsTalriLioApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "is_iqos_agreements_applied");
          final int __cursorIndexOfZalmeLiaAccessGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_go_access_granted");
          final int __cursorIndexOfPushTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "push_tokens");
          final int __cursorIndexOfEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
          final int __cursorIndexOfDigitalChecks = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_checks");
          final int __cursorIndexOfNotificationsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications_new");
          final int __cursorIndexOfDiscountsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts_new");
          final int __cursorIndexOfTester = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tester");
          final int __cursorIndexOfTesterFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "tester_functions");
          final int __cursorIndexOfVerifySum = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_sum");
          final int __cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final UserEntity _result;
          // As in observeCoupons(), an empty result yields null instead of an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpPhone;
            if (_cursor.isNull(__cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(__cursorIndexOfPhone);
            }
            final String _tmpXmlId;
            if (_cursor.isNull(__cursorIndexOfXmlId)) {
              _tmpXmlId = null;
            } else {
              _tmpXmlId = _cursor.getString(__cursorIndexOfXmlId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(__cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(__cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(__cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(__cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(__cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(__cursorIndexOfLastName);
            }
            final String _tmpCardNumber;
            if (_cursor.isNull(__cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(__cursorIndexOfCardNumber);
            }
            final String _tmpGender;
            if (_cursor.isNull(__cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(__cursorIndexOfGender);
            }
            final String _tmpDateBirth;
            if (_cursor.isNull(__cursorIndexOfDateBirth)) {
              _tmpDateBirth = null;
            } else {
              _tmpDateBirth = _cursor.getString(__cursorIndexOfDateBirth);
            }
            final Double _tmpBonuses;
            if (_cursor.isNull(__cursorIndexOfBonuses)) {
              _tmpBonuses = null;
            } else {
              _tmpBonuses = _cursor.getDouble(__cursorIndexOfBonuses);
            }
            final boolean _tmpIsEmailNotificationEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(__cursorIndexOfIsEmailNotificationEnabled);
            _tmpIsEmailNotificationEnabled = _tmp != 0;
            final boolean _tmpIsSmsNotificationEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(__cursorIndexOfIsSmsNotificationEnabled);
            _tmpIsSmsNotificationEnabled = _tmp_1 != 0;
            final boolean _tmpIsPushNotificationEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(__cursorIndexOfIsPushNotificationEnabled);
            _tmpIsPushNotificationEnabled = _tmp_2 != 0;
            final boolean _tmpIsTalriLioApplied;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(__cursorIndexOfIsTalriLioApplied);
            _tmpIsTalriLioApplied = _tmp_3 != 0;
            final boolean _tmpZalmeLiaAccessGranted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(__cursorIndexOfZalmeLiaAccessGranted);
            _tmpZalmeLiaAccessGranted = _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(__cursorIndexOfPushTokens)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(__cursorIndexOfPushTokens);
            }
            final List<String> _tmpPushTokens;
            // The same codec instance used for writing decodes the list columns, keeping the
            // stored string form symmetric between the adapters and this reader.
            _tmpPushTokens = converters.fromJson(_tmp_5);
            final boolean _tmpEmailConfirmed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(__cursorIndexOfEmailConfirmed);
            _tmpEmailConfirmed = _tmp_6 != 0;
            final boolean _tmpDigitalChecks;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(__cursorIndexOfDigitalChecks);
            _tmpDigitalChecks = _tmp_7 != 0;
            final int _tmpNotificationsNew;
            _tmpNotificationsNew = _cursor.getInt(__cursorIndexOfNotificationsNew);
            final int _tmpDiscountsNew;
            _tmpDiscountsNew = _cursor.getInt(__cursorIndexOfDiscountsNew);
            final boolean _tmpTester;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(__cursorIndexOfTester);
            _tmpTester = _tmp_8 != 0;
            final String _tmp_9;
            if (_cursor.isNull(__cursorIndexOfTesterFunctions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(__cursorIndexOfTesterFunctions);
            }
            final List<String> _tmpTesterFunctions;
            _tmpTesterFunctions = converters.fromJson(_tmp_9);
            final Double _tmpVerifySum;
            if (_cursor.isNull(__cursorIndexOfVerifySum)) {
              _tmpVerifySum = null;
            } else {
              _tmpVerifySum = _cursor.getDouble(__cursorIndexOfVerifySum);
            }
            final String _tmp_10;
            if (_cursor.isNull(__cursorIndexOfSegments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(__cursorIndexOfSegments);
            }
            final List<String> _tmpSegments;
            _tmpSegments = converters.fromJson(_tmp_10);
            // The argument order is the same as in observeCoupons(); the two mappings must be kept
            // identical by hand.
            _result = new UserEntity(_tmpPhone,_tmpXmlId,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpCardNumber,_tmpGender,_tmpDateBirth,_tmpBonuses,_tmpIsEmailNotificationEnabled,_tmpIsSmsNotificationEnabled,_tmpIsPushNotificationEnabled,_tmpIsTalriLioApplied,_tmpZalmeLiaAccessGranted,_tmpPushTokens,_tmpEmailConfirmed,_tmpDigitalChecks,_tmpNotificationsNew,_tmpDiscountsNew,_tmpTester,_tmpTesterFunctions,_tmpVerifySum,_tmpSegments);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs only once here, so its statement is released right after the cursor
          // closes, unlike the flow version, which keeps its statement for later runs.
          statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inserts one user with the OR ABORT adapter inside a transaction; a constraint conflict throws
   * from the adapter, the success mark is skipped, and the caller receives the exception.
   */
  @Override
  public Object insert(final UserEntity user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter compiles its statement, binds the entity through the bind() above and
          // executes it, all inside the transaction begun just before.
          insertAdapter.insert(user);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Shared wrapper for insertAll, update and delete: it runs the given body in a transaction on
   * Room's transaction path and resumes the caller with Unit after commit.
   */
  private Object write(final Runnable body, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // If the body throws, setTransactionSuccessful is skipped, so endTransaction rolls back
          // every statement the body ran.
          body.run();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All entities are written inside one transaction, so if any insert throws, none of the list is
   * kept; a conflicting row is replaced rather than causing a failure. An empty list runs no
   * statements.
   */
  @Override
  public Object insertAll(final List<? extends UserEntity> entities, final Continuation<? super Unit> continuation) {
    return write(() -> insertOrReplaceAdapter.insert(entities), continuation);
  }

  @Override
  public Object update(final UserEntity entity, final Continuation<? super Unit> continuation) {
    // The adapter's handle call returns a count of changed rows, but this method drops it and
    // always resumes with Unit, so a caller cannot tell whether any row matched.
    return write(() -> updateAdapter.handle(entity), continuation);
  }

  @Override
  public Object delete(final UserEntity entity, final Continuation<? super Unit> continuation) {
    // Removes only the row whose phone equals the entity's phone; an entity with a null phone
    // deletes nothing, and the call still completes normally.
    return write(() -> deleteAdapter.handle(entity), continuation);
  }
}
