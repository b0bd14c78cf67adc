/*
 * Keeps editable orders in one SQLite table through Room, turning each OrderEditEntity into a row
 * of 38 columns and back. Writes go through a single INSERT OR REPLACE statement whose bind step
 * puts each field at a fixed position, storing enums as their constant names and lists as JSON
 * text through the codec fields. Three readers decode rows the same way: observeOrders emits the
 * whole table as a Flow, getOrder suspends once for one id, and observeOrder emits one id's row,
 * or null, each time the table changes. Deletion reuses one shared prepared statement. The suspend
 * methods run their work through CoroutinesRoom and finish with Unit or the decoded entity.
 */
package app.address4;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.ItemListJsonCodec;
import app.db.convert.LocalDateTimeConverter;
import app.db.convert.RecordListJsonCodec;
import app.db.convert.StringListJsonCodec;
import app.model4.OrderEditOrderPropertiesEntity;
import app.model4.OrderEditEntity;
import app.model4.OrderEditProductEntity;
import app.model4.OrderEditPropertiesEntity;
import app.model4.OrderEditReferencesEntity;
import app.model4.OrderEditSumEntity;
import app.model4.OrderEditPromocodeEntity;
import app.model4.ReferenceEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.caldefen.domain.model.delivery.DeliveryCode;
import ru.caldefen.domain.model.order.OrderStatus;

/**
 * Room DAO over the `editable_orders` table. Each nested object of OrderEditEntity (promo code, date
 * limit, properties, references, sums) is flattened into its own group of prefixed columns. The
 * write path and the three read paths must stay in step: the same column names, the same order of
 * bind indexes, and the same rule for turning NULL groups back into a null object.
 */
public final class EditableOrderDaoImpl implements OrderRepository {
  /**
   * Database that every statement, query and transaction in this class runs against. The
   * constructor also hands it to the insertion adapter and to the shared delete statement, so all
   * of them use the same connection pool and the same table invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the per-field binding for an OrderEditEntity. updateOrder
   * is its only caller, and it always calls it inside a transaction that it opened itself.
   */
  private final EntityInsertionAdapter<OrderEditEntity> __insertAdapterOfOrderEntity;

  /**
   * Codec for the basket column. bind() calls toJson on the product list, and all three readers
   * call fromJson on the stored text. The text is read as null when the column is NULL, so the
   * codec decides what a missing basket turns into.
   */
  private final ItemListJsonCodec basketConverter = new ItemListJsonCodec();

  /**
   * Turns order_properties_date_left between LocalDateTime and text. format is used when writing
   * and parse when reading, so changing the text layout here would make rows already stored fail
   * to parse or parse differently.
   */
  private final LocalDateTimeConverter dateTimeConverter = new LocalDateTimeConverter();

  /**
   * JSON codec used only for properties_additional, the single list of strings inside the
   * properties group.
   */
  private final StringListJsonCodec stringListConverter = new StringListJsonCodec();

  /**
   * JSON codec shared by all four references columns. Each list is encoded and decoded on its own,
   * so one bad column does not change how the other three are read.
   */
  private final RecordListJsonCodec referenceListConverter = new RecordListJsonCodec();

