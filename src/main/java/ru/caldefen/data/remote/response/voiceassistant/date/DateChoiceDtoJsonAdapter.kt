/*
 * Converts DateChoiceDto to and from JSON with Moshi, using a string adapter and a primitive int
 * adapter fetched at construction. fromJson reads keys in any order into nullable locals and
 * builds the DTO only after endObject, so both fields are required. A key that is present with a
 * null value fails at once, while a key that never appears fails when the object ends. toJson
 * writes "day" then "position", whatever order they arrived in.
 */
package ru.caldefen.data.remote.response.voiceassistant.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateChoiceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DateChoiceDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("day", "position")

    private val dayAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "day")

    private val positionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")

    override fun fromJson(reader: JsonReader): DateChoiceDto {
        var day: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"day": null} throws unexpectedNull here, whereas {"position":
                    // 2} alone reaches the end and throws missingProperty for "day".
                    day = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                }
                1 -> {
                    position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped whole, its name first and then its value, which
                    // keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateChoiceDto(
                day = day ?: throw Util.missingProperty("day", "day", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader))
    }

    override fun toJson(writer: JsonWriter, value: DateChoiceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DateChoiceDto" + ")"
    }
}
