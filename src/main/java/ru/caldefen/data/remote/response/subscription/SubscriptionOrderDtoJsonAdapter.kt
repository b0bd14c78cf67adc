/*
 * Converts a subscription order between JSON and SubscriptionOrderDto. "id" is required and must
 * not be null. "need_verify" may be absent; in that case the reader's own starting value, false,
 * is passed to the constructor, so the data class default is never consulted. Unknown keys are
 * skipped.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SubscriptionOrderDto with the wire names of its annotations.
 */
class SubscriptionOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "need_verify")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "needVerify")

    override fun fromJson(reader: JsonReader): SubscriptionOrderDto {
        var id: String? = null
        // Starts false so that an order without "need_verify" needs no verification. For example,
        // {"id":"7"} gives needVerify false.
        var needVerify = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null is not read as false; it ends parsing with an exception that names
                // both the property and the wire key.
                1 -> needVerify = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("needVerify", "need_verify", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "id" throws here even when "need_verify" was read successfully.
        return SubscriptionOrderDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            needVerify = needVerify
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionOrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("need_verify")
        // Always written, so the output carries the flag even when it is false.
        booleanAdapter.toJson(writer, value_.needVerify)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionOrderDto)"
}