  /**
   * Shared, reusable DELETE statement for one id. deleteOrder must pair each acquire with a
   * release, because a statement that is never released stays taken and is not handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  /**
   * Only sets up the SQL text and the binding logic. No SQL runs here, and Room prepares each
   * statement when it is first acquired, so building this object costs little even before the
   * database is opened.
   */
  public EditableOrderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEditEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes one statement serve both insert and update: if a row with the same id
        // already exists, SQLite removes it and writes the new one in its place. The column list
        // sets the bind positions, so column k here must match bindX(k, …) in bind() below. There
        // are 38 names and 38 placeholders.
        return "INSERT OR REPLACE INTO `editable_orders` (`id`,`order_status`,`city_id`,`shop_id`,`delivery`,`address_id`,`delivery_area`,`payment`,`basket`,`promocode_name`,`promocode_discount`,`promocode_status`,`order_properties_min_price`,`order_properties_date_left`,`properties_address`,`properties_receiver_first_name`,`properties_receiver_last_name`,`properties_receiver_phone`,`properties_receiver_email`,`properties_date_receipt`,`properties_internal_delivery`,`properties_comments`,`properties_for_stock_packer`,`properties_additional`,`properties_change`,`references_payment`,`references_for_stock_packer`,`references_additional`,`references_add_params_delivery`,`sum_basket`,`sum_discount`,`sum_delivery`,`sum_overweight`,`sum_weight`,`sum_total`,`sum_count`,`sum_old_total`,`sum_diff_total`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OrderEditEntity entity) {
        // The id is a primitive, so it is always bound and never NULL. Readers get it back with
        // getLong, which keeps the full long range.
        statement.bindLong(1, entity.getId());
        // A null status becomes NULL. Otherwise the enum is stored by its constant name, for
        // example OrderStatus.READY becomes the text "READY", which __OrderStatus_stringToEnum
        // turns back into the same constant.
        if (entity.getOrderStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __OrderStatus_enumToString(entity.getOrderStatus()));
        }
        if (entity.getCityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCityId());
        }
        if (entity.getShopId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShopId());
        }
        // Same scheme as the status: a null delivery code becomes NULL, and a non-null one is
        // stored as its constant name through __DeliveryCode_enumToString.
        if (entity.getDelivery() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, __DeliveryCode_enumToString(entity.getDelivery()));
        }
        // The address id is a primitive, so it is always a number here. The readers take it back
        // with getInt into an int, which matches the int that the entity hands out.
        statement.bindLong(6, entity.getAddressId());
        if (entity.getDeliveryArea() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeliveryArea());
        }
        if (entity.getPayment() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPayment());
        }
        // The basket is the only list stored at the top level. Whether a null or empty list ends
        // up as NULL or as JSON text is up to basketConverter; this code only maps a null string
        // to NULL.
        final String _tmp = basketConverter.toJson(entity.getBasket());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        // When the promo code is null, all three of its columns are written as NULL. That is
        // exactly the pattern the readers test for before they return a null OrderEditPromocodeEntity. A non-null
        // promo code always writes a number into promocode_discount and 0 or 1 into
        // promocode_status. Such a row therefore never reads back as null, even when its name is
        // null and its discount is 0.
        final OrderEditPromocodeEntity _tmpPromocode = entity.getPromocode();
        if (_tmpPromocode != null) {
          if (_tmpPromocode.getName() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpPromocode.getName());
          }
          statement.bindDouble(11, _tmpPromocode.getDiscount());
          // The boolean is stored as an integer. For example, a status of true writes 1 and false
          // writes 0, and the readers turn any non-zero value back into true.
          final int _tmp_1 = _tmpPromocode.getStatus() ? 1 : 0;
          statement.bindLong(12, _tmp_1);
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // minPrice is a primitive double, so a non-null order-properties object always writes a
        // number into position 13. Only a null object writes NULL into both 13 and 14, which is
        // exactly what the readers test for before returning null.
        final OrderEditOrderPropertiesEntity _tmpOrderProperties = entity.getOrderProperties();
        if (_tmpOrderProperties != null) {
          statement.bindDouble(13, _tmpOrderProperties.getMinPrice());
          // The date goes through dateTimeConverter. Position 14 is NULL only when format returns
          // null; otherwise it holds the formatted text that parse reads back.
          final String _tmp_2 = dateTimeConverter.format(_tmpOrderProperties.getDateLeft());
          if (_tmp_2 == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_2);
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final OrderEditPropertiesEntity _tmpProperties = entity.getProperties();
        // The eleven property fields fill positions 15 to 25 in the same order as the column list.
        // Each nullable string turns into NULL on its own, so a partly filled properties object
        // keeps its null fields null when read back.
        if (_tmpProperties != null) {
          if (_tmpProperties.getAddress() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpProperties.getAddress());
          }
          if (_tmpProperties.getReceiverFirstName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpProperties.getReceiverFirstName());
          }
          if (_tmpProperties.getReceiverLastName() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpProperties.getReceiverLastName());
          }
          if (_tmpProperties.getReceiverPhone() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpProperties.getReceiverPhone());
          }
          if (_tmpProperties.getReceiverEmail() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpProperties.getReceiverEmail());
          }
          if (_tmpProperties.getDateReceipt() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpProperties.getDateReceipt());
          }
          if (_tmpProperties.getInternalDelivery() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpProperties.getInternalDelivery());
          }
          if (_tmpProperties.getComments() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpProperties.getComments());
          }
          if (_tmpProperties.getForStockPacker() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpProperties.getForStockPacker());
          }
          // The additional strings are stored as one JSON text column. A null result from the
          // codec writes NULL, and that counts toward the all-NULL test the readers use for this
          // group.
          final String _tmp_3 = stringListConverter.toJson(_tmpProperties.getAdditional());
          if (_tmp_3 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_3);
          }
          if (_tmpProperties.getChange() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpProperties.getChange());
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        final OrderEditReferencesEntity _tmpReferences = entity.getReferences();
        // The four reference lists are each encoded to JSON in positions 26 to 29. If the object
        // is non-null but the codec returns null for all four lists, the row matches the all-NULL
        // pattern and reads back as a null references object.
        if (_tmpReferences != null) {
          final String _tmp_4 = referenceListConverter.toJson(_tmpReferences.getPayment());
          if (_tmp_4 == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_4);
          }
          final String _tmp_5 = referenceListConverter.toJson(_tmpReferences.getForStockPacker());
          if (_tmp_5 == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_5);
          }
          final String _tmp_6 = referenceListConverter.toJson(_tmpReferences.getAdditional());
          if (_tmp_6 == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmp_6);
          }
          final String _tmp_7 = referenceListConverter.toJson(_tmpReferences.getAddParamsDelivery());
          if (_tmp_7 == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmp_7);
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
        }
        // When sums are present, all nine columns get a number, so the group never reads back as
        // null. Only a null OrderEditSumEntity produces the all-NULL pattern.
        final OrderEditSumEntity _tmpSum = entity.getSum();
        if (_tmpSum != null) {
          // The nine sums go to positions 30 to 38 in the same order the readers pass them to the
          // OrderEditSumEntity constructor. Swapping two of these lines would silently swap the
          // values on the next read.
          statement.bindDouble(30, _tmpSum.getBasket());
          statement.bindDouble(31, _tmpSum.getDiscount());
          statement.bindDouble(32, _tmpSum.getDelivery());
          statement.bindDouble(33, _tmpSum.getOverweight());
          statement.bindDouble(34, _tmpSum.getWeight());
          statement.bindDouble(35, _tmpSum.getTotal());
          // count is the only integer in the sum group, so it is bound with bindLong and read back
          // with getInt. The other eight are doubles.
          statement.bindLong(36, _tmpSum.getCount());
          statement.bindDouble(37, _tmpSum.getOldTotal());
          statement.bindDouble(38, _tmpSum.getDiffTotal());
        } else {
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
      }
    };
    // One compiled DELETE is kept and handed out by acquire. Concurrent callers either get the
    // shared instance or a new one, and release returns the shared one for the next caller.
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the order id, bound as text by deleteOrder.
        final String _query = "DELETE FROM editable_orders WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Turns stored text back into an OrderStatus. A null column value passes through as null.
   * Matching is exact and case-sensitive, so "READY" gives OrderStatus.READY, while "ready" or any
   * name missing from the switch throws. That makes the whole read that hit the row fail.
   */
  private OrderStatus __OrderStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // The order of the cases has no effect. Each case only has to map a constant name to the
    // constant with that name, as __OrderStatus_enumToString writes it.
    switch(_value) {
      case "COLLECTING": return OrderStatus.COLLECTING;
      case "NEW": return OrderStatus.NEW;
      case "READY": return OrderStatus.READY;
      case "COMPLETE": return OrderStatus.COMPLETE;
      case "PREPARE": return OrderStatus.PREPARE;
      case "DELIVERY": return OrderStatus.DELIVERY;
      case "COLLECT": return OrderStatus.COLLECT;
      case "UNDEFINED": return OrderStatus.UNDEFINED;
      case "ACCEPT": return OrderStatus.ACCEPT;
      case "CANCEL": return OrderStatus.CANCEL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes each DeliveryCode as its own constant name. This method and __DeliveryCode_stringToEnum
   * must list the same names. A constant added to the enum but not added here reaches the default
   * and throws while binding, so updateOrder fails and its transaction rolls back.
   */
  private String __DeliveryCode_enumToString(final DeliveryCode _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case DELIVERY: return "DELIVERY";
      case FAST_DELIVERY: return "FAST_DELIVERY";
      case PICKUP: return "PICKUP";
      case SUBSCRIPTION: return "SUBSCRIPTION";
      case ZALMELIA: return "ZALMELIA";
      case CERTIFICATE: return "CERTIFICATE";
      case UNDEFINED: return "UNDEFINED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of __DeliveryCode_enumToString, used by all three readers. Null maps to null, and
   * unknown text throws IllegalArgumentException out of the query callable, so the Flow or the
   * suspend call fails instead of returning a partial entity.
   */
  private DeliveryCode __DeliveryCode_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "PICKUP": return DeliveryCode.PICKUP;
      case "ZALMELIA": return DeliveryCode.ZALMELIA;
      case "SUBSCRIPTION": return DeliveryCode.SUBSCRIPTION;
      case "CERTIFICATE": return DeliveryCode.CERTIFICATE;
      case "FAST_DELIVERY": return DeliveryCode.FAST_DELIVERY;
      case "DELIVERY": return DeliveryCode.DELIVERY;
      case "UNDEFINED": return DeliveryCode.UNDEFINED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes each OrderStatus as its constant name for the order_status column. Its set of names has
   * to match the cases in __OrderStatus_stringToEnum, or a saved row can no longer be read.
   */
  private String __OrderStatus_enumToString(final OrderStatus _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case NEW: return "NEW";
      case ACCEPT: return "ACCEPT";
      case PREPARE: return "PREPARE";
      case COLLECTING: return "COLLECTING";
      case COLLECT: return "COLLECT";
      case DELIVERY: return "DELIVERY";
      case READY: return "READY";
      case COMPLETE: return "COMPLETE";
      case CANCEL: return "CANCEL";
      case UNDEFINED: return "UNDEFINED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Returns an empty list because every codec this class uses is created as a field here. None has
   * to be supplied from outside when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object updateOrder(final OrderEditEntity order,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that the callable runs in a transaction, so it is run in
    // Room's transaction context. The suspend call ends with Unit, or with the exception thrown by
    // the enum converters or codecs while binding.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only after insert returns. If binding or the insert
        // throws, endTransaction in finally rolls back, so a failed replace never leaves the old
        // row deleted without the new one written.
        __db.beginTransaction();
        try {
          // The adapter acquires its statement, runs bind() for this order, executes the INSERT OR
          // REPLACE and releases the statement again.
          __insertAdapterOfOrderEntity.insert(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<OrderEditEntity>> observeOrders() {
    final String _sql = "SELECT * FROM editable_orders";
    // A query with zero arguments. The same RoomSQLiteQuery object is reused every time the Flow
    // runs the query again, so it is released only in finalize below and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable once for the first emission and again each time Room marks
    // editable_orders as changed. Any updateOrder or deleteOrder call therefore makes every
    // collector receive a fresh full list. The false flag means the query does not run in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"editable_orders"}, new Callable<List<OrderEditEntity>>() {
      @Override
      public List<OrderEditEntity> call() throws Exception {
        // No cancellation signal is passed, and the false flag asks DBUtil not to copy the cursor,
        // so rows are read straight from the live cursor until it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and then reused for every row.
          // Because reads go by name, the table's physical column order does not matter here,
          // unlike the fixed bind positions in the insert. A missing column makes
          // getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfDeliveryArea = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_area");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "basket");
          final int _cursorIndexOfPromocodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_name");
          final int _cursorIndexOfPromocodeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_discount");
          final int _cursorIndexOfPromocodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_status");
          final int _cursorIndexOfOrderPropertiesMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_min_price");
          final int _cursorIndexOfOrderPropertiesDateLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_date_left");
          final int _cursorIndexOfPropertiesAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_address");
          final int _cursorIndexOfPropertiesReceiverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_first_name");
          final int _cursorIndexOfPropertiesReceiverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_last_name");
          final int _cursorIndexOfPropertiesReceiverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_phone");
          final int _cursorIndexOfPropertiesReceiverEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_email");
          final int _cursorIndexOfPropertiesDateReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_date_receipt");
          final int _cursorIndexOfPropertiesInternalDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_internal_delivery");
          final int _cursorIndexOfPropertiesComments = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_comments");
          final int _cursorIndexOfPropertiesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_for_stock_packer");
          final int _cursorIndexOfPropertiesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_additional");
          final int _cursorIndexOfPropertiesChange = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_change");
          final int _cursorIndexOfReferencesPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "references_payment");
          final int _cursorIndexOfReferencesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "references_for_stock_packer");
          final int _cursorIndexOfReferencesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "references_additional");
          final int _cursorIndexOfReferencesAddParamsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "references_add_params_delivery");
          final int _cursorIndexOfSumBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_basket");
          final int _cursorIndexOfSumDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_discount");
          final int _cursorIndexOfSumDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_delivery");
          final int _cursorIndexOfSumOverweight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_overweight");
          final int _cursorIndexOfSumWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_weight");
          final int _cursorIndexOfSumTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_total");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_count");
          final int _cursorIndexOfSumOldTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_old_total");
          final int _cursorIndexOfSumDiffTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_diff_total");
          // The list capacity is set from the cursor's row count, and one entity is added per row.
          // An empty table gives an empty list, never null.
          final List<OrderEditEntity> _result = new ArrayList<OrderEditEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEditEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final OrderStatus _tmpOrderStatus;
            final String _tmp;
            // The status is read with getString and no isNull check. A NULL column comes back as a
            // null string, which __OrderStatus_stringToEnum maps to a null status.
            _tmp = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = __OrderStatus_stringToEnum(_tmp);
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final DeliveryCode _tmpDelivery;
            final String _tmp_1;
            // As with the status, a NULL delivery column yields null text, and the converter
            // returns null for it. Any other text must match a DeliveryCode name exactly.
            _tmp_1 = _cursor.getString(_cursorIndexOfDelivery);
            _tmpDelivery = __DeliveryCode_stringToEnum(_tmp_1);
            final int _tmpAddressId;
            // address_id is read as an int to match the entity's int field, while the writer binds
            // it through bindLong.
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpDeliveryArea;
            if (_cursor.isNull(_cursorIndexOfDeliveryArea)) {
              _tmpDeliveryArea = null;
            } else {
              _tmpDeliveryArea = _cursor.getString(_cursorIndexOfDeliveryArea);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final List<OrderEditProductEntity> _tmpBasket;
            final String _tmp_2;
            // The basket column is read as text only when it is not NULL. Otherwise null is handed
            // to the codec, which then decides the list value.
            if (_cursor.isNull(_cursorIndexOfBasket)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBasket);
            }
            _tmpBasket = basketConverter.fromJson(_tmp_2);
            final OrderEditPromocodeEntity _tmpPromocode;
            // A null OrderEditPromocodeEntity is produced only when all three promo columns are NULL. If any one
            // of them holds a value, the object is built. The primitive fields that are NULL then
            // take whatever getDouble or getInt yields for NULL, not a null. For example, a row
            // with promocode_name set and the other two NULL yields a OrderEditPromocodeEntity with that name,
            // the NULL discount value and status false.
            if ((_cursor.isNull(_cursorIndexOfPromocodeName) && _cursor.isNull(_cursorIndexOfPromocodeDiscount)) && _cursor.isNull(_cursorIndexOfPromocodeStatus)) {
              _tmpPromocode = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfPromocodeName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfPromocodeName);
              }
              final double _tmpDiscount;
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfPromocodeDiscount);
              final boolean _tmpStatus;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfPromocodeStatus);
              _tmpStatus = _tmp_3 != 0;
              _tmpPromocode = new OrderEditPromocodeEntity(_tmpName,_tmpDiscount,_tmpStatus);
            }
            final OrderEditOrderPropertiesEntity _tmpOrderProperties;
            // The order-properties object is null only when both of its columns are NULL. Since
            // the writer always stores a number for minPrice, any saved object comes back
            // non-null. For example, minPrice 500.0 with no date reads back as 500.0 with whatever
            // parse returns for null.
            if (_cursor.isNull(_cursorIndexOfOrderPropertiesMinPrice) && _cursor.isNull(_cursorIndexOfOrderPropertiesDateLeft)) {
              _tmpOrderProperties = null;
            } else {
              final double _tmpMinPrice;
              _tmpMinPrice = _cursor.getDouble(_cursorIndexOfOrderPropertiesMinPrice);
              final LocalDateTime _tmpDateLeft;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfOrderPropertiesDateLeft)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfOrderPropertiesDateLeft);
              }
              // parse receives null when the date column is NULL, so a null dateLeft written
              // through format can come back as null.
              _tmpDateLeft = dateTimeConverter.parse(_tmp_4);
              _tmpOrderProperties = new OrderEditOrderPropertiesEntity(_tmpMinPrice,_tmpDateLeft);
            }
            final OrderEditPropertiesEntity _tmpProperties;
            // OrderEditPropertiesEntity is null only when all eleven property columns are NULL. The
            // writer stores a null properties object as eleven NULLs, so null round-trips. A
            // non-null object with every field null also reads back as null.
            if (_cursor.isNull(_cursorIndexOfPropertiesAddress) && _cursor.isNull(_cursorIndexOfPropertiesReceiverFirstName) && _cursor.isNull(_cursorIndexOfPropertiesReceiverLastName) && _cursor.isNull(_cursorIndexOfPropertiesReceiverPhone) && _cursor.isNull(_cursorIndexOfPropertiesReceiverEmail) && _cursor.isNull(_cursorIndexOfPropertiesDateReceipt) && _cursor.isNull(_cursorIndexOfPropertiesInternalDelivery) && _cursor.isNull(_cursorIndexOfPropertiesComments) && _cursor.isNull(_cursorIndexOfPropertiesForStockPacker) && _cursor.isNull(_cursorIndexOfPropertiesAdditional) && _cursor.isNull(_cursorIndexOfPropertiesChange)) {
              _tmpProperties = null;
            } else {
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfPropertiesAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfPropertiesAddress);
              }
              final String _tmpReceiverFirstName;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverFirstName)) {
                _tmpReceiverFirstName = null;
              } else {
                _tmpReceiverFirstName = _cursor.getString(_cursorIndexOfPropertiesReceiverFirstName);
              }
              final String _tmpReceiverLastName;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverLastName)) {
                _tmpReceiverLastName = null;
              } else {
                _tmpReceiverLastName = _cursor.getString(_cursorIndexOfPropertiesReceiverLastName);
              }
              final String _tmpReceiverPhone;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverPhone)) {
                _tmpReceiverPhone = null;
              } else {
                _tmpReceiverPhone = _cursor.getString(_cursorIndexOfPropertiesReceiverPhone);
              }
              final String _tmpReceiverEmail;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverEmail)) {
                _tmpReceiverEmail = null;
              } else {
                _tmpReceiverEmail = _cursor.getString(_cursorIndexOfPropertiesReceiverEmail);
              }
              final String _tmpDateReceipt;
              if (_cursor.isNull(_cursorIndexOfPropertiesDateReceipt)) {
                _tmpDateReceipt = null;
              } else {
                _tmpDateReceipt = _cursor.getString(_cursorIndexOfPropertiesDateReceipt);
              }
              final String _tmpInternalDelivery;
              if (_cursor.isNull(_cursorIndexOfPropertiesInternalDelivery)) {
                _tmpInternalDelivery = null;
              } else {
                _tmpInternalDelivery = _cursor.getString(_cursorIndexOfPropertiesInternalDelivery);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfPropertiesComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfPropertiesComments);
              }
              final String _tmpForStockPacker;
              if (_cursor.isNull(_cursorIndexOfPropertiesForStockPacker)) {
                _tmpForStockPacker = null;
              } else {
                _tmpForStockPacker = _cursor.getString(_cursorIndexOfPropertiesForStockPacker);
              }
              final List<String> _tmpAdditional;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPropertiesAdditional)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPropertiesAdditional);
              }
              _tmpAdditional = stringListConverter.fromJson(_tmp_5);
              final String _tmpChange;
              if (_cursor.isNull(_cursorIndexOfPropertiesChange)) {
                _tmpChange = null;
              } else {
                _tmpChange = _cursor.getString(_cursorIndexOfPropertiesChange);
              }
              _tmpProperties = new OrderEditPropertiesEntity(_tmpAddress,_tmpReceiverFirstName,_tmpReceiverLastName,_tmpReceiverPhone,_tmpReceiverEmail,_tmpDateReceipt,_tmpInternalDelivery,_tmpComments,_tmpForStockPacker,_tmpAdditional,_tmpChange);
            }
            final OrderEditReferencesEntity _tmpReferences;
            // The references object is null only when all four JSON columns are NULL. If even one
            // list is stored, all four are decoded, and the NULL ones go to the codec as null
            // strings.
            if (((_cursor.isNull(_cursorIndexOfReferencesPayment) && _cursor.isNull(_cursorIndexOfReferencesForStockPacker)) && _cursor.isNull(_cursorIndexOfReferencesAdditional)) && _cursor.isNull(_cursorIndexOfReferencesAddParamsDelivery)) {
              _tmpReferences = null;
            } else {
              final List<ReferenceEntity> _tmpPaymentItems;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfReferencesPayment)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfReferencesPayment);
              }
              // Each reference column is decoded on its own through
              // referenceListConverter.fromJson, in the order payment, for-stock-packer,
              // additional, add-params-delivery. That is also the order of the
              // OrderEditReferencesEntity constructor arguments.
              _tmpPaymentItems = referenceListConverter.fromJson(_tmp_6);
              final List<ReferenceEntity> _tmpForStockPackerItems;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfReferencesForStockPacker)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfReferencesForStockPacker);
              }
              _tmpForStockPackerItems = referenceListConverter.fromJson(_tmp_7);
              final List<ReferenceEntity> _tmpAdditionalItems;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReferencesAdditional)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfReferencesAdditional);
              }
              _tmpAdditionalItems = referenceListConverter.fromJson(_tmp_8);
              final List<ReferenceEntity> _tmpAddParamsDeliveryItems;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfReferencesAddParamsDelivery)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfReferencesAddParamsDelivery);
              }
              _tmpAddParamsDeliveryItems = referenceListConverter.fromJson(_tmp_9);
              _tmpReferences = new OrderEditReferencesEntity(_tmpPaymentItems,_tmpForStockPackerItems,_tmpAdditionalItems,_tmpAddParamsDeliveryItems);
            }
            final OrderEditSumEntity _tmpSum;
            // OrderEditSumEntity is null only when all nine sum columns are NULL. If just sum_total is
            // set, say to 150.0, the object is still built, and the other eight primitive fields
            // get the cursor's value for NULL. The reader cannot tell "zero" from "absent" in that
            // case.
            if (_cursor.isNull(_cursorIndexOfSumBasket) && _cursor.isNull(_cursorIndexOfSumDiscount) && _cursor.isNull(_cursorIndexOfSumDelivery) && _cursor.isNull(_cursorIndexOfSumOverweight) && _cursor.isNull(_cursorIndexOfSumWeight) && _cursor.isNull(_cursorIndexOfSumTotal) && _cursor.isNull(_cursorIndexOfSumCount) && _cursor.isNull(_cursorIndexOfSumOldTotal) && _cursor.isNull(_cursorIndexOfSumDiffTotal)) {
              _tmpSum = null;
            } else {
              final double _tmpBasketSum;
              _tmpBasketSum = _cursor.getDouble(_cursorIndexOfSumBasket);
              final double _tmpDiscount_1;
              _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfSumDiscount);
              final double _tmpDeliverySum;
              _tmpDeliverySum = _cursor.getDouble(_cursorIndexOfSumDelivery);
              final double _tmpOverweight;
              _tmpOverweight = _cursor.getDouble(_cursorIndexOfSumOverweight);
              final double _tmpWeight;
              _tmpWeight = _cursor.getDouble(_cursorIndexOfSumWeight);
              final double _tmpTotal;
              _tmpTotal = _cursor.getDouble(_cursorIndexOfSumTotal);
              final int _tmpCount;
              // The item count is read as an int, the only non-double among the sums.
              _tmpCount = _cursor.getInt(_cursorIndexOfSumCount);
              final double _tmpOldTotal;
              _tmpOldTotal = _cursor.getDouble(_cursorIndexOfSumOldTotal);
              final double _tmpDiffTotal;
              _tmpDiffTotal = _cursor.getDouble(_cursorIndexOfSumDiffTotal);
              _tmpSum = new OrderEditSumEntity(_tmpBasketSum,_tmpDiscount_1,_tmpDeliverySum,_tmpOverweight,_tmpWeight,_tmpTotal,_tmpCount,_tmpOldTotal,_tmpDiffTotal);
            }
            // The constructor argument order differs from the column order: promocode and the
            // groups come before the basket. Keep this call aligned with OrderEditEntity's
            // constructor, not with the SQL.
            _item = new OrderEditEntity(_tmpId,_tmpOrderStatus,_tmpCityId,_tmpShopId,_tmpDelivery,_tmpAddressId,_tmpDeliveryArea,_tmpPayment,_tmpPromocode,_tmpOrderProperties,_tmpProperties,_tmpReferences,_tmpBasket,_tmpSum);
            // Rows are added in the order SQLite returns them. The query has no ORDER BY, so
            // collectors must not rely on a particular order of orders.
            _result.add(_item);
          }
          // A conversion that throws part way through, such as an unknown enum name, abandons the
          // whole list for this emission. The finally block still closes the cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow may run the same query many times, so the query object can be released only
        // once the callable itself is no longer reachable and the garbage collector finalizes it.
        // Releasing it in the finally block above would break later emissions.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteOrder(final String id, final Continuation<? super Unit> continuation) {
    // Suspends until the row is removed. It runs in Room's transaction context like updateOrder,
    // and each successful delete invalidates editable_orders for the Flow readers.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins, and the finally block
        // below always releases it, whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
        int _argIndex = 1;
        // The id is bound as text. A null id binds NULL, and "id = NULL" is never true in SQL, so
        // a null id deletes nothing and does not fail.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The returned count of deleted rows is not used. Deleting an id that has no row is not
          // an error, and the call still ends with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction, so the statement goes back to the shared slot
          // only once the transaction has ended, and it does so even when the delete threw.
          __preparedStmtOfDeleteOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getOrder(final String id,
      final Continuation<? super OrderEditEntity> continuation) {
    // A one-shot lookup of a single order, bound with the id as text. It returns the first
    // matching row or null, and unlike observeOrder it does not react to later changes.
    final String _sql = "SELECT * FROM editable_orders WHERE id =?";
    // A query with one argument, bound just below. The query object belongs to this single call
    // and is released in the finally block of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so "id = NULL" matches no row and the call returns null rather than
    // failing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal is handed both to execute and to the query. When the calling
    // coroutine is cancelled, the running SQLite query can be stopped too, instead of only having
    // its result thrown away.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read runs outside a transaction, in the query context. The
    // Continuation receives the decoded entity or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrderEditEntity>() {
      @Override
      public OrderEditEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // From here on the decoding repeats observeOrders step for step. Any change to columns,
          // null tests or constructor arguments must be made in all three readers, or the same row
          // will decode differently depending on which one reads it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfDeliveryArea = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_area");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "basket");
          final int _cursorIndexOfPromocodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_name");
          final int _cursorIndexOfPromocodeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_discount");
          final int _cursorIndexOfPromocodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_status");
          final int _cursorIndexOfOrderPropertiesMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_min_price");
          final int _cursorIndexOfOrderPropertiesDateLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_date_left");
          final int _cursorIndexOfPropertiesAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_address");
          final int _cursorIndexOfPropertiesReceiverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_first_name");
          final int _cursorIndexOfPropertiesReceiverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_last_name");
          final int _cursorIndexOfPropertiesReceiverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_phone");
          final int _cursorIndexOfPropertiesReceiverEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_email");
          final int _cursorIndexOfPropertiesDateReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_date_receipt");
          final int _cursorIndexOfPropertiesInternalDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_internal_delivery");
          final int _cursorIndexOfPropertiesComments = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_comments");
          final int _cursorIndexOfPropertiesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_for_stock_packer");
          final int _cursorIndexOfPropertiesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_additional");
          final int _cursorIndexOfPropertiesChange = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_change");
          final int _cursorIndexOfReferencesPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "references_payment");
          final int _cursorIndexOfReferencesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "references_for_stock_packer");
          final int _cursorIndexOfReferencesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "references_additional");
          final int _cursorIndexOfReferencesAddParamsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "references_add_params_delivery");
          final int _cursorIndexOfSumBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_basket");
          final int _cursorIndexOfSumDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_discount");
          final int _cursorIndexOfSumDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_delivery");
          final int _cursorIndexOfSumOverweight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_overweight");
          final int _cursorIndexOfSumWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_weight");
          final int _cursorIndexOfSumTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_total");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_count");
          final int _cursorIndexOfSumOldTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_old_total");
          final int _cursorIndexOfSumDiffTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_diff_total");
          final OrderEditEntity _result;
          // Only the first row is used. If there is no row for the id, the method skips all
          // decoding and returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final OrderStatus _tmpOrderStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = __OrderStatus_stringToEnum(_tmp);
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final DeliveryCode _tmpDelivery;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDelivery);
            _tmpDelivery = __DeliveryCode_stringToEnum(_tmp_1);
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpDeliveryArea;
            if (_cursor.isNull(_cursorIndexOfDeliveryArea)) {
              _tmpDeliveryArea = null;
            } else {
              _tmpDeliveryArea = _cursor.getString(_cursorIndexOfDeliveryArea);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final List<OrderEditProductEntity> _tmpBasket;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBasket)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBasket);
            }
            _tmpBasket = basketConverter.fromJson(_tmp_2);
            final OrderEditPromocodeEntity _tmpPromocode;
            // Same promo-code rule as in observeOrders: null only when name, discount and status
            // are all NULL. Otherwise the discount and status come from getDouble and getInt even
            // when their columns are NULL.
            if ((_cursor.isNull(_cursorIndexOfPromocodeName) && _cursor.isNull(_cursorIndexOfPromocodeDiscount)) && _cursor.isNull(_cursorIndexOfPromocodeStatus)) {
              _tmpPromocode = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfPromocodeName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfPromocodeName);
              }
              final double _tmpDiscount;
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfPromocodeDiscount);
              final boolean _tmpStatus;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfPromocodeStatus);
              _tmpStatus = _tmp_3 != 0;
              _tmpPromocode = new OrderEditPromocodeEntity(_tmpName,_tmpDiscount,_tmpStatus);
            }
            final OrderEditOrderPropertiesEntity _tmpOrderProperties;
            if (_cursor.isNull(_cursorIndexOfOrderPropertiesMinPrice) && _cursor.isNull(_cursorIndexOfOrderPropertiesDateLeft)) {
              _tmpOrderProperties = null;
            } else {
              final double _tmpMinPrice;
              _tmpMinPrice = _cursor.getDouble(_cursorIndexOfOrderPropertiesMinPrice);
              final LocalDateTime _tmpDateLeft;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfOrderPropertiesDateLeft)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfOrderPropertiesDateLeft);
              }
              _tmpDateLeft = dateTimeConverter.parse(_tmp_4);
              _tmpOrderProperties = new OrderEditOrderPropertiesEntity(_tmpMinPrice,_tmpDateLeft);
            }
            final OrderEditPropertiesEntity _tmpProperties;
            // Same eleven-column null test as in observeOrders. Any added property column must be
            // appended to this condition as well, or a row holding only the new field would read
            // back with a null properties object.
            if (_cursor.isNull(_cursorIndexOfPropertiesAddress) && _cursor.isNull(_cursorIndexOfPropertiesReceiverFirstName) && _cursor.isNull(_cursorIndexOfPropertiesReceiverLastName) && _cursor.isNull(_cursorIndexOfPropertiesReceiverPhone) && _cursor.isNull(_cursorIndexOfPropertiesReceiverEmail) && _cursor.isNull(_cursorIndexOfPropertiesDateReceipt) && _cursor.isNull(_cursorIndexOfPropertiesInternalDelivery) && _cursor.isNull(_cursorIndexOfPropertiesComments) && _cursor.isNull(_cursorIndexOfPropertiesForStockPacker) && _cursor.isNull(_cursorIndexOfPropertiesAdditional) && _cursor.isNull(_cursorIndexOfPropertiesChange)) {
              _tmpProperties = null;
            } else {
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfPropertiesAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfPropertiesAddress);
              }
              final String _tmpReceiverFirstName;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverFirstName)) {
                _tmpReceiverFirstName = null;
              } else {
                _tmpReceiverFirstName = _cursor.getString(_cursorIndexOfPropertiesReceiverFirstName);
              }
              final String _tmpReceiverLastName;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverLastName)) {
                _tmpReceiverLastName = null;
              } else {
                _tmpReceiverLastName = _cursor.getString(_cursorIndexOfPropertiesReceiverLastName);
              }
              final String _tmpReceiverPhone;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverPhone)) {
                _tmpReceiverPhone = null;
              } else {
                _tmpReceiverPhone = _cursor.getString(_cursorIndexOfPropertiesReceiverPhone);
              }
              final String _tmpReceiverEmail;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverEmail)) {
                _tmpReceiverEmail = null;
              } else {
                _tmpReceiverEmail = _cursor.getString(_cursorIndexOfPropertiesReceiverEmail);
              }
              final String _tmpDateReceipt;
              if (_cursor.isNull(_cursorIndexOfPropertiesDateReceipt)) {
                _tmpDateReceipt = null;
              } else {
                _tmpDateReceipt = _cursor.getString(_cursorIndexOfPropertiesDateReceipt);
              }
              final String _tmpInternalDelivery;
              if (_cursor.isNull(_cursorIndexOfPropertiesInternalDelivery)) {
                _tmpInternalDelivery = null;
              } else {
                _tmpInternalDelivery = _cursor.getString(_cursorIndexOfPropertiesInternalDelivery);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfPropertiesComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfPropertiesComments);
              }
              final String _tmpForStockPacker;
              if (_cursor.isNull(_cursorIndexOfPropertiesForStockPacker)) {
                _tmpForStockPacker = null;
              } else {
                _tmpForStockPacker = _cursor.getString(_cursorIndexOfPropertiesForStockPacker);
              }
              final List<String> _tmpAdditional;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPropertiesAdditional)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPropertiesAdditional);
              }
              _tmpAdditional = stringListConverter.fromJson(_tmp_5);
              final String _tmpChange;
              if (_cursor.isNull(_cursorIndexOfPropertiesChange)) {
                _tmpChange = null;
              } else {
                _tmpChange = _cursor.getString(_cursorIndexOfPropertiesChange);
              }
              _tmpProperties = new OrderEditPropertiesEntity(_tmpAddress,_tmpReceiverFirstName,_tmpReceiverLastName,_tmpReceiverPhone,_tmpReceiverEmail,_tmpDateReceipt,_tmpInternalDelivery,_tmpComments,_tmpForStockPacker,_tmpAdditional,_tmpChange);
            }
            final OrderEditReferencesEntity _tmpReferences;
            if (((_cursor.isNull(_cursorIndexOfReferencesPayment) && _cursor.isNull(_cursorIndexOfReferencesForStockPacker)) && _cursor.isNull(_cursorIndexOfReferencesAdditional)) && _cursor.isNull(_cursorIndexOfReferencesAddParamsDelivery)) {
              _tmpReferences = null;
            } else {
              final List<ReferenceEntity> _tmpPaymentItems;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfReferencesPayment)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfReferencesPayment);
              }
              _tmpPaymentItems = referenceListConverter.fromJson(_tmp_6);
              final List<ReferenceEntity> _tmpForStockPackerItems;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfReferencesForStockPacker)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfReferencesForStockPacker);
              }
              _tmpForStockPackerItems = referenceListConverter.fromJson(_tmp_7);
              final List<ReferenceEntity> _tmpAdditionalItems;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReferencesAdditional)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfReferencesAdditional);
              }
              _tmpAdditionalItems = referenceListConverter.fromJson(_tmp_8);
              final List<ReferenceEntity> _tmpAddParamsDeliveryItems;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfReferencesAddParamsDelivery)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfReferencesAddParamsDelivery);
              }
              _tmpAddParamsDeliveryItems = referenceListConverter.fromJson(_tmp_9);
              _tmpReferences = new OrderEditReferencesEntity(_tmpPaymentItems,_tmpForStockPackerItems,_tmpAdditionalItems,_tmpAddParamsDeliveryItems);
            }
            final OrderEditSumEntity _tmpSum;
            // Same nine-column null test as in observeOrders, so any sum column added to the table
            // must be added here and in the other two readers.
            if (_cursor.isNull(_cursorIndexOfSumBasket) && _cursor.isNull(_cursorIndexOfSumDiscount) && _cursor.isNull(_cursorIndexOfSumDelivery) && _cursor.isNull(_cursorIndexOfSumOverweight) && _cursor.isNull(_cursorIndexOfSumWeight) && _cursor.isNull(_cursorIndexOfSumTotal) && _cursor.isNull(_cursorIndexOfSumCount) && _cursor.isNull(_cursorIndexOfSumOldTotal) && _cursor.isNull(_cursorIndexOfSumDiffTotal)) {
              _tmpSum = null;
            } else {
              final double _tmpBasketSum;
              _tmpBasketSum = _cursor.getDouble(_cursorIndexOfSumBasket);
              final double _tmpDiscount_1;
              _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfSumDiscount);
              final double _tmpDeliverySum;
              _tmpDeliverySum = _cursor.getDouble(_cursorIndexOfSumDelivery);
              final double _tmpOverweight;
              _tmpOverweight = _cursor.getDouble(_cursorIndexOfSumOverweight);
              final double _tmpWeight;
              _tmpWeight = _cursor.getDouble(_cursorIndexOfSumWeight);
              final double _tmpTotal;
              _tmpTotal = _cursor.getDouble(_cursorIndexOfSumTotal);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfSumCount);
              final double _tmpOldTotal;
              _tmpOldTotal = _cursor.getDouble(_cursorIndexOfSumOldTotal);
              final double _tmpDiffTotal;
              _tmpDiffTotal = _cursor.getDouble(_cursorIndexOfSumDiffTotal);
              _tmpSum = new OrderEditSumEntity(_tmpBasketSum,_tmpDiscount_1,_tmpDeliverySum,_tmpOverweight,_tmpWeight,_tmpTotal,_tmpCount,_tmpOldTotal,_tmpDiffTotal);
            }
            // The arguments follow OrderEditEntity's constructor order, with the basket after the
            // four groups, exactly as in observeOrders.
            _result = new OrderEditEntity(_tmpId,_tmpOrderStatus,_tmpCityId,_tmpShopId,_tmpDelivery,_tmpAddressId,_tmpDeliveryArea,_tmpPayment,_tmpPromocode,_tmpOrderProperties,_tmpProperties,_tmpReferences,_tmpBasket,_tmpSum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query object serves only this one call, so it is released together with the
          // cursor as soon as the read ends, whether or not decoding threw.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<OrderEditEntity> observeOrder(final String id) {
    // Same SQL as getOrder, but the query object is reused for every emission of the Flow and is
    // released in finalize instead of after each run.
    final String _sql = "SELECT * FROM editable_orders WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, so the Flow keeps emitting null whenever the table changes.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs on any change to editable_orders, not only on changes to this id. An update to a
    // different order therefore makes this Flow emit its own row again, even when that row is
    // unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"editable_orders"}, new Callable<OrderEditEntity>() {
      @Override
      public OrderEditEntity call() throws Exception {
        // No cancellation signal is passed here, the same as in observeOrders. The cursor is used
        // directly and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup and the decoding below mirror getOrder. Keep all three readers in
          // step when the table changes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final int _cursorIndexOfDeliveryArea = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_area");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "basket");
          final int _cursorIndexOfPromocodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_name");
          final int _cursorIndexOfPromocodeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_discount");
          final int _cursorIndexOfPromocodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_status");
          final int _cursorIndexOfOrderPropertiesMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_min_price");
          final int _cursorIndexOfOrderPropertiesDateLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_date_left");
          final int _cursorIndexOfPropertiesAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_address");
          final int _cursorIndexOfPropertiesReceiverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_first_name");
          final int _cursorIndexOfPropertiesReceiverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_last_name");
          final int _cursorIndexOfPropertiesReceiverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_phone");
          final int _cursorIndexOfPropertiesReceiverEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_receiver_email");
          final int _cursorIndexOfPropertiesDateReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_date_receipt");
          final int _cursorIndexOfPropertiesInternalDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_internal_delivery");
          final int _cursorIndexOfPropertiesComments = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_comments");
          final int _cursorIndexOfPropertiesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_for_stock_packer");
          final int _cursorIndexOfPropertiesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_additional");
          final int _cursorIndexOfPropertiesChange = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_change");
          final int _cursorIndexOfReferencesPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "references_payment");
          final int _cursorIndexOfReferencesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "references_for_stock_packer");
          final int _cursorIndexOfReferencesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "references_additional");
          final int _cursorIndexOfReferencesAddParamsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "references_add_params_delivery");
          final int _cursorIndexOfSumBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_basket");
          final int _cursorIndexOfSumDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_discount");
          final int _cursorIndexOfSumDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_delivery");
          final int _cursorIndexOfSumOverweight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_overweight");
          final int _cursorIndexOfSumWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_weight");
          final int _cursorIndexOfSumTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_total");
          final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_count");
          final int _cursorIndexOfSumOldTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_old_total");
          final int _cursorIndexOfSumDiffTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_diff_total");
          final OrderEditEntity _result;
          // Only the first matching row is decoded. When no row exists, for example after
          // deleteOrder removes this id, the next run emits null instead of ending the Flow.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final OrderStatus _tmpOrderStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrderStatus);
            _tmpOrderStatus = __OrderStatus_stringToEnum(_tmp);
            final String _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpShopId;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShopId = null;
            } else {
              _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            }
            final DeliveryCode _tmpDelivery;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDelivery);
            _tmpDelivery = __DeliveryCode_stringToEnum(_tmp_1);
            final int _tmpAddressId;
            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
            final String _tmpDeliveryArea;
            if (_cursor.isNull(_cursorIndexOfDeliveryArea)) {
              _tmpDeliveryArea = null;
            } else {
              _tmpDeliveryArea = _cursor.getString(_cursorIndexOfDeliveryArea);
            }
            final String _tmpPayment;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmpPayment = null;
            } else {
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            }
            final List<OrderEditProductEntity> _tmpBasket;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBasket)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBasket);
            }
            _tmpBasket = basketConverter.fromJson(_tmp_2);
            final OrderEditPromocodeEntity _tmpPromocode;
            // A non-null promo code always stores a discount and a status, so a row written by
            // updateOrder fails this all-NULL test only if a promo code was present.
            if ((_cursor.isNull(_cursorIndexOfPromocodeName) && _cursor.isNull(_cursorIndexOfPromocodeDiscount)) && _cursor.isNull(_cursorIndexOfPromocodeStatus)) {
              _tmpPromocode = null;
            } else {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfPromocodeName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfPromocodeName);
              }
              final double _tmpDiscount;
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfPromocodeDiscount);
              final boolean _tmpStatus;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfPromocodeStatus);
              _tmpStatus = _tmp_3 != 0;
              _tmpPromocode = new OrderEditPromocodeEntity(_tmpName,_tmpDiscount,_tmpStatus);
            }
            final OrderEditOrderPropertiesEntity _tmpOrderProperties;
            if (_cursor.isNull(_cursorIndexOfOrderPropertiesMinPrice) && _cursor.isNull(_cursorIndexOfOrderPropertiesDateLeft)) {
              _tmpOrderProperties = null;
            } else {
              final double _tmpMinPrice;
              _tmpMinPrice = _cursor.getDouble(_cursorIndexOfOrderPropertiesMinPrice);
              final LocalDateTime _tmpDateLeft;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfOrderPropertiesDateLeft)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfOrderPropertiesDateLeft);
              }
              _tmpDateLeft = dateTimeConverter.parse(_tmp_4);
              _tmpOrderProperties = new OrderEditOrderPropertiesEntity(_tmpMinPrice,_tmpDateLeft);
            }
            final OrderEditPropertiesEntity _tmpProperties;
            if (_cursor.isNull(_cursorIndexOfPropertiesAddress) && _cursor.isNull(_cursorIndexOfPropertiesReceiverFirstName) && _cursor.isNull(_cursorIndexOfPropertiesReceiverLastName) && _cursor.isNull(_cursorIndexOfPropertiesReceiverPhone) && _cursor.isNull(_cursorIndexOfPropertiesReceiverEmail) && _cursor.isNull(_cursorIndexOfPropertiesDateReceipt) && _cursor.isNull(_cursorIndexOfPropertiesInternalDelivery) && _cursor.isNull(_cursorIndexOfPropertiesComments) && _cursor.isNull(_cursorIndexOfPropertiesForStockPacker) && _cursor.isNull(_cursorIndexOfPropertiesAdditional) && _cursor.isNull(_cursorIndexOfPropertiesChange)) {
              _tmpProperties = null;
            } else {
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfPropertiesAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfPropertiesAddress);
              }
              final String _tmpReceiverFirstName;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverFirstName)) {
                _tmpReceiverFirstName = null;
              } else {
                _tmpReceiverFirstName = _cursor.getString(_cursorIndexOfPropertiesReceiverFirstName);
              }
              final String _tmpReceiverLastName;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverLastName)) {
                _tmpReceiverLastName = null;
              } else {
                _tmpReceiverLastName = _cursor.getString(_cursorIndexOfPropertiesReceiverLastName);
              }
              final String _tmpReceiverPhone;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverPhone)) {
                _tmpReceiverPhone = null;
              } else {
                _tmpReceiverPhone = _cursor.getString(_cursorIndexOfPropertiesReceiverPhone);
              }
              final String _tmpReceiverEmail;
              if (_cursor.isNull(_cursorIndexOfPropertiesReceiverEmail)) {
                _tmpReceiverEmail = null;
              } else {
                _tmpReceiverEmail = _cursor.getString(_cursorIndexOfPropertiesReceiverEmail);
              }
              final String _tmpDateReceipt;
              if (_cursor.isNull(_cursorIndexOfPropertiesDateReceipt)) {
                _tmpDateReceipt = null;
              } else {
                _tmpDateReceipt = _cursor.getString(_cursorIndexOfPropertiesDateReceipt);
              }
              final String _tmpInternalDelivery;
              if (_cursor.isNull(_cursorIndexOfPropertiesInternalDelivery)) {
                _tmpInternalDelivery = null;
              } else {
                _tmpInternalDelivery = _cursor.getString(_cursorIndexOfPropertiesInternalDelivery);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfPropertiesComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfPropertiesComments);
              }
              final String _tmpForStockPacker;
              if (_cursor.isNull(_cursorIndexOfPropertiesForStockPacker)) {
                _tmpForStockPacker = null;
              } else {
                _tmpForStockPacker = _cursor.getString(_cursorIndexOfPropertiesForStockPacker);
              }
              final List<String> _tmpAdditional;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPropertiesAdditional)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfPropertiesAdditional);
              }
              _tmpAdditional = stringListConverter.fromJson(_tmp_5);
              final String _tmpChange;
              if (_cursor.isNull(_cursorIndexOfPropertiesChange)) {
                _tmpChange = null;
              } else {
                _tmpChange = _cursor.getString(_cursorIndexOfPropertiesChange);
              }
              _tmpProperties = new OrderEditPropertiesEntity(_tmpAddress,_tmpReceiverFirstName,_tmpReceiverLastName,_tmpReceiverPhone,_tmpReceiverEmail,_tmpDateReceipt,_tmpInternalDelivery,_tmpComments,_tmpForStockPacker,_tmpAdditional,_tmpChange);
            }
            final OrderEditReferencesEntity _tmpReferences;
            if (((_cursor.isNull(_cursorIndexOfReferencesPayment) && _cursor.isNull(_cursorIndexOfReferencesForStockPacker)) && _cursor.isNull(_cursorIndexOfReferencesAdditional)) && _cursor.isNull(_cursorIndexOfReferencesAddParamsDelivery)) {
              _tmpReferences = null;
            } else {
              final List<ReferenceEntity> _tmpPaymentItems;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfReferencesPayment)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfReferencesPayment);
              }
              _tmpPaymentItems = referenceListConverter.fromJson(_tmp_6);
              final List<ReferenceEntity> _tmpForStockPackerItems;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfReferencesForStockPacker)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfReferencesForStockPacker);
              }
              _tmpForStockPackerItems = referenceListConverter.fromJson(_tmp_7);
              final List<ReferenceEntity> _tmpAdditionalItems;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReferencesAdditional)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfReferencesAdditional);
              }
              _tmpAdditionalItems = referenceListConverter.fromJson(_tmp_8);
              final List<ReferenceEntity> _tmpAddParamsDeliveryItems;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfReferencesAddParamsDelivery)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfReferencesAddParamsDelivery);
              }
              _tmpAddParamsDeliveryItems = referenceListConverter.fromJson(_tmp_9);
              _tmpReferences = new OrderEditReferencesEntity(_tmpPaymentItems,_tmpForStockPackerItems,_tmpAdditionalItems,_tmpAddParamsDeliveryItems);
            }
            final OrderEditSumEntity _tmpSum;
            if (_cursor.isNull(_cursorIndexOfSumBasket) && _cursor.isNull(_cursorIndexOfSumDiscount) && _cursor.isNull(_cursorIndexOfSumDelivery) && _cursor.isNull(_cursorIndexOfSumOverweight) && _cursor.isNull(_cursorIndexOfSumWeight) && _cursor.isNull(_cursorIndexOfSumTotal) && _cursor.isNull(_cursorIndexOfSumCount) && _cursor.isNull(_cursorIndexOfSumOldTotal) && _cursor.isNull(_cursorIndexOfSumDiffTotal)) {
              _tmpSum = null;
            } else {
              final double _tmpBasketSum;
              _tmpBasketSum = _cursor.getDouble(_cursorIndexOfSumBasket);
              final double _tmpDiscount_1;
              _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfSumDiscount);
              final double _tmpDeliverySum;
              _tmpDeliverySum = _cursor.getDouble(_cursorIndexOfSumDelivery);
              final double _tmpOverweight;
              _tmpOverweight = _cursor.getDouble(_cursorIndexOfSumOverweight);
              final double _tmpWeight;
              _tmpWeight = _cursor.getDouble(_cursorIndexOfSumWeight);
              final double _tmpTotal;
              _tmpTotal = _cursor.getDouble(_cursorIndexOfSumTotal);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfSumCount);
              final double _tmpOldTotal;
              _tmpOldTotal = _cursor.getDouble(_cursorIndexOfSumOldTotal);
              final double _tmpDiffTotal;
              _tmpDiffTotal = _cursor.getDouble(_cursorIndexOfSumDiffTotal);
              _tmpSum = new OrderEditSumEntity(_tmpBasketSum,_tmpDiscount_1,_tmpDeliverySum,_tmpOverweight,_tmpWeight,_tmpTotal,_tmpCount,_tmpOldTotal,_tmpDiffTotal);
            }
            // The entity is built with the same argument order as in the other two readers; any
            // new OrderEditEntity field has to be read and passed in all three places.
            _result = new OrderEditEntity(_tmpId,_tmpOrderStatus,_tmpCityId,_tmpShopId,_tmpDelivery,_tmpAddressId,_tmpDeliveryArea,_tmpPayment,_tmpPromocode,_tmpOrderProperties,_tmpProperties,_tmpReferences,_tmpBasket,_tmpSum);
          } else {
            _result = null;
          }
          // A row decoded successfully gives the entity, and a missing row gives null. A converter
          // exception thrown above goes to the Flow's collector as an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the garbage collector finalizes the callable. Until then the bound query, with
        // its id, stays held so that every later emission can run it again.
        _statement.release();
      }
    });
  }
}
