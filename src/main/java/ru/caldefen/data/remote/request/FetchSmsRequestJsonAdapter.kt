/*
 * Moshi adapter that maps FetchSmsRequest to and from a JSON object with phone and email keys. One
 * String adapter reads both keys. fromJson ignores unknown keys and rejects a null value as soon
 * as it is read. After the object closes, it also rejects either key that never appeared. toJson
 * always writes phone first, then email.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchSmsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchSmsRequest>() {
    /**
     * Index 0 is phone and index 1 is email, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    override fun fromJson(reader: JsonReader): FetchSmsRequest {
        var phone: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                    "phone", reader)
            1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
            }
        }
        reader.endObject()
        // If both keys are missing, the phone check runs first, so the error names phone.
        return FetchSmsRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: FetchSmsRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, request.phone)
        writer.name("email")
        stringAdapter.toJson(writer, request.email)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FetchSmsRequest").append(')')
    }
}
