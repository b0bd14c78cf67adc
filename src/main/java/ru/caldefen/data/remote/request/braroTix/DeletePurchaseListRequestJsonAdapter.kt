/*
 * Converts DeletePurchaseListRequest to and from a JSON object whose only key is "id", using
 * Moshi's String adapter for the value. fromJson scans the keys, keeps the id and skips anything
 * else, then builds the request, while toJson writes that single field back.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletePurchaseListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletePurchaseListRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Reading {"id":"7","x":1} yields id "7". A null id throws at once, and an object without "id"
     * throws once the loop ends, so the result never holds a null id.
     */
    override fun fromJson(reader: JsonReader): DeletePurchaseListRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown keys are consumed name first and then value, which keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeletePurchaseListRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeletePurchaseListRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("DeletePurchaseListRequest")
            .append(')')
            .toString()
    }
}
