/*
 * Converts between UpdateInstanceIdRequest and a JSON object whose single key is
 * "firebase_instance_id". The string value is handled by an adapter taken from the Moshi instance
 * passed in. fromJson matches each name against a prebuilt options table, keeps the value for the
 * known key and skips the rest. It builds the request only after the object closes, and toJson
 * writes the same single key back.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [UpdateInstanceIdRequest].
 */
public class UpdateInstanceIdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateInstanceIdRequest>() {
    /**
     * selectName returns index 0 from this table for "firebase_instance_id" and -1 for any name
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firebase_instance_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "installationId")

    /**
     * A key that is present with a null value fails at once through unexpectedNull, while an
     * absent key fails after endObject through missingProperty. If the key repeats, the later
     * value wins; for example {"firebase_instance_id":"a","x":1} yields installationId "a" and
     * drops x.
     */
    override fun fromJson(reader: JsonReader): UpdateInstanceIdRequest {
        var installationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    installationId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "installationId",
                                "firebase_instance_id",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the reader sitting on the unknown value,
                    // so both calls are needed to reach the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateInstanceIdRequest(
            installationId = installationId ?: throw missingProperty("installationId", "firebase_instance_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateInstanceIdRequest?) {
        if (value_ == null) {
            // A null request is rejected here, so callers must wrap the adapter with nullSafe() to
            // write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firebase_instance_id")
        stringAdapter.toJson(writer, value_.installationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("UpdateInstanceIdRequest").append(')')
        }
}
