/*
 * Converts BasketOrderReplyDto to and from JSON with Moshi, mapping type to type and basket_order
 * to basketOrder. Reading walks the object once. It hands the string to a String adapter and the
 * nested object to the adapter Moshi returns for BasketOrderDto, and it skips unknown names. Both
 * fields are required and non-null: an explicit null throws as it is read, and a missing field
 * throws after the object closes. Writing always emits type and then basket_order, and a null
 * value is rejected.
 */
package ru.caldefen.data.remote.response.voiceassistant.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketOrderReplyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BasketOrderReplyDto>() {

    /**
     * The order of these names fixes the when branches below, so 0 is type and 1 is basket_order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "basket_order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val basketOrderDtoAdapter: JsonAdapter<BasketOrderDto> =
        moshi.adapter(BasketOrderDto::class.java, emptySet(), "basketOrder")

    override fun fromJson(reader: JsonReader): BasketOrderReplyDto {
        var type: String? = null
        var basketOrder: BasketOrderDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("type", "type", reader)
                // The nested object is parsed fully here, so an error inside it, such as a missing
                // data field, surfaces before the outer object finishes.
                1 -> basketOrder = basketOrderDtoAdapter.fromJson(reader)?: throw Util.unexpectedNull("basketOrder", "basket_order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is the one used here.
        return BasketOrderReplyDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                basketOrder = basketOrder ?: throw Util.missingProperty("basketOrder", "basket_order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketOrderReplyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("basket_order")
        basketOrderDtoAdapter.toJson(writer, value_.basketOrder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketOrderReplyDto)"
    }
}
