/*
 * Reads a favorites filter section, an object with an integer id and a string name, and writes it
 * back as id then name. fromJson reads the keys in any order through the options index, skips
 * unknown ones and requires both after the object closes.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FavoriteFilterSectionDto with the wire names of its annotations.
 */
class FavoriteFilterSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteFilterSectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * id goes through moshi's Int adapter, so a fractional number such as 3.5 or a value outside
     * the Int range fails the read instead of being cut down.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FavoriteFilterSectionDto {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated id keeps its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only here, after endObject, so an object with just a name fails on id.
        return FavoriteFilterSectionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteFilterSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteFilterSectionDto)"
}
