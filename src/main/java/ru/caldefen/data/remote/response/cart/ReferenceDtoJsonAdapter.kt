/*
 * Maps ReferenceDto to and from a JSON object with the keys code and name, and one string adapter
 * handles both. fromJson skips unknown keys and leaves missing ones null; toJson writes code, then
 * name.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferenceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceDto>() {
    /**
     * Index 0 is code and index 1 is name, so reordering this list would swap the two fields on
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * The adapter is requested under the name code but is reused for name as well.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "code")

    override fun fromJson(reader: JsonReader): ReferenceDto {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate key replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)

                1 -> name = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferenceDto(
            code = code,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferenceDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * A capacity of 34 equals the label length: 21 for the prefix, 12 for ReferenceDto and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ReferenceDto").append(')')
    }
}
