/*
 * Converts GetBrineRaRequest to and from a JSON object with the keys id, shop_id and
 * delivery_type. fromJson reads each field into a local and tracks in a bit mask whether
 * delivery_type appeared. It then builds the object through the plain constructor or through a
 * reflected defaults constructor, which it looks up once and caches. toJson writes all three keys
 * in a fixed order.
 */
package ru.caldefen.data.remote.request.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetBrineRaRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetBrineRaRequest>() {
    /**
     * The order here sets the indices that selectName returns: 0 for id, 1 for shop_id and 2 for
     * delivery_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shop_id", "delivery_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val deliveryTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryType")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Two threads can
     * still both look it up, which only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<GetBrineRaRequest>? = null

    override fun fromJson(reader: JsonReader): GetBrineRaRequest {
        var id: String? = null
        var shopId: String? = null
        var deliveryType: String? = null
        // Starts with every bit set. A bit still set tells the defaults constructor to use the
        // Kotlin default for that parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id fails here with unexpectedNull, while an absent id
                    // fails later with missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shopId", "shop_id", reader
                    )
                }
                2 -> {
                    deliveryType = deliveryTypeAdapter.fromJson(reader)
                    // Clears bit 2, the third parameter, even when the value is null, so an
                    // explicit null replaces the default.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"1","shop_id":"2"} leaves mask at -1 and takes the reflective branch,
        // while adding delivery_type makes mask 0xfffffffb and takes the direct call.
        if (mask == 0xfffffffb.toInt() ) {

            return GetBrineRaRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType = deliveryType
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetBrineRaRequest>? = this.cachedConstructor
            val localId = id ?: throw Util.missingProperty("id", "id", reader)
            val localShopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader)
            return if (localConstructor == null) {
                // Three values, the int mask, then the marker type, with null passed as the
                // marker.
                val constructor = GetBrineRaRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
                constructor.newInstance(localId, localShopId, deliveryType, mask, null)
            } else {
                localConstructor.newInstance(localId, localShopId, deliveryType, mask, null)
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("GetBrineRaRequest").append(')')
        return sb.toString()
    }

    override fun toJson(writer: JsonWriter, value_: GetBrineRaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("delivery_type")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.endObject()
    }
}
