/*
 * Converts ProductCardDto to and from a JSON object with the keys id, quantity and measure.
 * fromJson reads each known key into a nullable local and skips any unknown key. It builds the DTO
 * only after the closing brace, so an explicit null fails at once, while a missing key fails only
 * after the whole object is read. toJson writes all three keys in a fixed order, and id and
 * measure share one String adapter.
 */
package ru.caldefen.data.remote.request.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardDto>() {
    private val options = JsonReader.Options.of("id", "quantity", "measure")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * This adapter is looked up for the primitive double type, so quantity is read and written as
     * a plain JSON number.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): ProductCardDto {
        var id: String? = null
        var quantity: Double? = null
        var measure: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key; if a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                2 -> {
                    measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductCardDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            measure = measure ?: throw Util.missingProperty("measure", "measure", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: ProductCardDto?) {
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, dto.id)
        writer.name("quantity")
        doubleAdapter.toJson(writer, dto.quantity)
        writer.name("measure")
        stringAdapter.toJson(writer, dto.measure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCardDto)"
}
