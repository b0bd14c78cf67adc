/*
 * Converts between JSON objects and ZalmeLiaStartDto, mapping the keys zalmelia_end and start_text
 * to its two string properties. Reading walks the object once and keeps each known value in a
 * local. It skips any other key and builds the object only after endObject, failing if either
 * value is null or absent. Writing emits both keys in a fixed order through the same shared string
 * adapter.
 */
package ru.caldefen.data.remote.response.zalmelia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ZalmeLiaStartDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZalmeLiaStartDto>() {
    /**
     * The index of each name here is what selectName returns, so the 0 and 1 branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zalmelia_end", "start_text")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "sessionExpiresAt")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ZalmeLiaStartDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ZalmeLiaStartDto {
        var sessionExpiresAt: String? = null
        var startText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one; a JSON null fails
                // here at once instead of after the loop.
                0 -> sessionExpiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionExpiresAt", "zalmelia_end", reader)
                1 -> startText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startText", "start_text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader is left at the
                    // next name or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported here as a missing
        // property.
        return ZalmeLiaStartDto(
                sessionExpiresAt = sessionExpiresAt ?: throw Util.missingProperty("sessionExpiresAt", "zalmelia_end", reader),
                startText = startText ?: throw Util.missingProperty("startText", "start_text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ZalmeLiaStartDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("zalmelia_end")
        stringAdapter.toJson(writer, value_.sessionExpiresAt)
        writer.name("start_text")
        stringAdapter.toJson(writer, value_.startText)
        writer.endObject()
    }
}
