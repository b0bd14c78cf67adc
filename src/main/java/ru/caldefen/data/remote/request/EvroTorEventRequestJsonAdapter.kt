/*
 * Converts EvroTorEventRequest to and from JSON with Moshi string adapters keyed by the snake_case
 * field names. Reading walks the object once, stores each known field and records in a bitmask
 * which optional fields appeared. If all six optional fields appeared, it calls the primary
 * constructor. Otherwise it calls the default-arguments constructor, looked up once and cached,
 * and passes the mask so absent fields take their defaults. Writing passes all eight fields to the
 * writer in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EvroTorEventRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EvroTorEventRequest>() {
    /**
     * The name order here sets the indexes that selectName returns, and the when branches in
     * fromJson depend on them, so reordering the names means moving the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "device_id", "shop_id", "product_id", "section_id", "order_id", "search_phrase",
        "recom_block_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Used for the six optional fields, whose JSON nulls are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "shopId")

    @Volatile
    private var constructorRef: Constructor<EvroTorEventRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EvroTorEventRequest").append(')') }

    override fun fromJson(reader: JsonReader): EvroTorEventRequest {
        reader.beginObject()
        var type: String? = null
        var deviceId: String? = null
        var shopId: String? = null
        var productId: String? = null
        var sectionId: String? = null
        var orderId: String? = null
        var searchPhrase: String? = null
        var recommendationBlockId: String? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            // -1 means a name not in options; both the name and its value are skipped, so unknown
            // fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A JSON null for type fails here at once, while a missing type fails only
                    // after the loop.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "device_id", reader)
                    }
                }

                2 -> {
                    shopId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed rather than defaulted; both yield null.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    sectionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    searchPhrase = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    recommendationBlockId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 keeps only bits 0 and 1, which are never cleared, so this holds only when all
        // six optional fields were read. For example, with only shop_id present, mask0 is
        // 0xfffffffb and the reflective path below runs.
        if (mask0 == 0xffffff03.toInt()) {
            @Suppress("UNCHECKED_CAST") return EvroTorEventRequest( type = type ?:
                throw Util.missingProperty("type", "type", reader), deviceId = deviceId ?: throw
                    Util.missingProperty("deviceId", "device_id", reader), shopId = shopId, productId
                = productId, sectionId = sectionId, orderId = orderId, searchPhrase =
                searchPhrase, recommendationBlockId = recommendationBlockId)
        }
        // This constructor takes a trailing Int mask and a marker parameter, and it applies the
        // Kotlin default for each property whose mask bit is still set.
        val localConstructor: Constructor<EvroTorEventRequest> = this.constructorRef ?:
            EvroTorEventRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the marker parameter.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            shopId,
            productId,
            sectionId,
            orderId,
            searchPhrase,
            recommendationBlockId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, request: EvroTorEventRequest?) {
        // A null request is rejected instead of being written as JSON null.
        request ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, request.type)
        writer.name("device_id")
        stringAdapter.toJson(writer, request.deviceId)
        writer.name("shop_id")
        // Under Moshi's JsonWriter, a null here drops both the name and the value unless
        // serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, request.shopId)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, request.productId)
        writer.name("section_id")
        nullableStringAdapter.toJson(writer, request.sectionId)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, request.orderId)
        writer.name("search_phrase")
        nullableStringAdapter.toJson(writer, request.searchPhrase)
        writer.name("recom_block_id")
        nullableStringAdapter.toJson(writer, request.recommendationBlockId)
        writer.endObject()
    }
}
