/*
 * Converts UpdatePushStatusRequest to and from a JSON object with a single string key, id, for
 * Moshi. Reading matches each key against a prebuilt options table, skips unknown keys, and fails
 * if id is null or absent. Writing emits only id.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePushStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePushStatusRequest>() {
    /**
     * The index of a name in this table is what selectName returns, so 0 means id and any other
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UpdatePushStatusRequest {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatePushStatusRequest(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePushStatusRequest?) {
        if (value_ == null) {
            // Null requests are rejected, and callers must wrap the adapter with nullSafe to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpdatePushStatusRequest").append(')')
    }
}
