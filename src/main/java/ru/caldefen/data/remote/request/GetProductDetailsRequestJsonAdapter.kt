/*
 * Converts GetProductDetailsRequest to and from JSON using snake_case keys. fromJson reads each
 * known key into a local variable and records in a bitmask which optional keys appeared. It then
 * builds the object through the primary constructor when every optional key was seen. Otherwise it
 * uses Kotlin's default-argument constructor, found by reflection and cached. toJson writes all
 * five keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GetProductDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductDetailsRequest>() {

    /**
     * The key order here fixes the indexes that selectName returns below, from 0 for shop_id to 4
     * for article.
     */
    private val options = JsonReader.Options.of("shop_id", "delivery_type", "id", "barcode", "article")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shopId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryType")

    // Cached synthetic constructor that applies the Kotlin default values for absent fields.
    @Volatile
    private var constructorRef: Constructor<GetProductDetailsRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetProductDetailsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetProductDetailsRequest {
        var shopId: String? = null
        var deliveryType: String? = null
        var productId: String? = null
        var barcode: String? = null
        var article: String? = null
        // A cleared bit marks an optional field that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A shop_id that is present but null fails here; an absent shop_id fails later,
                // when the object is built.
                0 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id", reader)
                1 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    // Bit 1 belongs to deliveryType. Bit 0 would be shopId, but it is never
                    // cleared because shopId has no default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    article = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -31 is -1 with bits 1 through 4 cleared, which means every optional key appeared. No
        // defaults are needed, so reflection is avoided.
        if (mask0 == -31) {
            return GetProductDetailsRequest(
                shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType = deliveryType,
                productId = productId,
                barcode = barcode,
                article = article,
            )
        }
        // Example: if only shop_id and id are present, mask0 is -5, and the synthetic constructor
        // applies the defaults for delivery_type, barcode and article. The first lookup is stored
        // in constructorRef for reuse.
        val localConstructor: Constructor<GetProductDetailsRequest> = this.constructorRef
            ?: GetProductDetailsRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only distinguishes this
        // constructor's signature.
        return localConstructor.newInstance(
            shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
            deliveryType,
            productId,
            barcode,
            article,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProductDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("shop_id"); stringAdapter.toJson(writer, value.shopId)
        writer.name("delivery_type"); nullableStringAdapter.toJson(writer, value.deliveryType)
        writer.name("id"); nullableStringAdapter.toJson(writer, value.productId)
        writer.name("barcode"); nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("article"); nullableStringAdapter.toJson(writer, value.article)
        writer.endObject()
    }
}
