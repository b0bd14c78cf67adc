/*
 * Reads and writes DeleteAccountConfirmRequest as a JSON object whose single "code" key maps to
 * smsCode. fromJson skips any unknown name and value, and fails if "code" is null or absent.
 * toJson rejects a null value and writes only that key.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAccountConfirmRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAccountConfirmRequest>() {

    private val options = JsonReader.Options.of("code")

    /**
     * The "smsCode" argument names the property in Moshi's error messages, not the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "smsCode")

    override fun fromJson(reader: JsonReader): DeleteAccountConfirmRequest {
        var smsCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode", "code",
                reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"code":"1234","x":1} gives smsCode "1234", while {} throws missingProperty
        // naming both smsCode and "code".
        return DeleteAccountConfirmRequest(
            smsCode = smsCode ?: throw Util.missingProperty("smsCode",
            "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteAccountConfirmRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteAccountConfirmRequest)"
}
