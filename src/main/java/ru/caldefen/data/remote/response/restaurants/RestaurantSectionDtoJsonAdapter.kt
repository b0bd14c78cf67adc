/*
 * Converts RestaurantSectionDto to and from a two-key JSON object, using one string adapter for
 * both code and name.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestaurantSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestaurantSectionDto>() {
    /**
     * Index 0 maps to code and 1 to name in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RestaurantSectionDto").append(')')
    }

    /**
     * A key present with a null value fails immediately, while a key never seen fails after
     * endObject; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RestaurantSectionDto {
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Drops unrecognised keys together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"soups"} reaches this point with name unset and throws missingProperty
        // for name.
        return RestaurantSectionDto(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Rejects a null section instead of writing JSON null, then writes code before name.
     */
    override fun toJson(writer: JsonWriter, value: RestaurantSectionDto?) {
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
}
