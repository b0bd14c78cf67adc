/*
 * Reads and writes MellelorChatCredential as a JSON object holding a string "hash" and a nested
 * "fields" object. This adapter handles the two keys itself and hands the nested value to the
 * adapter Moshi supplies for the field type, so a failure inside "fields" stops the whole read.
 * Keys may arrive in any order, and unknown ones are skipped.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MellelorChatCredentialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MellelorChatCredential>() {
    /**
     * Index 0 is "hash" and index 1 is "fields", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hash", "fields")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "hash")

    /**
     * The nested object goes through the adapter Moshi returns for MellelorChatCredentialField, so
     * its parsing rules apply inside "fields".
     */
    private val fieldAdapter: JsonAdapter<MellelorChatCredentialField> =
            moshi.adapter(MellelorChatCredentialField::class.java, emptySet(), "fields")

    override fun fromJson(reader: JsonReader): MellelorChatCredential {
        var hash: String? = null
        var fields: MellelorChatCredentialField? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash",
                        "hash", reader)
                // A "fields": null value throws here, whereas {} reaches the nested adapter and
                // fails there because display_name is missing.
                1 -> fields = fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
                        "fields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so an object that lacks "hash" is fully
        // consumed before the error is raised.
        return MellelorChatCredential(
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MellelorChatCredential?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("fields")
        fieldAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MellelorChatCredential").append(')')
        }
}
