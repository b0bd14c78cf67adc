/*
 * Maps a certificate order object with the required keys "id" and "need_verify" to a
 * CertificateOrderDto and back. Both properties are non-null and have no defaults, so fromJson
 * uses no mask or reflective constructor. Instead it holds each value as nullable while reading
 * and, once the object closes, throws if either key never appeared. A key sent as JSON null fails
 * at once during reading, which keeps the two errors distinct. toJson writes both keys.
 */
package ru.caldefen.data.remote.response.certificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CertificateOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "need_verify")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderNumber")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "needVerify")

    override fun fromJson(reader: JsonReader): CertificateOrderDto {
        var orderNumber: String? = null
        var needVerify: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)

            // Unknown keys are skipped; a repeated known key overwrites the earlier value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The error names both the Kotlin property and the JSON key.
                0 -> {
                    orderNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNumber", "id", reader)
                }

                1 -> {
                    needVerify = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("needVerify", "need_verify", reader)
                }
            }
        }
        reader.endObject()

        // Checked in this order, so when both keys are missing the error reports "id".
        if (orderNumber == null) {
            throw Util.missingProperty("orderNumber", "id", reader)
        }

        // At this point both values are known to be non-null, so the primary constructor is called
        // directly.
        return if (needVerify == null) {
            throw Util.missingProperty("needVerify", "need_verify", reader)
        } else {
            CertificateOrderDto(
                orderNumber = orderNumber,
                needVerify = needVerify
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CertificateOrderDto?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("need_verify")
        booleanAdapter.toJson(writer, value_.needVerify)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CertificateOrderDto"})"
}
