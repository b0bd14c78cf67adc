/*
 * Reads and writes GetOrdersRequest as a JSON object with status and page keys. fromJson collects
 * each field as it appears and skips unknown keys. Only after endObject does it check that both
 * fields were seen. toJson always writes both keys in that order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrdersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOrdersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "page")

    /**
     * Capacity 38 equals 21 prefix characters, 16 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetOrdersRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetOrdersRequest {
        var status: String? = null
        var page: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // A page that is present but null throws unexpectedNull, while an absent page
                // falls through to missingProperty below.
                1 -> page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading fails if either status or page was missing from the object.
        return GetOrdersRequest(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                page = page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetOrdersRequest?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
