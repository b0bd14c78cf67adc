/*
 * Reads and writes GetPopularProductsRequest as a JSON object with shop_id and delivery_type keys.
 * fromJson requires shop_id and records in a bit mask whether delivery_type appeared. It then
 * calls the constructor directly when delivery_type appeared. Otherwise it calls the cached
 * defaults constructor reflectively, so the class's default applies. toJson writes both keys in
 * order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPopularProductsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPopularProductsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "delivery_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "shopId")

    private val deliveryTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deliveryType")

    @Volatile
    private var constructorRef: Constructor<GetPopularProductsRequest>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetPopularProductsRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetPopularProductsRequest {
        var shopId: String? = null
        var deliveryType: String? = null
        // All bits start set. Bit 1 (value 2) stands for deliveryType, the second parameter, and
        // stays set while that key is unseen.
        var mask__ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shopId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shopId", "shop_id", reader)
                1 -> {
                    deliveryType = deliveryTypeAdapter.fromJson(reader)
                    // To indicate that deliveryType was present, un-set this bit in mask__.
                    mask__ = mask__ and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 1 cleared is -3, so this branch runs exactly when delivery_type was present,
        // even when its value was JSON null.
        if (mask__ == -3) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            return GetPopularProductsRequest(
                    shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                    deliveryType = deliveryType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                GetPopularProductsRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            // The arguments follow the signature looked up above: both fields, the mask, and null
            // for the marker. With mask -1, the set bit makes the constructor use deliveryType's
            // default instead of the null passed in.
            return localConstructor.newInstance(
                    shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                    deliveryType,
                    // Default parameter mask
                    mask__,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPopularProductsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("delivery_type")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.endObject()
    }
}
