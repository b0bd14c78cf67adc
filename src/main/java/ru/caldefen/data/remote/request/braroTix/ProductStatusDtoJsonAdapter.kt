/*
 * Maps ProductStatusDto to and from a JSON object with keys "article" and "is_bought". It reads
 * against a fixed key list and writes both fields in that order. Each property gets its own
 * adapter, taken from the Moshi instance when the adapter is constructed.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductStatusDto>() {

    /**
     * selectName returns each key's index here, 0 for article and 1 for is_bought, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article", "is_bought")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "article",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isBought",
    )

    /**
     * For {"article":"A1","extra":5,"is_bought":true} the loop sets article, skips extra, sets
     * isBought and returns ProductStatusDto("A1", true). An explicit null throws unexpectedNull,
     * an absent key throws missingProperty after the object is closed, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): ProductStatusDto {
        var article: String? = null
        var isBought: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
                1 -> isBought = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isBought", "is_bought", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductStatusDto(
            article = article ?: throw Util.missingProperty("article", "article", reader),
            isBought = isBought ?: throw Util.missingProperty("isBought", "is_bought", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductStatusDto?,
    ) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("article")
        stringAdapter.toJson(writer, value.article)

        writer.name("is_bought")
        booleanAdapter.toJson(writer, value.isBought)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("ProductStatusDto")
            .append(')')
            .toString()
    }
}
