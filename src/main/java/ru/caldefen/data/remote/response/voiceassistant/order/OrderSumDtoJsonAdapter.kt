/*
 * Converts the order-sum JSON object and its six numeric fields to and from OrderSumDto with
 * Moshi's streaming reader and writer. Reading walks the object once. It stores each recognised
 * value and clears one bit of a mask for each field it sees. The mask then decides whether the
 * plain constructor or Kotlin's default-argument constructor builds the result. Writing emits the
 * same six names in a fixed order, and the only state kept between calls is the lazily cached
 * default-argument constructor.
 */
package ru.caldefen.data.remote.response.voiceassistant.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class OrderSumDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderSumDto>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay aligned with
     * the when branches and with the mask bit each branch clears (basket is bit 0, through total
     * at bit 5).
     */
    private val options: JsonReader.Options = 
            JsonReader.Options.of("basket", "discount", "delivery", "weight",
                "overweight", "total")

    /**
     * One nullable Double adapter serves all six fields, so a JSON null is accepted and stored as
     * null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "basket")

    // Cached synthetic constructor that applies default values for absent fields.
    @Volatile
    private var constructorRef: Constructor<OrderSumDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderSumDto)"

    override fun fromJson(reader: JsonReader): OrderSumDto {
        var basket: Double? = null
        var discount: Double? = null
        var delivery: Double? = null
        var weight: Double? = null
        var overWeight: Double? = null
        var total: Double? = null
        // A cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    basket = doubleAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so it replaces any default, and a
                    // repeated name just overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    discount = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    delivery = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    weight = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    overWeight = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    total = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The mask matches only when all six bits are cleared, meaning every field appeared. For
        // example, if only basket and total are present, -1 with bits 0 and 5 cleared gives
        // 0xffffffde, which fails this test and falls through.
        if (mask0 == 0xffffffc0.toInt()) {
            return OrderSumDto(
                basket = basket,
                discount = discount,
                delivery = delivery,
                weight = weight,
                overWeight = overWeight,
                total = total
            )
        }
        // The constructor is looked up once by reflection, and concurrent first calls may each
        // perform the lookup before one result is cached.
        val localConstructor: Constructor<OrderSumDto> = this.constructorRef
            ?: OrderSumDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The bits still set in the mask tell the default-argument constructor which parameters
        // take their declared defaults, and the trailing null fills its marker parameter.
        return localConstructor.newInstance(
            basket,
            discount,
            delivery,
            weight,
            overWeight,
            total,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderSumDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        doubleAdapter.toJson(writer, value.basket)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.name("delivery")
        doubleAdapter.toJson(writer, value.delivery)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("overweight")
        doubleAdapter.toJson(writer, value.overWeight)
        writer.name("total")
        doubleAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
