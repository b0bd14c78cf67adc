/*
 * Converts OrderRequest to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals and uses a bit mask to note whether the defaulted stockId key appeared. It then
 * builds the object through the regular constructor, or, when stockId was absent, through a
 * defaults constructor looked up by reflection and cached. toJson writes all seven properties in a
 * fixed order.
 */
package ru.caldefen.data.remote.request.evrotor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class OrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderRequest>() {
    /**
     * A key's position here is the branch number that selectName returns to fromJson, so
     * reordering these strings requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionExternalId", "productId",
            "stockId", "timestamp", "price", "quantity", "transaction")

    /**
     * Shared by the three required String properties; it yields null for a JSON null, which each
     * caller turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionExternalId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "productId")

    /**
     * Its null result is kept as is, since stockId is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "stockId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "price")

    /**
     * Filled on the first slow-path call in fromJson; volatile so other threads see the cached
     * constructor, while a concurrent first lookup only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderRequest {
        // A local still null after the loop means its key never appeared, because explicit nulls
        // for required keys have already thrown.
        var sessionExternalId: String? = null
        var productId: Int? = null
        var stockId: String? = null
        var timestamp: String? = null
        var price: Double? = null
        var quantity: Double? = null
        var transaction: String? = null
        // All bits set tells the defaults constructor to use every default; clearing bit 2 (value
        // 4, the third parameter stockId) records that stockId was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader on the next key, so extra
                    // fields are ignored.
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    sessionExternalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionExternalId",
                            "sessionExternalId", reader)
                }
                1 -> {
                    productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                2 -> {
                    stockId = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a null value, so an explicit stockId null counts as
                    // present: -1 and 0xfffffffb gives 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
                            reader)
                }
                4 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                5 -> {
                    quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                6 -> {
                    transaction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transaction", "transaction",
                            reader)
                }
            }
        }
        reader.endObject()
        // True only if stockId appeared, so no reflection is needed; missing required keys fail
        // with missingProperty in either branch.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderRequest(
                sessionExternalId = sessionExternalId ?: throw Util.missingProperty("sessionExternalId",
                        "sessionExternalId", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                stockId = stockId,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                transaction = transaction ?: throw Util.missingProperty("transaction", "transaction", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderRequest> = this.constructorRef ?:
                    OrderRequest::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Reached when stockId was absent, so mask0 is still -1 and the constructor
            // substitutes stockId's default of null; the trailing null fills the constructor's
            // marker parameter.
            return localConstructor.newInstance(
                sessionExternalId ?: throw Util.missingProperty("sessionExternalId",
                        "sessionExternalId", reader),
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                stockId,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                transaction ?: throw Util.missingProperty("transaction", "transaction", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderRequest?) {
        // Nullable OrderRequest values need the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // stockId is always handed to the writer, even when null; whether a null is then emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("sessionExternalId")
        stringAdapter.toJson(writer, value.sessionExternalId)
        writer.name("productId")
        intAdapter.toJson(writer, value.productId)
        writer.name("stockId")
        nullableStringAdapter.toJson(writer, value.stockId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("transaction")
        stringAdapter.toJson(writer, value.transaction)
        writer.endObject()
    }
}
