/*
 * Converts DeliveryReplyDto to and from a JSON object with a type string and a delivery_choice
 * array. The list adapter is requested from Moshi for List<DeliveryChoiceDto>, so every array
 * element is read and written as a delivery choice object. Values are gathered in any key order,
 * and the DTO is built only after endObject.
 */
package ru.caldefen.data.remote.response.voiceassistant.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryReplyDtoJsonAdapter(

    moshi: Moshi
) : JsonAdapter<DeliveryReplyDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "delivery_choice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val listAdapter: JsonAdapter<List<DeliveryChoiceDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryChoiceDto::class.java),
            emptySet(), "list")

    override fun fromJson(reader: JsonReader): DeliveryReplyDto {
        var type: String? = null
        var list: List<DeliveryChoiceDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // A null delivery_choice throws here, while an empty array passes and yields an
                // empty list.
                1 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                        "delivery_choice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, both name and value, so nested content
                    // under them does not disturb the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryReplyDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                list = list ?: throw Util.missingProperty("list", "delivery_choice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryReplyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("delivery_choice")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 for the prefix, 16 for DeliveryReplyDto and 1 for the closing parenthesis,
     * which is the exact length.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeliveryReplyDto").append(')')
    }
}
