/*
 * Persists one shopping cart as a row of the Room table cart and reads it back, flattening a
 * CartEntity with its five embedded objects and several list fields into 32 columns. The
 * constructor prepares an INSERT OR REPLACE adapter and a shared DELETE statement, and
 * insertCartEntity and clearCartEntities run them inside transactions through Room's coroutine
 * support. getCartEntity reads once, while observeCartEntities returns a Flow that repeats the
 * same row mapping whenever the cart table changes; both map only the first row and yield null for
 * an empty table. Three JSON codec fields turn list values into text on write and back into lists
 * on read.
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

import app.db.convert.NodeListJsonCodec;
import app.db.convert.RecordListJsonCodec;
import app.db.convert.StringListJsonCodec;
import app.model4.CartEntity;
import app.model4.CartProductEntity;
import app.model4.CartPropertiesEntity;
import app.model4.CartReferencesEntity;
import app.model4.CartSumEntity;
import app.model4.OrderPropertiesEntity;
import app.model4.PromocodeEntity;
import app.model4.ReferenceEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access object for the cart table. Every method works through the shared database
 * field, and the two statement helpers built in the constructor are reused across calls rather
 * than recreated. The write and read paths must agree on the column layout, which is spelled out
 * separately in the INSERT text, in bind and in both readers.
 */
public final class CartDaoImpl implements CartEntityDao {
    /**
     * Database that all four operations run against: it opens the transactions for insert and
     * clear, executes the SELECT queries and supplies the change tracking the Flow uses to decide
     * when to query again.
     */
    private final RoomDatabase database;

    /**
     * Adapter holding the INSERT OR REPLACE statement and binding a CartEntity into its 32
     * placeholders on each insert; only insertCartEntity uses it.
     */
    private final EntityInsertionAdapter<CartEntity> insertionAdapter;

    /**
     * Codec for the basket list, used in bind for placeholder 9 and in both readers for the basket
     * column; a null result from toJson is stored as SQL NULL.
     */
    private final NodeListJsonCodec basketConverter = new NodeListJsonCodec();

    /**
     * Codec for the properties additional string list, placeholder 25 on write and the
     * properties_additional column on read; no other column goes through it.
     */
    private final StringListJsonCodec stringListConverter = new StringListJsonCodec();

    /**
     * One codec instance serves all four cart_references columns, placeholders 29 to 32, in both
     * directions, so a change to its JSON format affects every one of them at once.
     */
    private final RecordListJsonCodec cartReferenceConverter = new RecordListJsonCodec();

