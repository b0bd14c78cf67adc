/*
 * Reads and writes an AuthTypeDto as a JSON object with one string under "type", and ignores any
 * other keys on input. A null "type" value throws unexpectedNull as soon as it is read. An absent
 * key throws missingProperty only after the object has been closed.
 */
package ru.caldefen.data.remote.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AuthTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTypeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * 33 is the exact length of the result: 21 for the prefix, 11 for "AuthTypeDto" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AuthTypeDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthTypeDto {
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "type" repeats, each read overwrites the previous one, so the final value
                    // wins.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AuthTypeDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    /**
     * The output always holds exactly one key, "type", whatever extra keys the parsed input had.
     */
    override fun toJson(writer: JsonWriter, value_: AuthTypeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
