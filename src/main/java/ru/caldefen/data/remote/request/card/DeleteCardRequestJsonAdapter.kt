/*
 * Reads and writes DeleteCardRequest as a JSON object that holds only a string id. Unknown keys
 * are skipped. A null id throws as soon as it is read, and an absent id throws after the object is
 * closed.
 */
package ru.caldefen.data.remote.request.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCardRequest>() {
    private val options = JsonReader.Options.of("id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DeleteCardRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeleteCardRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: DeleteCardRequest?) {
        // A null request is rejected here, so callers that must write JSON null need the nullSafe
        // wrapper.
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteCardRequest)"
}
