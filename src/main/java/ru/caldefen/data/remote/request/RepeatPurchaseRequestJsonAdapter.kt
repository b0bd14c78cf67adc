/*
 * Reads and writes RepeatPurchaseRequest as a JSON object with one required string key, id, and
 * ignores any other keys on read.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RepeatPurchaseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepeatPurchaseRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * A JSON null for id fails during the loop, and an absent id fails after the object ends; a
     * repeated id keeps the last value.
     */
    override fun fromJson(reader: JsonReader): RepeatPurchaseRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The id check runs only after endObject, so the whole object is consumed before a missing
        // id is reported.
        return if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else {
            RepeatPurchaseRequest(id)
        }
    }

    override fun toString(): String {
        // 21 characters for the prefix, 21 for the class name and 1 for the closing parenthesis.
        val capacity = 43
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("RepeatPurchaseRequest")
                .append(')').toString()
    }

    override fun toJson(writer: JsonWriter, value_: RepeatPurchaseRequest?) {
        // Null requests are refused here; a nullSafe() wrapper handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
