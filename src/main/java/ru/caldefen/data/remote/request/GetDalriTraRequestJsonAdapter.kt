/*
 * Converts GetDalriTraRequest to and from JSON through Moshi, passing each string value to
 * adapters taken from the Moshi instance. Reading records in a bit mask whether delivery_type
 * appeared, so a missing key can use the constructor's default instead of null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Reads and writes GetDalriTraRequest as a JSON object with keys "shop_id" and
 * "delivery_type"; unknown keys are skipped.
 */
class GetDalriTraRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDalriTraRequest>() {
    /**
     * selectName returns each name's index in this list, so 0 means shop_id and 1 means
     * delivery_type in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "delivery_type")
    private val shopIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "shopId")
    private val deliveryTypeAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "deliveryType")
    /**
     * Set on the first read that lacks delivery_type and reused afterwards; volatile so other
     * threads see it once stored, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetDalriTraRequest>? = null

    override fun fromJson(reader: JsonReader): GetDalriTraRequest {
        var shopId: String? = null
        var deliveryType: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shopId = shopIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId",
                            "shop_id", reader)
                }
                1 -> {
                    deliveryType = deliveryTypeAdapter.fromJson(reader)
                    // Bit 1 is cleared even for an explicit null, so a present null is kept rather
                    // than replaced by a default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the mask starts at -1, which is 0xffffffff, and clearing bit 1 gives
        // 0xfffffffd, so this branch runs only when delivery_type was read.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetDalriTraRequest(
                shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType = deliveryType
            )
        }
        // Otherwise bit 1 is still set, and the constructor taking the mask and a null marker
        // fills deliveryType with its declared default.
        val localConstructor = this.constructorRef ?:
                GetDalriTraRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
            shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
            deliveryType,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDalriTraRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("shop_id")
        shopIdAdapter.toJson(writer, value_.shopId)
        writer.name("delivery_type")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetDalriTraRequest").append(')')
    }
}
