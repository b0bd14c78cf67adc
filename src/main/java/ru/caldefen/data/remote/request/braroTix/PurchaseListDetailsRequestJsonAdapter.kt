/*
 * Converts PurchaseListDetailsRequest to and from JSON, mapping each property to its snake_case
 * name. Reading walks the object once and stores each known field. It also records in a bit mask
 * which defaulted parameters appeared. The mask then chooses between a direct constructor call and
 * a reflective call to the Kotlin defaults constructor, which is cached in a shared field. Writing
 * emits all four names in a fixed order.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchaseListDetailsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseListDetailsRequest>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "shop_id", "delivery_type", "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deliveryType")

    private val productsAdapter: JsonAdapter<List<PurchaseDetailsDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PurchaseDetailsDto::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<PurchaseListDetailsRequest>? = null

    override fun fromJson(reader: JsonReader): PurchaseListDetailsRequest {
        var id: String? = null
        var shopId: String? = null
        var deliveryType: String? = null
        var products: List<PurchaseDetailsDto>? = null
        reader.beginObject()
        // Holds one bit per constructor parameter in declaration order, and a set bit tells the
        // defaults constructor to use that default. Starting at -1 means every default applies
        // until its field is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, naming both the
                    // Kotlin and the JSON name.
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
                2 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, deliveryType's position, even when the value read is null,
                    // because an explicit null still counts as supplied.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    products = productsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 is -1 with bits 2 and 3 cleared, so both optional fields were present. For
        // example, {"id":"a","shop_id":"b"} leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PurchaseListDetailsRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType = deliveryType,
                products = products
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PurchaseListDetailsRequest> =
            this.constructorRef ?:
                PurchaseListDetailsRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The synthetic constructor takes the four values, then the mask and a null marker; id and
        // shopId still throw if they never appeared.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
            deliveryType,
            products,
            mask0,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseListDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time; how a null delivery_type or products comes out
        // depends on the writer and the adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shop_id")
        stringAdapter.toJson(writer, value.shopId)
        writer.name("delivery_type")
        nullableStringAdapter.toJson(writer, value.deliveryType)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PurchaseListDetailsRequest").append(')')
    }
}
