/*
 * Reads and writes SbpPaymentDto as a JSON object with one required url key, using a String
 * adapter taken from Moshi at construction. fromJson ignores every other key and rejects a null or
 * missing url. toJson refuses a null DTO and writes only url.
 */
package ru.caldefen.data.remote.response.sbp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SbpPaymentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SbpPaymentDto>() {
    /**
     * Index 0 here is the only named branch of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): SbpPaymentDto {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null url throws here, before the object is finished.
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Extra keys are skipped, so {"url":"x","id":1} reads as url "x".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without any url key reaches this point with url still null and throws
        // missingProperty.
        return SbpPaymentDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SbpPaymentDto)"

    override fun toJson(
        writer: JsonWriter,
        value_: SbpPaymentDto?,
    ) {
        // Null is rejected here, so nullable values must go through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
