/*
 * Converts CartSumDto to and from JSON with Moshi, sharing one nullable Double adapter across the
 * six amount fields and an Integer adapter for cnt. fromJson accepts names in any order and skips
 * unknown ones. Every constructor parameter is passed explicitly, so a missing name simply yields
 * null, and no presence mask or reflective constructor is needed, unlike the cart request adapter.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartSumDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartSumDto>() {
    /**
     * Index order maps to the when branches in fromJson: 0 is basket, through 6 for cnt, which
     * fills the count property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("basket", "discount", "delivery",
            "overweight", "weight", "total", "cnt")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "basket")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CartSumDto").append(')')
    }

    /**
     * A name that occurs twice overwrites the earlier value, so the last occurrence wins. An empty
     * object returns a CartSumDto with all seven properties null.
     */
    override fun fromJson(reader: JsonReader): CartSumDto {
        var basket: Double? = null
        var discount: Double? = null
        var delivery: Double? = null
        var overweight: Double? = null
        var weight: Double? = null
        var total: Double? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    basket = doubleAdapter.fromJson(reader)
                }

                1 -> {
                    discount = doubleAdapter.fromJson(reader)
                }

                2 -> {
                    delivery = doubleAdapter.fromJson(reader)
                }

                3 -> {
                    overweight = doubleAdapter.fromJson(reader)
                }

                4 -> {
                    weight = doubleAdapter.fromJson(reader)
                }

                5 -> {
                    total = doubleAdapter.fromJson(reader)
                }

                6 -> {
                    count = intAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartSumDto(
                basket = basket,
                discount = discount,
                delivery = delivery,
                overweight = overweight,
                weight = weight,
                total = total,
                count = count
        )
    }

    /**
     * Writes all seven names in options order, passing null properties through to the delegate
     * adapters; only a null dto itself is rejected.
     */
    override fun toJson(writer: JsonWriter, dto: CartSumDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        doubleAdapter.toJson(writer, dto.basket)
        writer.name("discount")
        doubleAdapter.toJson(writer, dto.discount)
        writer.name("delivery")
        doubleAdapter.toJson(writer, dto.delivery)
        writer.name("overweight")
        doubleAdapter.toJson(writer, dto.overweight)
        writer.name("weight")
        doubleAdapter.toJson(writer, dto.weight)
        writer.name("total")
        doubleAdapter.toJson(writer, dto.total)
        writer.name("cnt")
        intAdapter.toJson(writer, dto.count)
        writer.endObject()
    }
}
