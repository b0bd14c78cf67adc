/*
 * Converts the reply JSON object, with its type string and order object, to and from
 * CreateOrderReplyDto and passes the order value to Moshi's CreateOrderDto adapter. Both keys are
 * required. A JSON null for either throws as soon as it is read, and a missing key throws once the
 * whole object has been consumed.
 */
package ru.caldefen.data.remote.response.voiceassistant.order.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateOrderReplyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateOrderReplyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val createOrderDtoAdapter: JsonAdapter<CreateOrderDto> =
            moshi.adapter(CreateOrderDto::class.java, emptySet(), "createOrder")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrderReplyDto)"

    override fun fromJson(reader: JsonReader): CreateOrderReplyDto {
        var type: String? = null
        var createOrder: CreateOrderDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The string adapter's result is checked here because type is non-null in the DTO,
                // so a null value is reported with both its property name and its JSON name.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> createOrder = createOrderDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createOrder",
                        "order", reader)
            }
        }
        reader.endObject()
        // A null local at this point means the key never appeared, since an explicit null would
        // already have thrown.
        return CreateOrderReplyDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createOrder = createOrder ?: throw Util.missingProperty("createOrder", "order",
                    reader)
        )
    }

    /**
     * Requires a non-null value, so callers that need null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CreateOrderReplyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("order")
        createOrderDtoAdapter.toJson(writer, value.createOrder)
        writer.endObject()
    }
}
