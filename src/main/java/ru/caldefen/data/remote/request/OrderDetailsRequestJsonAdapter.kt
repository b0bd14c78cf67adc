/*
 * Maps OrderDetailsRequest to a JSON object holding only an "id" string and back, delegating the
 * string itself to a Moshi String adapter. Reading ignores any other keys; writing emits id alone.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): OrderDetailsRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id is rejected here with unexpectedNull instead of
                    // being kept.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id throws missingProperty after the object closes; if id repeats, the later
        // value replaces the earlier one.
        return OrderDetailsRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailsRequest?) {
        // Writing null is refused; wrapping the adapter with nullSafe() lets null pass through
        // instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OrderDetailsRequest").append(')')
    }
}
