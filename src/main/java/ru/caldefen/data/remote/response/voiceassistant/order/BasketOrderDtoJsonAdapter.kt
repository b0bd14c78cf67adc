/*
 * Converts BasketOrderDto to and from JSON with Moshi, mapping the JSON field result to result and
 * the field data to cart. Reading walks the object once. Each known field goes to a Boolean or
 * CartDto adapter that Moshi supplies when this adapter is built, and unknown fields are skipped.
 * Both fields must be present and non-null, or reading throws. Writing always emits result first,
 * then data.
 */
package ru.caldefen.data.remote.response.voiceassistant.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.cart.CartDto

class BasketOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BasketOrderDto>() {

    /**
     * The position of each name sets the index that selectName returns, so 0 is result and 1 is
     * data in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    private val cartAdapter: JsonAdapter<CartDto> = moshi.adapter(CartDto::class.java, emptySet(), "cart")

    override fun fromJson(reader: JsonReader): BasketOrderDto {
        var result: Boolean? = null
        var cart: CartDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; a repeated name simply overwrites the
                // earlier value.
                0 -> result = booleanAdapter.fromJson(reader)?: throw Util.unexpectedNull("result", "result", reader)
                1 -> cart = cartAdapter.fromJson(reader)?: throw Util.unexpectedNull("cart", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext or
                    // selectName would read the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run only after endObject, so an absent field is reported once
        // the whole object has been read.
        return BasketOrderDto(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            cart = cart ?: throw Util.missingProperty("cart", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketOrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("data")
        cartAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketOrderDto)"
    }
}
