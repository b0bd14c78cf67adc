/*
 * Moshi adapter that reads and writes FetchRecoverySmsRequest as a JSON object with one required
 * phone key. fromJson skips unknown keys, keeps the last phone value it sees, and fails if that
 * value is null or the key never appears. toJson writes the single key back.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchRecoverySmsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchRecoverySmsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    override fun fromJson(reader: JsonReader): FetchRecoverySmsRequest {
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // A JSON null fails at once, and a repeated phone key simply overwrites the earlier
            // value.
            0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                    "phone", reader)
            }
        }
        reader.endObject()
        // phone can still be null here only if the key was missing, and that case raises
        // missingProperty.
        return FetchRecoverySmsRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: FetchRecoverySmsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, request.phone)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FetchRecoverySmsRequest").append(')')
    }
}
