/*
 * Converts between JSON objects and CertificateRecipientDto by streaming. fromJson matches each
 * key by index against a fixed options table and collects values into nullable locals. It builds
 * the DTO only after the object closes, so all six keys must appear as non-null strings. toJson
 * writes the six keys in a fixed order through one shared String adapter.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CertificateRecipientDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateRecipientDto>() {
    /**
     * The key order sets the index that selectName returns: 0 is name and 5 is sending_datetime,
     * matching the when branches below. Reordering one list without the other would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "phone", "email", "message", "from", "sending_datetime"
    )

    /**
     * A single String adapter with no qualifier annotations serves all six properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CertificateRecipientDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CertificateRecipientDto {
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        var message: String? = null
        var from: String? = null
        var sendingDatetime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of counting as absent. A key that
                // appears twice keeps its last value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader
                )

                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )

                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )

                4 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "from",
                    "from",
                    reader
                )

                5 -> sendingDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sendingDatetime",
                    "sending_datetime",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the unknown name, so the name and
                    // its value are both skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null and fails here with a missing-property
        // error. For example, an object without "from" throws after endObject.
        return CertificateRecipientDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            sendingDatetime = sendingDatetime
                ?: throw Util.missingProperty("sendingDatetime", "sending_datetime", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CertificateRecipientDto?,
    ) {
        // The parameter is nullable only because of the JsonAdapter signature. A null value is
        // refused, so callers that need JSON null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, so sendingDatetime goes out as sending_datetime
        // and fromJson can read the output back.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("sending_datetime")
        stringAdapter.toJson(writer, value.sendingDatetime)
        writer.endObject()
    }
}
