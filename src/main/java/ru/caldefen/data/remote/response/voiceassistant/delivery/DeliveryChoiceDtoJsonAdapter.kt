/*
 * Converts DeliveryChoiceDto to and from a JSON object keyed delivery_type, position and text.
 * Reading collects values into nullable locals in any key order and builds the DTO after
 * endObject, while writing emits all three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.voiceassistant.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryChoiceDtoJsonAdapter(

    moshi: Moshi
) : JsonAdapter<DeliveryChoiceDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("delivery_type", "position", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    override fun fromJson(reader: JsonReader): DeliveryChoiceDto {
        var type: String? = null
        var position: Int? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 delivery_type, 1 position, 2 text)
            // or -1. A repeated key overwrites the earlier value, and an explicit JSON null
            // throws.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "delivery_type", reader)
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which is reported as a missing
        // property rather than given a default.
        return DeliveryChoiceDto(
                type = type ?: throw Util.missingProperty("type", "delivery_type", reader),
                position = position ?: throw Util.missingProperty("position", "position",
                        reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryChoiceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("delivery_type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeliveryChoiceDto").append(')')
    }
}
