/*
 * Moshi adapter that turns UpdateReceiveDigitalChecksRequest into a one-key JSON object,
 * digital_check, holding a boolean, and reads it back. The reader keeps the flag in a nullable
 * Boolean so that an absent key can be told apart from false.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateReceiveDigitalChecksRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateReceiveDigitalChecksRequest>() {

    private val options = JsonReader.Options.of("digital_check")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isReceive")

    override fun toJson(writer: JsonWriter, value: UpdateReceiveDigitalChecksRequest?) {
        // A null model is rejected, so wrap the adapter with nullSafe to write null.
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("digital_check")
        booleanAdapter.toJson(writer, model.isReceive)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdateReceiveDigitalChecksRequest {
        reader.beginObject()
        var isReceive: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate digital_check keys are accepted, and the last value wins.
                0 -> isReceive =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReceive", "digital_check", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"digital_check": false} yields isReceive false, while {} throws a
        // missing-property error.
        return UpdateReceiveDigitalChecksRequest((isReceive ?: throw Util.missingProperty("isReceive", "digital_check", reader)))
    }

    override fun toString(): String =
        StringBuilder(55)
            .append("GeneratedJsonAdapter(")
            .append("UpdateReceiveDigitalChecksRequest")
            .append(')')
            .toString()
}
