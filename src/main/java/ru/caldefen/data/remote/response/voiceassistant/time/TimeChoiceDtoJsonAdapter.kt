/*
 * Converts between JSON objects and TimeChoiceDto with Moshi, reading position as an Int and time
 * as a String through adapters resolved once in the constructor. fromJson loops over the object's
 * keys, matches each against the options table and skips unknown keys. A repeated key overwrites
 * the earlier value, so the last one seen wins. After endObject both values must be present;
 * toJson writes position first, then time.
 */
package ru.caldefen.data.remote.response.voiceassistant.time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeChoiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeChoiceDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("position","time")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "position")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): TimeChoiceDto {
        reader.beginObject()

        var position: Int? = null
        var time: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {                      // "position"
                    position = intAdapter.fromJson(reader)
                    // The error names both the Kotlin property and the JSON key, which happen to
                    // be the same here.
                    if (position == null) throw Util.unexpectedNull("position","position",reader)
                }
                1 -> {                      // "time"
                    time = stringAdapter.fromJson(reader)
                    if (time == null) throw Util.unexpectedNull("time","time",reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The elvis throws missingProperty only for a key that never appeared, which is a
        // different error from the unexpectedNull raised for a key present with null.
        return TimeChoiceDto(
            position = position ?: throw Util.missingProperty("position","position",reader),
            time     = time     ?: throw Util.missingProperty("time","time",reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeChoiceDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("position"); intAdapter.toJson(writer, value_.position)
        writer.name("time");     stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeChoiceDto)"
}
