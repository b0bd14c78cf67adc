/*
 * Converts OrderPropertiesDto to and from a JSON object by hand. fromJson walks the object once,
 * matches each key to an index in options and reads its value through one shared double adapter,
 * then builds the DTO. toJson writes the same three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderPropertiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPropertiesDto>() {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches 0, 1 and 2
     * must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min_price",
        "free_delivery_from", "basket_sum")

    /**
     * The adapter for boxed Double is requested under the name minPrice, but it also serves
     * freeDeliveryFrom and basketSum.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "minPrice")

    override fun fromJson(reader: JsonReader): OrderPropertiesDto {
        var minPrice: Double? = null
        var freeDeliveryFrom: Double? = null
        var basketSum: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The keys can come in any order. A repeated key overwrites the earlier value, and a
            // key that never appears leaves its variable null.
            when (reader.selectName(options)) {
                0 -> minPrice = doubleAdapter.fromJson(reader)

                1 -> freeDeliveryFrom = doubleAdapter.fromJson(reader)

                2 -> basketSum = doubleAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderPropertiesDto(
            minPrice = minPrice,
            freeDeliveryFrom = freeDeliveryFrom,
            basketSum = basketSum,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderPropertiesDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_price")
        doubleAdapter.toJson(writer, value.minPrice)
        writer.name("free_delivery_from")
        doubleAdapter.toJson(writer, value.freeDeliveryFrom)
        writer.name("basket_sum")
        doubleAdapter.toJson(writer, value.basketSum)
        writer.endObject()
    }

    /**
     * A capacity of 40 is exactly the label's length: 21 for the prefix, 18 for OrderPropertiesDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderPropertiesDto").append(')')
    }
}