    /**
     * Shared DELETE statement; clearCartEntities acquires it before its transaction and releases
     * it afterwards so the same statement can be handed out again on the next clear.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Only builds the two statement helpers against the given database; no SQL runs here, so
     * nothing touches the table until one of the DAO methods is called.
     */
    public CartDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CartEntity>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers: id is 1, the flat fields 2 to 10,
                // then order properties 11 to 13, sum 14 to 20, properties 21 to 25, promocode 26
                // to 28 and references 29 to 32. OR REPLACE makes SQLite delete an existing row
                // that conflicts on a uniqueness constraint before inserting this one, so a
                // conflicting insert overwrites instead of failing.
                return "INSERT OR REPLACE INTO `cart` (`id`,`city_id`,`shop_id`,`address_id`,`partner_code`,`zalmelia_end`,`delivery_area`,`delivery`,`basket`,`payment`,`order_properties_min_price`,`order_properties_free_delivery_from`,`order_properties_basket_sum`,`sum_basket`,`sum_discount`,`sum_delivery`,`sum_overweight`,`sum_weight`,`sum_total`,`sum_count`,`properties_date_receipt`,`properties_interval_delivery`,`properties_comments`,`properties_for_stock_packer`,`properties_additional`,`promocode_name`,`promocode_status`,`promocode_discount`,`cart_references_payment`,`cart_references_for_stock_packer`,`cart_references_additional`,`cart_references_add_params_delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binding walks the placeholders in the same order as the column list; every embedded
            // object that is null fills its whole range with NULL, which is exactly the state both
            // readers turn back into a null object.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final CartEntity entity) {
                // The id goes in with bindLong and no null check; every other top-level field is
                // checked first and written as NULL when absent.
                statement.bindLong(1, entity.getId());
                // Each nullable text field follows one pattern: a null getter result binds NULL at
                // that index, otherwise the value is bound as a string, and the readers undo it by
                // testing isNull before getString.
                if (entity.getCityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCityId());
                }
                if (entity.getShopId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShopId());
                }
                if (entity.getAddressId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getAddressId());
                }
                if (entity.getPartnerCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPartnerCode());
                }
                if (entity.getZalmeliaEnd() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getZalmeliaEnd());
                }
                if (entity.getDeliveryArea() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDeliveryArea());
                }
                if (entity.getDelivery() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDelivery());
                }
                // The basket is encoded before binding; only a null result from the codec becomes
                // SQL NULL, and any other string, including one produced for an empty list, is
                // stored as text and handed back to fromJson on read.
                final String basketStr = basketConverter.toJson(entity.getBasket());
                if (basketStr == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, basketStr);
                }
                if (entity.getPayment() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPayment());
                }
                // Order properties bind three doubles with no per-field null check, so a present
                // object always fills 11 to 13 with values and the readers rebuild it, while a
                // null object leaves all three NULL and reads back as null. Example: min price
                // 500, free delivery from 3000 and basket sum 1200 are stored as 500.0, 3000.0 and
                // 1200.0.
                final OrderPropertiesEntity orderProperties = entity.getOrderProperties();
                if (orderProperties != null) {
                    statement.bindDouble(11, orderProperties.getMinPrice());
                    statement.bindDouble(12, orderProperties.getFreeDeliveryFrom());
                    statement.bindDouble(13, orderProperties.getBasketSum());
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // Within the sum, basket (14) and weight (18) are bound as plain doubles while
                // discount, delivery, overweight, total and count are each nullable. Example:
                // basket 12.5, discount null, delivery 2, overweight null, weight 0.8, total 14.5
                // and count 3 store 12.5, NULL, 2.0, NULL, 0.8, 14.5 and 3. Because 14 and 18 are
                // filled whenever a sum exists, the readers' all-NULL test never discards a sum
                // written here.
                final CartSumEntity sum = entity.getSum();
                if (sum != null) {
                    statement.bindDouble(14, sum.getBasket());
                    if (sum.getDiscount() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindDouble(15, sum.getDiscount());
                    }
                    if (sum.getDelivery() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindDouble(16, sum.getDelivery());
                    }
                    if (sum.getOverweight() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindDouble(17, sum.getOverweight());
                    }
                    statement.bindDouble(18, sum.getWeight());
                    if (sum.getTotal() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindDouble(19, sum.getTotal());
                    }
                    if (sum.getCount() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindLong(20, sum.getCount());
                    }
                } else {
                    // A missing sum writes NULL into all seven of its columns, the exact state the
                    // readers treat as no sum.
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                }
                // Unlike order properties and sum, every field here is nullable. If all four
                // strings are null and the codec returns null for the additional list, columns 21
                // to 25 are all NULL and the readers return null properties instead of an object
                // with empty fields.
                final CartPropertiesEntity properties = entity.getProperties();
                if (properties != null) {
                    if (properties.getDateReceipt() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, properties.getDateReceipt());
                    }
                    if (properties.getIntervalDelivery() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, properties.getIntervalDelivery());
                    }
                    if (properties.getComments() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, properties.getComments());
                    }
                    if (properties.getForStockPacker() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, properties.getForStockPacker());
                    }
                    // The additional list is encoded first so that a null encoding can be bound as
                    // NULL rather than as text.
                    final String _tmp;
                    _tmp = stringListConverter.toJson(properties.getAdditional());
                    if (_tmp == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmp);
                    }
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
                // All three promocode fields are nullable, so a promocode whose name, status and
                // discount are all null is stored as three NULLs and reads back as a null
                // promocode rather than an empty one.
                final PromocodeEntity promocode = entity.getPromocode();
                if (promocode != null) {
                    if (promocode.getName() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, promocode.getName());
                    }
                    // The nullable Boolean becomes an Integer with three states: null stays null,
                    // true becomes 1 and false becomes 0, so the column keeps the difference
                    // between an unknown status and false.
                    final Integer _tmp_1;
                    if (promocode.getStatus() == null) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = promocode.getStatus() ? 1 : 0;
                    }
                    if (_tmp_1 == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindLong(27, _tmp_1);
                    }
                    if (promocode.getDiscount() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindDouble(28, promocode.getDiscount());
                    }
                } else {
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                }
                // The four reference lists go through the same codec in turn; a null encoding for
                // any one of them stores NULL only in that column and leaves the others as
                // encoded.
                final CartReferencesEntity references = entity.getCartReferences();
                if (references != null) {
                    final String paymentStr = cartReferenceConverter.toJson(references.getPayment());
                    if (paymentStr == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, paymentStr);
                    }
                    final String forStockPackerStr = cartReferenceConverter.toJson(references.getForStockPacker());
                    if (forStockPackerStr == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, forStockPackerStr);
                    }
                    final String additionalStr = cartReferenceConverter.toJson(references.getAdditional());
                    if (additionalStr == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, additionalStr);
                    }
                    final String addParamsDeliveryStr = cartReferenceConverter.toJson(references.getAddParamsDelivery());
                    if (addParamsDeliveryStr == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, addParamsDeliveryStr);
                    }
                } else {
                    // A null references object stores four NULLs, which the readers turn back into
                    // null references.
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                }
            }
        };
        // The DELETE has no WHERE clause, so executing it empties the whole cart table.
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cart";
                return _query;
            }
        };
    }

    /**
     * Reports that no type converter instances need to be supplied from outside; the codecs this
     * class uses are created as its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs as a Kotlin suspend function: the Continuation is resumed with Unit after the
     * transaction ends. Passing true to CoroutinesRoom.execute asks Room to run the callable in
     * its transaction context, and the explicit transaction below makes the single insert commit
     * or roll back as one unit.
     */
    @Override
    public Object insertCartEntity(final CartEntity entity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The success flag must be set after insert returns and before endTransaction; if
                // insert throws, the flag is never set and endTransaction in the finally block
                // rolls the write back before the exception reaches the caller.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction in finally means no exit path, normal or exceptional,
                    // leaves it open on this database.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * One-shot read of the cart: returns the first row of the table as a CartEntity, or null when
     * the table has no rows, and resumes the Continuation with that value.
     */
    @Override
    public Object getCartEntity(final Continuation<? super CartEntity> $completion) {
        final String _sql = "SELECT * FROM cart";
        // The query takes no bind arguments, hence the 0; the pooled statement is released in the
        // finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal is handed to both execute and query, so cancelling the calling
        // coroutine can abort the query while it is running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false keeps this read outside a transaction; the callable's CartEntity or null
        // becomes the result of the suspend call.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CartEntity>() {
            @Override
            public CartEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Column positions are looked up by name before any row is read;
                    // getColumnIndexOrThrow throws when a column is absent, so a table missing any
                    // of these 32 columns fails here instead of returning wrongly mapped values.
                    final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
                    final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
                    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
                    final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_code");
                    final int _cursorIndexOfZalmeliaEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "zalmelia_end");
                    final int _cursorIndexOfDeliveryArea = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_area");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "basket");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfOrderPropertiesMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_min_price");
                    final int _cursorIndexOfOrderPropertiesFreeDeliveryFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_free_delivery_from");
                    final int _cursorIndexOfOrderPropertiesBasketSum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_basket_sum");
                    final int _cursorIndexOfSumBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_basket");
                    final int _cursorIndexOfSumDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_discount");
                    final int _cursorIndexOfSumDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_delivery");
                    final int _cursorIndexOfSumOverweight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_overweight");
                    final int _cursorIndexOfSumWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_weight");
                    final int _cursorIndexOfSumTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_total");
                    final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_count");
                    final int _cursorIndexOfPropertiesDateReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_date_receipt");
                    final int _cursorIndexOfPropertiesIntervalDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_interval_delivery");
                    final int _cursorIndexOfPropertiesComments = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_comments");
                    final int _cursorIndexOfPropertiesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_for_stock_packer");
                    final int _cursorIndexOfPropertiesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_additional");
                    final int _cursorIndexOfPromocodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_name");
                    final int _cursorIndexOfPromocodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_status");
                    final int _cursorIndexOfPromocodeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_discount");
                    final int _cursorIndexOfCartReferencesPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_payment");
                    final int _cursorIndexOfCartReferencesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_for_stock_packer");
                    final int _cursorIndexOfCartReferencesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_additional");
                    final int _cursorIndexOfCartReferencesAddParamsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_add_params_delivery");
                    final CartEntity _result;
                    // Only the first row is mapped; any further rows are ignored and an empty
                    // result gives null.
                    if(_cursor.moveToFirst()) {
                        final long _tmpCartId;
                        // The id is read straight as a long without an isNull check, matching the
                        // unconditional bindLong on write.
                        _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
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
                        final Integer _tmpAddressId;
                        if (_cursor.isNull(_cursorIndexOfAddressId)) {
                            _tmpAddressId = null;
                        } else {
                            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
                        }
                        final String _tmpPartnerCode;
                        if (_cursor.isNull(_cursorIndexOfPartnerCode)) {
                            _tmpPartnerCode = null;
                        } else {
                            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
                        }
                        final String _tmpZalmeliaEnd;
                        if (_cursor.isNull(_cursorIndexOfZalmeliaEnd)) {
                            _tmpZalmeliaEnd = null;
                        } else {
                            _tmpZalmeliaEnd = _cursor.getString(_cursorIndexOfZalmeliaEnd);
                        }
                        final String _tmpDeliveryArea;
                        if (_cursor.isNull(_cursorIndexOfDeliveryArea)) {
                            _tmpDeliveryArea = null;
                        } else {
                            _tmpDeliveryArea = _cursor.getString(_cursorIndexOfDeliveryArea);
                        }
                        final String _tmpDelivery;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmpDelivery = null;
                        } else {
                            _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        // The basket text is passed to fromJson even when the column is NULL, so
                        // the codec decides what a NULL basket becomes.
                        final List<CartProductEntity> _tmpBasket;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfBasket)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfBasket);
                        }
                        _tmpBasket = basketConverter.fromJson(_tmp);
                        final String _tmpPayment;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmpPayment = null;
                        } else {
                            _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                        }
                        // An embedded object is only built when at least one of its columns is set
                        final OrderPropertiesEntity _tmpOrderProperties;
                        // Example: if only order_properties_min_price holds 500 and the other two
                        // are NULL, the test passes and all three columns are read with getDouble,
                        // so the NULL ones are also read as doubles rather than as null.
                        if (!(_cursor.isNull(_cursorIndexOfOrderPropertiesMinPrice) && _cursor.isNull(_cursorIndexOfOrderPropertiesFreeDeliveryFrom) && _cursor.isNull(_cursorIndexOfOrderPropertiesBasketSum))) {
                            final double _tmpMinPrice;
                            _tmpMinPrice = _cursor.getDouble(_cursorIndexOfOrderPropertiesMinPrice);
                            final double _tmpFreeDeliveryFrom;
                            _tmpFreeDeliveryFrom = _cursor.getDouble(_cursorIndexOfOrderPropertiesFreeDeliveryFrom);
                            final double _tmpBasketSum;
                            _tmpBasketSum = _cursor.getDouble(_cursorIndexOfOrderPropertiesBasketSum);
                            _tmpOrderProperties = new OrderPropertiesEntity(_tmpMinPrice,_tmpFreeDeliveryFrom,_tmpBasketSum);
                        } else {
                            _tmpOrderProperties = null;
                        }
                        final CartSumEntity _tmpSum;
                        // The sum is rebuilt when any of its seven columns is non-NULL; since bind
                        // fills sum_basket and sum_weight for every present sum, for rows written
                        // by bind this yields null only when the cart had no sum.
                        if (!(_cursor.isNull(_cursorIndexOfSumBasket) && _cursor.isNull(_cursorIndexOfSumDiscount) && _cursor.isNull(_cursorIndexOfSumDelivery) && _cursor.isNull(_cursorIndexOfSumOverweight) && _cursor.isNull(_cursorIndexOfSumWeight) && _cursor.isNull(_cursorIndexOfSumTotal) && _cursor.isNull(_cursorIndexOfSumCount))) {
                            final double _tmpBasket_1;
                            // Basket and weight are read as primitive doubles without isNull
                            // checks, mirroring bind, while the other five fields keep NULL as
                            // null.
                            _tmpBasket_1 = _cursor.getDouble(_cursorIndexOfSumBasket);
                            final Double _tmpDiscount;
                            if (_cursor.isNull(_cursorIndexOfSumDiscount)) {
                                _tmpDiscount = null;
                            } else {
                                _tmpDiscount = _cursor.getDouble(_cursorIndexOfSumDiscount);
                            }
                            final Double _tmpDelivery_1;
                            if (_cursor.isNull(_cursorIndexOfSumDelivery)) {
                                _tmpDelivery_1 = null;
                            } else {
                                _tmpDelivery_1 = _cursor.getDouble(_cursorIndexOfSumDelivery);
                            }
                            final Double _tmpOverweight;
                            if (_cursor.isNull(_cursorIndexOfSumOverweight)) {
                                _tmpOverweight = null;
                            } else {
                                _tmpOverweight = _cursor.getDouble(_cursorIndexOfSumOverweight);
                            }
                            final double _tmpWeight;
                            _tmpWeight = _cursor.getDouble(_cursorIndexOfSumWeight);
                            final Double _tmpTotal;
                            if (_cursor.isNull(_cursorIndexOfSumTotal)) {
                                _tmpTotal = null;
                            } else {
                                _tmpTotal = _cursor.getDouble(_cursorIndexOfSumTotal);
                            }
                            final Integer _tmpCount;
                            if (_cursor.isNull(_cursorIndexOfSumCount)) {
                                _tmpCount = null;
                            } else {
                                _tmpCount = _cursor.getInt(_cursorIndexOfSumCount);
                            }
                            // Arguments follow the order basket, discount, delivery, overweight,
                            // weight, total, count, matching placeholders 14 to 20; several of
                            // them share the type Double, so reordering either side would swap
                            // values without any compile error.
                            _tmpSum = new CartSumEntity(_tmpBasket_1,_tmpDiscount,_tmpDelivery_1,_tmpOverweight,_tmpWeight,_tmpTotal,_tmpCount);
                        } else {
                            _tmpSum = null;
                        }
                        final CartPropertiesEntity _tmpProperties;
                        // Properties are rebuilt when any of their five columns holds a value; a
                        // row whose five columns are all NULL yields null properties.
                        if (!(_cursor.isNull(_cursorIndexOfPropertiesDateReceipt) && _cursor.isNull(_cursorIndexOfPropertiesIntervalDelivery) && _cursor.isNull(_cursorIndexOfPropertiesComments) && _cursor.isNull(_cursorIndexOfPropertiesForStockPacker) && _cursor.isNull(_cursorIndexOfPropertiesAdditional))) {
                            final String _tmpDateReceipt;
                            if (_cursor.isNull(_cursorIndexOfPropertiesDateReceipt)) {
                                _tmpDateReceipt = null;
                            } else {
                                _tmpDateReceipt = _cursor.getString(_cursorIndexOfPropertiesDateReceipt);
                            }
                            final String _tmpIntervalDelivery;
                            if (_cursor.isNull(_cursorIndexOfPropertiesIntervalDelivery)) {
                                _tmpIntervalDelivery = null;
                            } else {
                                _tmpIntervalDelivery = _cursor.getString(_cursorIndexOfPropertiesIntervalDelivery);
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
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPropertiesAdditional)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesAdditional);
                            }
                            // A NULL additional column is still passed to the string-list codec,
                            // so its result decides whether additional is null or a list.
                            _tmpAdditional = stringListConverter.fromJson(_tmp_1);
                            // Argument order is date receipt, interval delivery, comments, for
                            // stock packer, additional; the first four are all strings, so
                            // swapping two would compile and silently mix the fields.
                            _tmpProperties = new CartPropertiesEntity(_tmpDateReceipt,_tmpIntervalDelivery,_tmpComments,_tmpForStockPacker,_tmpAdditional);
                        } else {
                            _tmpProperties = null;
                        }
                        final PromocodeEntity _tmpPromocode;
                        // The promocode is rebuilt when name, status or discount holds a value,
                        // and stays null only when all three columns are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfPromocodeName) && _cursor.isNull(_cursorIndexOfPromocodeStatus) && _cursor.isNull(_cursorIndexOfPromocodeDiscount))) {
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfPromocodeName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfPromocodeName);
                            }
                            final Boolean _tmpStatus;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPromocodeStatus)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfPromocodeStatus);
                            }
                            // Status reverses the write mapping: NULL gives null, 0 gives false
                            // and any other integer gives true, so 1 and, for example, 2 both read
                            // as true.
                            if (_tmp_2 == null) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _tmp_2 != 0;
                            }
                            final Double _tmpDiscount_1;
                            if (_cursor.isNull(_cursorIndexOfPromocodeDiscount)) {
                                _tmpDiscount_1 = null;
                            } else {
                                _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfPromocodeDiscount);
                            }
                            _tmpPromocode = new PromocodeEntity(_tmpName,_tmpStatus,_tmpDiscount_1);
                        } else {
                            _tmpPromocode = null;
                        }
                        final CartReferencesEntity _tmpCartReferences;
                        // References are rebuilt when any of the four JSON columns holds text; all
                        // four NULL gives null references.
                        if (!(_cursor.isNull(_cursorIndexOfCartReferencesPayment) && _cursor.isNull(_cursorIndexOfCartReferencesForStockPacker) && _cursor.isNull(_cursorIndexOfCartReferencesAdditional) && _cursor.isNull(_cursorIndexOfCartReferencesAddParamsDelivery))) {
                            final List<ReferenceEntity> _tmpPayment_1;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesPayment)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfCartReferencesPayment);
                            }
                            // Each of the four columns is decoded with the same codec that wrote
                            // it, and a NULL column reaches the codec as null input.
                            _tmpPayment_1 = cartReferenceConverter.fromJson(_tmp_3);
                            final List<ReferenceEntity> _tmpForStockPacker_1;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesForStockPacker)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCartReferencesForStockPacker);
                            }
                            _tmpForStockPacker_1 = cartReferenceConverter.fromJson(_tmp_4);
                            final List<ReferenceEntity> _tmpAdditional_1;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesAdditional)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfCartReferencesAdditional);
                            }
                            _tmpAdditional_1 = cartReferenceConverter.fromJson(_tmp_5);
                            final List<ReferenceEntity> _tmpAddParamsDelivery;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesAddParamsDelivery)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfCartReferencesAddParamsDelivery);
                            }
                            _tmpAddParamsDelivery = cartReferenceConverter.fromJson(_tmp_6);
                            // Argument order payment, for stock packer, additional, add params
                            // delivery matches placeholders 29 to 32; all four are lists of
                            // ReferenceEntity, so a swap would compile and go unnoticed.
                            _tmpCartReferences = new CartReferencesEntity(_tmpPayment_1,_tmpForStockPacker_1,_tmpAdditional_1,_tmpAddParamsDelivery);
                        } else {
                            _tmpCartReferences = null;
                        }
                        // The CartEntity constructor takes orderProperties before basket and sum
                        // before payment, an order that differs from the column list, so edits
                        // must follow the constructor's parameter order rather than the INSERT
                        // order.
                        _result = new CartEntity(_tmpCartId,_tmpCityId,_tmpShopId,_tmpAddressId,_tmpPartnerCode,_tmpZalmeliaEnd,_tmpDeliveryArea,_tmpDelivery,_tmpOrderProperties,_tmpBasket,_tmpSum,_tmpPayment,_tmpProperties,_tmpPromocode,_tmpCartReferences);
                    } else {
                        _result = null;
                    }
                    // The result is returned from inside try so the finally block closes the
                    // cursor and releases the query only after the value is built.
                    return _result;
                } finally {
                    // The cursor is closed before the pooled statement is released; both steps run
                    // even when a codec or an index lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Observable read: returns a Flow that emits the mapped first row, or null for an empty table,
     * and emits again after each change to the cart table. Unlike getCartEntity, the query object
     * is acquired once here, when the Flow is created, rather than on every read.
     */
    @Override
    public Flow<CartEntity> observeCartEntities() {
        final String _sql = "SELECT * FROM cart";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names only cart, so writes Room records on that table, such as
        // insertCartEntity and clearCartEntities, trigger a new query; false keeps each read
        // outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {"cart"}, new Callable<CartEntity>() {
            // The query is reused on every emission, so it is only released once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public CartEntity call() throws Exception {
                // No cancellation signal is passed here, unlike getCartEntity; the cursor is
                // closed after every emission while the shared query object stays in use.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // This mapping repeats getCartEntity step for step; a column added to or
                    // renamed in the table must be changed in both readers and in bind, or one
                    // path will throw in getColumnIndexOrThrow or lose the value.
                    final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
                    final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
                    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
                    final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partner_code");
                    final int _cursorIndexOfZalmeliaEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "zalmelia_end");
                    final int _cursorIndexOfDeliveryArea = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_area");
                    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
                    final int _cursorIndexOfBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "basket");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
                    final int _cursorIndexOfOrderPropertiesMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_min_price");
                    final int _cursorIndexOfOrderPropertiesFreeDeliveryFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_free_delivery_from");
                    final int _cursorIndexOfOrderPropertiesBasketSum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_properties_basket_sum");
                    final int _cursorIndexOfSumBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_basket");
                    final int _cursorIndexOfSumDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_discount");
                    final int _cursorIndexOfSumDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_delivery");
                    final int _cursorIndexOfSumOverweight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_overweight");
                    final int _cursorIndexOfSumWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_weight");
                    final int _cursorIndexOfSumTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_total");
                    final int _cursorIndexOfSumCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sum_count");
                    final int _cursorIndexOfPropertiesDateReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_date_receipt");
                    final int _cursorIndexOfPropertiesIntervalDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_interval_delivery");
                    final int _cursorIndexOfPropertiesComments = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_comments");
                    final int _cursorIndexOfPropertiesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_for_stock_packer");
                    final int _cursorIndexOfPropertiesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_additional");
                    final int _cursorIndexOfPromocodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_name");
                    final int _cursorIndexOfPromocodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_status");
                    final int _cursorIndexOfPromocodeDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "promocode_discount");
                    final int _cursorIndexOfCartReferencesPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_payment");
                    final int _cursorIndexOfCartReferencesForStockPacker = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_for_stock_packer");
                    final int _cursorIndexOfCartReferencesAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_additional");
                    final int _cursorIndexOfCartReferencesAddParamsDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_references_add_params_delivery");
                    final CartEntity _result;
                    // As in the one-shot read, only the first row becomes the emission and an
                    // empty table emits null.
                    if(_cursor.moveToFirst()) {
                        final long _tmpCartId;
                        _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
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
                        final Integer _tmpAddressId;
                        if (_cursor.isNull(_cursorIndexOfAddressId)) {
                            _tmpAddressId = null;
                        } else {
                            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
                        }
                        final String _tmpPartnerCode;
                        if (_cursor.isNull(_cursorIndexOfPartnerCode)) {
                            _tmpPartnerCode = null;
                        } else {
                            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
                        }
                        final String _tmpZalmeliaEnd;
                        if (_cursor.isNull(_cursorIndexOfZalmeliaEnd)) {
                            _tmpZalmeliaEnd = null;
                        } else {
                            _tmpZalmeliaEnd = _cursor.getString(_cursorIndexOfZalmeliaEnd);
                        }
                        final String _tmpDeliveryArea;
                        if (_cursor.isNull(_cursorIndexOfDeliveryArea)) {
                            _tmpDeliveryArea = null;
                        } else {
                            _tmpDeliveryArea = _cursor.getString(_cursorIndexOfDeliveryArea);
                        }
                        final String _tmpDelivery;
                        if (_cursor.isNull(_cursorIndexOfDelivery)) {
                            _tmpDelivery = null;
                        } else {
                            _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
                        }
                        final List<CartProductEntity> _tmpBasket;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfBasket)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfBasket);
                        }
                        // Basket decoding uses the same codec instance as the write path, so this
                        // Flow and insertCartEntity agree on the JSON format.
                        _tmpBasket = basketConverter.fromJson(_tmp);
                        final String _tmpPayment;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmpPayment = null;
                        } else {
                            _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                        }
                        // An embedded object is only built when at least one of its columns is set
                        final OrderPropertiesEntity _tmpOrderProperties;
                        // Same all-NULL test as the one-shot read: three NULL columns give null
                        // order properties, any single value builds the object.
                        if (!(_cursor.isNull(_cursorIndexOfOrderPropertiesMinPrice) && _cursor.isNull(_cursorIndexOfOrderPropertiesFreeDeliveryFrom) && _cursor.isNull(_cursorIndexOfOrderPropertiesBasketSum))) {
                            final double _tmpMinPrice;
                            _tmpMinPrice = _cursor.getDouble(_cursorIndexOfOrderPropertiesMinPrice);
                            final double _tmpFreeDeliveryFrom;
                            _tmpFreeDeliveryFrom = _cursor.getDouble(_cursorIndexOfOrderPropertiesFreeDeliveryFrom);
                            final double _tmpBasketSum;
                            _tmpBasketSum = _cursor.getDouble(_cursorIndexOfOrderPropertiesBasketSum);
                            _tmpOrderProperties = new OrderPropertiesEntity(_tmpMinPrice,_tmpFreeDeliveryFrom,_tmpBasketSum);
                        } else {
                            _tmpOrderProperties = null;
                        }
                        final CartSumEntity _tmpSum;
                        // A sum written by bind always has basket and weight set, so this test
                        // discards only rows stored without a sum.
                        if (!(_cursor.isNull(_cursorIndexOfSumBasket) && _cursor.isNull(_cursorIndexOfSumDiscount) && _cursor.isNull(_cursorIndexOfSumDelivery) && _cursor.isNull(_cursorIndexOfSumOverweight) && _cursor.isNull(_cursorIndexOfSumWeight) && _cursor.isNull(_cursorIndexOfSumTotal) && _cursor.isNull(_cursorIndexOfSumCount))) {
                            final double _tmpBasket_1;
                            _tmpBasket_1 = _cursor.getDouble(_cursorIndexOfSumBasket);
                            final Double _tmpDiscount;
                            if (_cursor.isNull(_cursorIndexOfSumDiscount)) {
                                _tmpDiscount = null;
                            } else {
                                _tmpDiscount = _cursor.getDouble(_cursorIndexOfSumDiscount);
                            }
                            final Double _tmpDelivery_1;
                            if (_cursor.isNull(_cursorIndexOfSumDelivery)) {
                                _tmpDelivery_1 = null;
                            } else {
                                _tmpDelivery_1 = _cursor.getDouble(_cursorIndexOfSumDelivery);
                            }
                            final Double _tmpOverweight;
                            if (_cursor.isNull(_cursorIndexOfSumOverweight)) {
                                _tmpOverweight = null;
                            } else {
                                _tmpOverweight = _cursor.getDouble(_cursorIndexOfSumOverweight);
                            }
                            final double _tmpWeight;
                            _tmpWeight = _cursor.getDouble(_cursorIndexOfSumWeight);
                            final Double _tmpTotal;
                            if (_cursor.isNull(_cursorIndexOfSumTotal)) {
                                _tmpTotal = null;
                            } else {
                                _tmpTotal = _cursor.getDouble(_cursorIndexOfSumTotal);
                            }
                            final Integer _tmpCount;
                            if (_cursor.isNull(_cursorIndexOfSumCount)) {
                                _tmpCount = null;
                            } else {
                                _tmpCount = _cursor.getInt(_cursorIndexOfSumCount);
                            }
                            _tmpSum = new CartSumEntity(_tmpBasket_1,_tmpDiscount,_tmpDelivery_1,_tmpOverweight,_tmpWeight,_tmpTotal,_tmpCount);
                        } else {
                            _tmpSum = null;
                        }
                        final CartPropertiesEntity _tmpProperties;
                        // Five-column test for properties: all NULL gives null properties, any one
                        // value builds the object with the rest left null.
                        if (!(_cursor.isNull(_cursorIndexOfPropertiesDateReceipt) && _cursor.isNull(_cursorIndexOfPropertiesIntervalDelivery) && _cursor.isNull(_cursorIndexOfPropertiesComments) && _cursor.isNull(_cursorIndexOfPropertiesForStockPacker) && _cursor.isNull(_cursorIndexOfPropertiesAdditional))) {
                            final String _tmpDateReceipt;
                            if (_cursor.isNull(_cursorIndexOfPropertiesDateReceipt)) {
                                _tmpDateReceipt = null;
                            } else {
                                _tmpDateReceipt = _cursor.getString(_cursorIndexOfPropertiesDateReceipt);
                            }
                            final String _tmpIntervalDelivery;
                            if (_cursor.isNull(_cursorIndexOfPropertiesIntervalDelivery)) {
                                _tmpIntervalDelivery = null;
                            } else {
                                _tmpIntervalDelivery = _cursor.getString(_cursorIndexOfPropertiesIntervalDelivery);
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
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPropertiesAdditional)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesAdditional);
                            }
                            _tmpAdditional = stringListConverter.fromJson(_tmp_1);
                            _tmpProperties = new CartPropertiesEntity(_tmpDateReceipt,_tmpIntervalDelivery,_tmpComments,_tmpForStockPacker,_tmpAdditional);
                        } else {
                            _tmpProperties = null;
                        }
                        final PromocodeEntity _tmpPromocode;
                        if (!(_cursor.isNull(_cursorIndexOfPromocodeName) && _cursor.isNull(_cursorIndexOfPromocodeStatus) && _cursor.isNull(_cursorIndexOfPromocodeDiscount))) {
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfPromocodeName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfPromocodeName);
                            }
                            final Boolean _tmpStatus;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPromocodeStatus)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfPromocodeStatus);
                            }
                            // A NULL status stays null; 0 maps to false and any non-zero integer
                            // to true.
                            if (_tmp_2 == null) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _tmp_2 != 0;
                            }
                            final Double _tmpDiscount_1;
                            if (_cursor.isNull(_cursorIndexOfPromocodeDiscount)) {
                                _tmpDiscount_1 = null;
                            } else {
                                _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfPromocodeDiscount);
                            }
                            _tmpPromocode = new PromocodeEntity(_tmpName,_tmpStatus,_tmpDiscount_1);
                        } else {
                            _tmpPromocode = null;
                        }
                        final CartReferencesEntity _tmpCartReferences;
                        // Four-column test for references; each column is then decoded separately
                        // with the shared codec.
                        if (!(_cursor.isNull(_cursorIndexOfCartReferencesPayment) && _cursor.isNull(_cursorIndexOfCartReferencesForStockPacker) && _cursor.isNull(_cursorIndexOfCartReferencesAdditional) && _cursor.isNull(_cursorIndexOfCartReferencesAddParamsDelivery))) {
                            final List<ReferenceEntity> _tmpPayment_1;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesPayment)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfCartReferencesPayment);
                            }
                            _tmpPayment_1 = cartReferenceConverter.fromJson(_tmp_3);
                            final List<ReferenceEntity> _tmpForStockPacker_1;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesForStockPacker)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCartReferencesForStockPacker);
                            }
                            _tmpForStockPacker_1 = cartReferenceConverter.fromJson(_tmp_4);
                            final List<ReferenceEntity> _tmpAdditional_1;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesAdditional)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfCartReferencesAdditional);
                            }
                            _tmpAdditional_1 = cartReferenceConverter.fromJson(_tmp_5);
                            final List<ReferenceEntity> _tmpAddParamsDelivery;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfCartReferencesAddParamsDelivery)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfCartReferencesAddParamsDelivery);
                            }
                            _tmpAddParamsDelivery = cartReferenceConverter.fromJson(_tmp_6);
                            _tmpCartReferences = new CartReferencesEntity(_tmpPayment_1,_tmpForStockPacker_1,_tmpAdditional_1,_tmpAddParamsDelivery);
                        } else {
                            _tmpCartReferences = null;
                        }
                        // Same constructor order as in getCartEntity: orderProperties before
                        // basket, and sum before payment.
                        _result = new CartEntity(_tmpCartId,_tmpCityId,_tmpShopId,_tmpAddressId,_tmpPartnerCode,_tmpZalmeliaEnd,_tmpDeliveryArea,_tmpDelivery,_tmpOrderProperties,_tmpBasket,_tmpSum,_tmpPayment,_tmpProperties,_tmpPromocode,_tmpCartReferences);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; releasing the query in this block would
                    // leave the next emission without a statement to run.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Deletes every cart row as a suspend call; the Continuation is resumed with Unit after the
     * transaction ends, and an active observeCartEntities collector then sees the change and emits
     * null.
     */
    @Override
    public Object clearCartEntities(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and, in the finally
                // block, handed back only after the transaction has ended, so it is returned even
                // when the delete throws.
                final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows returned by executeUpdateDelete is discarded; an
                    // already empty table is not an error and simply deletes zero rows.
                    _stmt.executeUpdateDelete();
                    // Without this flag, endTransaction would roll the delete back and the rows
                    // would remain in the table.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }
}
