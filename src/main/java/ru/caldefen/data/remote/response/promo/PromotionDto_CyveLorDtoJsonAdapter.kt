/*
 * Reads and writes a PromotionDto.CyveLorDto as a JSON object with the keys title, desc, image and
 * order, and all four are required and non-null. The constructor asks Moshi once for a String
 * adapter and an Int adapter. fromJson walks the object's keys through the jsonOptions lookup and
 * stores each value in a local. It builds the DTO only after endObject. toJson writes the four
 * keys back in a fixed order.
 */
package ru.caldefen.data.remote.response.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionDto_CyveLorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionDto.CyveLorDto>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches 0 to 3 in fromJson.
     */
    private val jsonOptions = JsonReader.Options.of("title", "desc", "image", "order")
    private val stringAdapter = moshi.adapter<String>(String::class.java,    emptySet(), "title")
    private val intAdapter    = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "order")

    override fun fromJson(reader: JsonReader): PromotionDto.CyveLorDto {
        reader.beginObject()
        var title: String?       = null
        var description: String? = null
        var image: String?       = null
        var order: Int?          = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, while a repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                // A JSON null for a required key fails at once, but an absent key is caught only
                // after the loop, by missingProperty.
                0  -> title       = stringAdapter.fromJson(reader)       ?: throw Util.unexpectedNull("title",       "title", reader)
                1  -> description = stringAdapter.fromJson(reader)       ?: throw Util.unexpectedNull("description", "desc",  reader)
                2  -> image       = stringAdapter.fromJson(reader)       ?: throw Util.unexpectedNull("image",       "image", reader)
                3  -> order       = intAdapter.fromJson(reader)          ?: throw Util.unexpectedNull("order",       "order", reader)
            }
        }
        reader.endObject()
        return PromotionDto.CyveLorDto(
            title       = title       ?: throw Util.missingProperty("title",       "title", reader),
            description = description ?: throw Util.missingProperty("description", "desc",  reader),
            image       = image       ?: throw Util.missingProperty("image",       "image", reader),
            order       = order       ?: throw Util.missingProperty("order",       "order", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionDto.CyveLorDto?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("desc");  stringAdapter.toJson(writer, value_.description)
        writer.name("image"); stringAdapter.toJson(writer, value_.image)
        writer.name("order"); intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PromotionDto.CyveLorDto").append(')')
    }
}
