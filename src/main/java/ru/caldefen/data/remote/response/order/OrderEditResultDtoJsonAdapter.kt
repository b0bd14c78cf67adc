/*
 * Converts OrderEditResultDto to and from a JSON object whose keys are snake_case and sometimes
 * differ from the property names. When reading, each key is matched to its position in options,
 * and that position picks the adapter whose result goes into a local variable. After the closing
 * brace is consumed, all twelve locals are passed to the constructor. Only status_id is required:
 * an explicit null fails as soon as it is read, and a missing key fails after the loop. Writing
 * emits the same twelve keys in a fixed order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.cart.PromocodeDto

class OrderEditResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderEditResultDto>() {
    /**
     * Each name's position here is the case number in fromJson and must keep that order. Note that
     * "order" fills orderProperties and "props" fills properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_id",
            "city_id", "shop_id", "delivery_area", "delivery", "payment", "order", "basket",
            "sum", "promocode", "props", "refs")

    /**
     * The adapter accepts null, so the non-null rule for statusId is enforced in fromJson.
     */
    private val statusIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "statusId")

    /**
     * Besides city_id, this adapter reads and writes shop_id, delivery_area, delivery and payment,
     * because one String adapter serves every string field.
     */
    private val cityIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cityId")

    private val orderPropertiesAdapter: JsonAdapter<OrderEditOrderPropertiesDto?> =
            moshi.adapter(OrderEditOrderPropertiesDto::class.java, emptySet(), "orderProperties")

    /**
     * The parameterized List type lets Moshi find the element adapter for OrderEditProductsDto.
     */
    private val basketAdapter: JsonAdapter<List<OrderEditProductsDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderEditProductsDto::class.java),
                    emptySet(), "basket")

    private val sumAdapter: JsonAdapter<OrderEditCartSumDto?> = moshi.adapter(
            OrderEditCartSumDto::class.java, emptySet(), "sum")

    private val promocodeAdapter: JsonAdapter<PromocodeDto?> = moshi.adapter(PromocodeDto::class.java,
            emptySet(), "promocode")

    private val propertiesAdapter: JsonAdapter<OrderEditPropertiesDto?> =
            moshi.adapter(OrderEditPropertiesDto::class.java, emptySet(), "properties")

    private val refsAdapter: JsonAdapter<OrderEditReferencesDto?> =
            moshi.adapter(OrderEditReferencesDto::class.java, emptySet(), "refs")

    override fun fromJson(reader: JsonReader): OrderEditResultDto {
        // Every local starts as null, so any optional key absent from the input leaves its
        // property null.
        var statusId: String? = null
        var cityId: String? = null
        var shopId: String? = null
        var deliveryArea: String? = null
        var delivery: String? = null
        var payment: String? = null
        var orderProperties: OrderEditOrderPropertiesDto? = null
        var basket: List<OrderEditProductsDto>? = null
        var sum: OrderEditCartSumDto? = null
        var promocode: PromocodeDto? = null
        var properties: OrderEditPropertiesDto? = null
        var refs: OrderEditReferencesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null for status_id throws here, reporting both the property
                // name and the JSON name.
                0 -> statusId = statusIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusId", "status_id", reader)
                1 -> cityId = cityIdAdapter.fromJson(reader)
                // If a key repeats in the input, each later read overwrites the earlier value, so
                // the last one wins.
                2 -> shopId = cityIdAdapter.fromJson(reader)
                3 -> deliveryArea = cityIdAdapter.fromJson(reader)
                4 -> delivery = cityIdAdapter.fromJson(reader)
                5 -> payment = cityIdAdapter.fromJson(reader)
                6 -> orderProperties = orderPropertiesAdapter.fromJson(reader)
                7 -> basket = basketAdapter.fromJson(reader)
                8 -> sum = sumAdapter.fromJson(reader)
                9 -> promocode = promocodeAdapter.fromJson(reader)
                10 -> properties = propertiesAdapter.fromJson(reader)
                11 -> refs = refsAdapter.fromJson(reader)
                -1 -> {
                    // The name and then its whole value, nested objects included, are skipped so
                    // that unknown keys are ignored and the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace has to be consumed before the result is built, so the reader is left
        // positioned after this object.
        reader.endObject()
        // A status_id key that never appeared is reported here as a missing property, not as a
        // null.
        return OrderEditResultDto(
                statusId = statusId ?: throw Util.missingProperty("statusId", "status_id", reader),
                cityId = cityId,
                shopId = shopId,
                deliveryArea = deliveryArea,
                delivery = delivery,
                payment = payment,
                orderProperties = orderProperties,
                basket = basket,
                sum = sum,
                promocode = promocode,
                properties = properties,
                refs = refs
        )
    }

    /**
     * The capacity 40 equals the length of the text that is built.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderEditResultDto").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: OrderEditResultDto?) {
        // A null value cannot be written by this adapter, so nullable values have to go through a
        // null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether a null pair actually appears
        // depends on the writer's serializeNulls setting.
        writer.name("status_id")
        statusIdAdapter.toJson(writer, value_.statusId)
        writer.name("city_id")
        cityIdAdapter.toJson(writer, value_.cityId)
        writer.name("shop_id")
        cityIdAdapter.toJson(writer, value_.shopId)
        writer.name("delivery_area")
        cityIdAdapter.toJson(writer, value_.deliveryArea)
        writer.name("delivery")
        cityIdAdapter.toJson(writer, value_.delivery)
        writer.name("payment")
        cityIdAdapter.toJson(writer, value_.payment)
        writer.name("order")
        orderPropertiesAdapter.toJson(writer, value_.orderProperties)
        writer.name("basket")
        basketAdapter.toJson(writer, value_.basket)
        writer.name("sum")
        sumAdapter.toJson(writer, value_.sum)
        writer.name("promocode")
        promocodeAdapter.toJson(writer, value_.promocode)
        writer.name("props")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.name("refs")
        refsAdapter.toJson(writer, value_.refs)
        writer.endObject()
    }
}
