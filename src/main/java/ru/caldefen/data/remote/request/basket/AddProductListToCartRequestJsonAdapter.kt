/*
 * Converts AddProductListToCartRequest to and from JSON with Moshi under snake_case keys. fromJson
 * reads keys in any order, fills one local per property and clears a bit in mask0 for each of the
 * four defaulted string properties it reads. If all four were read it calls the primary
 * constructor; otherwise it calls, by reflection, the constructor that takes a defaults bitmask,
 * so unread properties get their Kotlin defaults. toJson writes all seven keys in a fixed order.
 */
package ru.caldefen.data.remote.request.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddProductListToCartRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddProductListToCartRequest>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 is city_id and 6 is interval_delivery.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city_id", "shop_id", "delivery", "partner_code", "items", "date_reciept",
        "interval_delivery"
    )

    /**
     * One String adapter serves all six string properties; the name argument only labels the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cityId")

    private val productsAdapter: JsonAdapter<List<AddProductListToCartRequest.Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AddProductListToCartRequest.Product::class.java), emptySet(), "products")

    /**
     * Looked up on the first fromJson that needs defaults and reused after that; Volatile makes
     * the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AddProductListToCartRequest>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AddProductListToCartRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddProductListToCartRequest {
        var cityId: String? = null
        var shopId: String? = null
        var deliveryType: String? = null
        var partnerCode: String? = null
        var products: List<AddProductListToCartRequest.Product>? = null
        var dateReceipt: String? = null
        var intervalDelivery: String? = null
        // A set bit means that property was not read and should take its default; starting at -1
        // marks every property absent, and only bits 0 to 3 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their value, so extra keys do not fail
            // parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cityId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    shopId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    deliveryType = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    partnerCode = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                // items is required: an explicit JSON null throws here, and a missing key throws
                // later when the object is built.
                4 -> products = this.productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "products", "items", reader)

                // These two keys leave mask0 unchanged, so reading them does not affect which
                // constructor is used.
                5 -> dateReceipt = this.stringAdapter.fromJson(reader)
                6 -> intervalDelivery = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All four defaulted fields present: call the primary constructor directly
        return if (mask0 == 0xfffffff0.toInt()) {
            AddProductListToCartRequest(
                cityId = cityId,
                shopId = shopId,
                deliveryType = deliveryType,
                partnerCode = partnerCode,
                products = products ?: throw Util.missingProperty("products", "items", reader),
                dateReceipt = dateReceipt,
                intervalDelivery = intervalDelivery
            )
        } else {
            // The looked-up signature is the seven properties, then the int bitmask and Kotlin's
            // default-argument marker, for which null is passed.
            val localConstructor: Constructor<AddProductListToCartRequest> =
                this.constructorRef ?:
                AddProductListToCartRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                cityId,
                shopId,
                deliveryType,
                partnerCode,
                products ?: throw Util.missingProperty("products", "items", reader),
                dateReceipt,
                intervalDelivery,
                mask0,
                null
            )
        }
    }

    /**
     * A null request throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AddProductListToCartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city_id")
        this.stringAdapter.toJson(writer, value_.cityId)
        writer.name("shop_id")
        this.stringAdapter.toJson(writer, value_.shopId)
        writer.name("delivery")
        this.stringAdapter.toJson(writer, value_.deliveryType)
        writer.name("partner_code")
        this.stringAdapter.toJson(writer, value_.partnerCode)
        writer.name("items")
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("date_reciept")
        this.stringAdapter.toJson(writer, value_.dateReceipt)
        writer.name("interval_delivery")
        this.stringAdapter.toJson(writer, value_.intervalDelivery)
        writer.endObject()
    }
}
