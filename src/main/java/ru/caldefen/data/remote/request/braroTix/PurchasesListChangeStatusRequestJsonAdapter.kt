/*
 * Converts PurchasesListChangeStatusRequest to and from a JSON object with the keys id, shop_id,
 * delivery_type and products. fromJson reads the keys in any order into locals and tracks with a
 * bit mask whether delivery_type appeared. It then builds the object through the regular
 * constructor, or through a reflected constructor that also takes the mask when delivery_type was
 * absent. toJson writes all four keys in a fixed order, and both directions share the nested
 * adapters built once from the given Moshi.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchasesListChangeStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasesListChangeStatusRequest>() {
    /**
     * The index order here must match the branch numbers in fromJson: 0 id, 1 shop_id, 2
     * delivery_type, 3 products.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "shop_id", "delivery_type", "products")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryType")

    /**
     * Each list element is handled by whatever adapter Moshi resolves for ProductStatusDto.
     */
    private val productsAdapter: JsonAdapter<List<ProductStatusDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductStatusDto::class.java),
        emptySet(), "products"
    )

    /**
     * Looked up the first time delivery_type is absent, then reused; concurrent first calls may
     * each do the lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PurchasesListChangeStatusRequest>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PurchasesListChangeStatusRequest").append(')')
    }

    /**
     * A required key present with a JSON null fails at once with unexpectedNull, while a required
     * key that never appears fails after the object ends with missingProperty. A key repeated in
     * the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PurchasesListChangeStatusRequest {
        var id: String? = null
        var shopId: String? = null
        var deliveryType: String? = null
        var products: List<ProductStatusDto>? = null
        // Bit 2 is cleared once delivery_type is read; -5 means no default value is needed
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    shopId = stringAdapter.fromJson(reader)
                    if (shopId == null) {
                        throw Util.unexpectedNull("shopId", "shop_id", reader)
                    }
                }
                // An explicit null still clears the bit, so "delivery_type": null passes null
                // rather than falling back to a default.
                2 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    products = productsAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with delivery_type present the mask goes from -1 to -1 and 4.inv(), which is
        // -5, so the regular constructor runs; without that key the mask stays -1 and the else
        // branch runs.
        return if (mask == -5) {
            PurchasesListChangeStatusRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType = deliveryType,
                products = products ?: throw Util.missingProperty("products", "products", reader)
            )
        } else {
            // The trailing Int and marker parameters select the synthetic constructor Kotlin
            // generates for default arguments; a set bit in the mask makes it use the default for
            // that parameter.
            val localConstructor: Constructor<PurchasesListChangeStatusRequest> =
                constructorRef ?: PurchasesListChangeStatusRequest::class.java
                    .getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The final null fills the marker slot; required fields are still checked here, so a
            // missing id fails before any instance is made.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType,
                products ?: throw Util.missingProperty("products", "products", reader),
                mask, null
            )
        }
    }

    /**
     * Fields are written with the same adapters used for reading, so the output keys mirror the
     * options list.
     */
    override fun toJson(writer: JsonWriter, request: PurchasesListChangeStatusRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.name("shop_id")
        stringAdapter.toJson(writer, request.shopId)
        writer.name("delivery_type")
        nullableStringAdapter.toJson(writer, request.deliveryType)
        writer.name("products")
        productsAdapter.toJson(writer, request.products)
        writer.endObject()
    }
}
