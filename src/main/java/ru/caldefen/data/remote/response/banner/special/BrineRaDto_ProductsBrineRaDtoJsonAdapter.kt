/*
 * Converts a banner JSON object with the keys "i", "type" and "data" to and from
 * ProductsBrineRaDto using Moshi. The three child adapters are fetched from the Moshi instance
 * once, at construction. fromJson reads each key into a nullable local, and after the object
 * closes it checks that every key was seen before it builds the DTO. toJson writes the same three
 * keys in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.ProductsBrineRaDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto

/**
 * Moshi adapter for ProductsBrineRaDto; all three keys "i", "type" and "data" are required
 * and none may be JSON null.
 */
class BrineRaDto_ProductsBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsBrineRaDto>() {

    /**
     * The index of each name drives the when branches in fromJson: 0 is "i", 1 is "type" and 2 is
     * "data". Reordering these strings without changing the branches would assign values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "i", "type", "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "i"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    /**
     * The adapter for the nested payload is resolved through Moshi, so it is whatever adapter the
     * Moshi instance supplies for DataProductsBrineRaDto.
     */
    private val dataAdapter: JsonAdapter<DataProductsBrineRaDto> = moshi.adapter(
        DataProductsBrineRaDto::class.java,
        emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): ProductsBrineRaDto {
        // Each local stays null until its key is read, and that null is how a missing key is
        // detected after the loop.
        var position: Int? = null
        var type: String? = null
        var data: DataProductsBrineRaDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once rather than being treated as a
                    // missing key.
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "i", "i", reader
                        )
                    }
                    position = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "type", "type", reader
                        )
                    }
                    type = value
                }
                2 -> {
                    val value = dataAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "data_", "data", reader
                        )
                    }
                    data = value
                }
                -1 -> {
                    // An unknown key such as "extra": 5 is skipped together with its value, so the
                    // loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject in the order i, type, data. For example,
        // {"type":"a","data":{}} fails here with a report that "i" is missing.
        if (position == null) {
            throw Util.missingProperty(
                "i", "i", reader
            )
        }
        if (type == null) {
            throw Util.missingProperty(
                "type", "type", reader
            )
        }
        // The error names the property as "data_" and the JSON key as "data".
        if (data == null) {
            throw Util.missingProperty(
                "data_", "data", reader
            )
        }
        return ProductsBrineRaDto(
            i = position,
            type = type,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, dto: ProductsBrineRaDto?) {
        // A null DTO is not written as JSON null; a caller that needs that must wrap this adapter
        // with nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, dto.i)

        writer.name("type")
        stringAdapter.toJson(writer, dto.type)

        writer.name("data")
        dataAdapter.toJson(writer, dto.data)

        writer.endObject()
    }

    /**
     * The buildString argument is only an initial capacity; the string built is
     * GeneratedJsonAdapter(BrineRaDto.ProductsBrineRaDto).
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("BrineRaDto.ProductsBrineRaDto")
        append(')')
    }
}
