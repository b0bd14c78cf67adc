/*
 * Converts an EditCartProductRequest to and from a JSON object with Moshi. fromJson reads the keys
 * one at a time into locals, and clears a mask bit whenever id, article or partner_code appears.
 * It then builds the object directly, or, if any of those three keys is missing, through a cached
 * reflective constructor that uses the mask to pick defaults. toJson writes all seven keys in a
 * fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditCartProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditCartProductRequest>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must follow the
     * same key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "article",
            "quantity", "measure", "partner_code", "date_reciept", "interval_delivery")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "quantity")

    private val measureAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "measure")

    @Volatile
    private var constructorRef: Constructor<EditCartProductRequest>? = null

    override fun fromJson(reader: JsonReader): EditCartProductRequest {
        var id: String? = null
        var article: String? = null
        var quantity: Double? = null
        var measure: String? = null
        var partnerCode: String? = null
        var dateReceipt: String? = null
        var intervalDelivery: String? = null
        // Starts with every bit set. Reading id, article or partner_code clears bit 0, 1 or 4, and
        // any bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit JSON null is accepted here and still clears the bit, so null is
                // passed instead of the default.
                id = stringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000_0001.inv()
            }
            1 -> {
                article = stringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000_0002.inv()
            }
            2 -> {
                // quantity and measure never fall back to a default: a null value fails here, and
                // a missing key fails with missingProperty when the object is built.
                quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
            }
            3 -> {
                measure = measureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
                        "measure", reader)
            }
            4 -> {
                partnerCode = stringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000_0010.inv()
            }
            // These two values are neither null-checked nor tracked in the mask.
            5 -> dateReceipt = stringAdapter.fromJson(reader)
            6 -> intervalDelivery = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffec is -1 with bits 0, 1 and 4 (0x13) cleared, so this path runs only when all
        // three tracked keys were present. For example, JSON without article leaves mask0 at
        // 0xffffffed and goes on to the reflective call.
        if (mask0 == 0xffff_ffec.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditCartProductRequest(
                    id = id,
                    article = article,
                    quantity = quantity ?: throw Util.missingProperty("quantity", "quantity",
                            reader),
                    measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
                    partnerCode = partnerCode,
                    dateReceipt = dateReceipt,
                    intervalDelivery = intervalDelivery
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<EditCartProductRequest> = this.constructorRef ?:
                EditCartProductRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Double::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments must match the signature looked up above: seven properties, then the mask
        // as a primitive int, then a null marker.
        return localConstructor.newInstance(
                id,
                article,
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                measure ?: throw Util.missingProperty("measure", "measure", reader),
                partnerCode,
                dateReceipt,
                intervalDelivery,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, request: EditCartProductRequest?) {
        // A null request stops before anything is written, so nullable values must go through a
        // nullSafe wrapper.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.name("article")
        stringAdapter.toJson(writer, request.article)
        writer.name("quantity")
        doubleAdapter.toJson(writer, request.quantity)
        writer.name("measure")
        measureAdapter.toJson(writer, request.measure)
        writer.name("partner_code")
        stringAdapter.toJson(writer, request.partnerCode)
        writer.name("date_reciept")
        stringAdapter.toJson(writer, request.dateReceipt)
        writer.name("interval_delivery")
        stringAdapter.toJson(writer, request.intervalDelivery)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EditCartProductRequest").append(')')
    }
}
