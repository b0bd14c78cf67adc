/*
 * Reads and writes HintDto by hand, matching keys against a fixed option list by position and
 * sending every value through one shared string adapter. fromJson gathers values into locals and
 * builds the DTO only after the object closes.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [HintDto].
 * All fields are read and written through a single String adapter resolved from Moshi.
 */
class HintDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HintDto>() {
    private val options = JsonReader.Options.of("id", "code", "name", "color", "desc")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): HintDto {
        reader.beginObject()
        var id: String? = null
        var code: String? = null
        var name: String? = null
        var color: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            // Branch indexes follow the order of options, so reordering that list alone would put
            // values in the wrong fields. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> color = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                else -> {
                    // When selectName finds no match it returns -1 and leaves the name unread, so
                    // the name must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its field null. For example, {"id":"7"} gives id "7" and
        // the other four fields null.
        return HintDto(id, code, name, color, description)
    }

    override fun toJson(writer: JsonWriter, value: HintDto?) {
        if (value == null) {
            // Null DTOs can be written only through a nullSafe() wrapper, which handles null
            // before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id").also { stringAdapter.toJson(writer, value.id) }
        writer.name("code").also { stringAdapter.toJson(writer, value.code) }
        writer.name("name").also { stringAdapter.toJson(writer, value.name) }
        writer.name("color").also { stringAdapter.toJson(writer, value.color) }
        writer.name("desc").also { stringAdapter.toJson(writer, value.description) }
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length: 21 characters of prefix, 7 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("HintDto").append(')') }
}
