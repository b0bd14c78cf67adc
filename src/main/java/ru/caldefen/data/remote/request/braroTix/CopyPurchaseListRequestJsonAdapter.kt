/*
 * Reads and writes CopyPurchaseListRequest as a JSON object holding a single id string. fromJson
 * scans the object for id, skips every other key, and rejects an id that is null or absent. toJson
 * writes only that key.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CopyPurchaseListRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CopyPurchaseListRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): CopyPurchaseListRequest {
        reader.beginObject()
        var id: String? = null
        // If id appears more than once, the last value read is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    // An unknown key is consumed together with its value, so the next hasNext call
                    // sees the following field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an object without id is rejected only after it has been
        // read in full.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return CopyPurchaseListRequest(id)
    }

    override fun toJson(writer: JsonWriter, value: CopyPurchaseListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 = 21 prefix characters + 23 for the class name + 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("CopyPurchaseListRequest").append(')')
        }
    }
}
