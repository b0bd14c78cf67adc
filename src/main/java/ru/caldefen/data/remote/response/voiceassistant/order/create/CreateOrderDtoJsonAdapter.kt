/*
 * Converts the created-order JSON object to and from CreateOrderDto and hands the nested sum
 * object to Moshi's OrderSumDto adapter. The id and payment fields are optional and end up null
 * when they are absent or null. The sum field is required: an explicit null fails while reading,
 * and a missing key fails after the object ends.
 */
package ru.caldefen.data.remote.response.voiceassistant.order.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateOrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payment", "sum")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "payment")

    private val orderSumDtoAdapter: JsonAdapter<OrderSumDto> =
            moshi.adapter(OrderSumDto::class.java, emptySet(), "orderSum")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrderDto)"

    override fun fromJson(reader: JsonReader): CreateOrderDto {
        var id: Int? = null
        var payment: String? = null
        var orderSum: OrderSumDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                1 -> payment = stringAdapter.fromJson(reader)
                // The null is thrown here rather than stored, so a null sum is reported separately
                // from an absent one, and both messages name the property orderSum and the JSON
                // key sum.
                2 -> orderSum = orderSumDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderSum",
                        "sum", reader)
            }
        }
        reader.endObject()
        // Unknown keys were skipped above, so only a missing sum can fail here, and a repeated key
        // keeps its last value.
        return CreateOrderDto(
            id = id,
            payment = payment,
            orderSum = orderSum ?: throw Util.missingProperty("orderSum", "sum",
                    reader)
        )
    }

    /**
     * Writes all three keys in a fixed order, and a null id or payment is passed to its adapter as
     * null.
     */
    override fun toJson(writer: JsonWriter, value: CreateOrderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("payment")
        stringAdapter.toJson(writer, value.payment)
        writer.name("sum")
        orderSumDtoAdapter.toJson(writer, value.orderSum)
        writer.endObject()
    }
}
