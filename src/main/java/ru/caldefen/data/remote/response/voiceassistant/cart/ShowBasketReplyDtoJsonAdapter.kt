/*
 * Reads and writes ShowBasketReplyDto as a JSON object with the single string key type, using a
 * String adapter from the given Moshi. fromJson skips all other keys and needs type present and
 * non-null, while toJson writes only that key.
 */
package ru.caldefen.data.remote.response.voiceassistant.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowBasketReplyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShowBasketReplyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShowBasketReplyDto)"
    }

    override fun fromJson(reader: JsonReader): ShowBasketReplyDto {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once; if the key never appears, the check after
                    // endObject throws instead.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type", reader
                    )
                }
            }
        }
        reader.endObject()
        return ShowBasketReplyDto(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShowBasketReplyDto?) {
        // Null values are refused here; wrapping the adapter with nullSafe() lets callers write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
