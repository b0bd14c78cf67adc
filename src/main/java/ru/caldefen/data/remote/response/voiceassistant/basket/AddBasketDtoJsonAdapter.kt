/*
 * Reads and writes AddBasketDto as a JSON object through Moshi. The constructor fetches one
 * adapter per property type from the given Moshi, and the double and string adapters each serve
 * two properties. fromJson fills nullable locals in whatever key order the JSON uses, then checks
 * that each was set before building the DTO. toJson writes all seven keys in a fixed order, and
 * the nested basket_sum object is handled by the BasketSumDto adapter.
 */
package ru.caldefen.data.remote.response.voiceassistant.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBasketDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddBasketDto>() {
    /**
     * A name's position in this list is the branch number in fromJson's when, so reordering the
     * names without renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity",
            "sum", "is_daily_limit", "product_name", "measure", "basket_sum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isDailyLimit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "productName")

    private val basketSumDtoAdapter: JsonAdapter<BasketSumDto> =
            moshi.adapter<BasketSumDto>(BasketSumDto::class.java, emptySet(), "basketSum")

    override fun fromJson(reader: JsonReader): AddBasketDto {
        // Null here means the key has not been seen yet, which lets the end of fromJson tell a
        // missing key apart from a parsed value.
        var id: Int? = null
        var quantity: Double? = null
        var sum: Double? = null
        var isDailyLimit: Boolean? = null
        var productName: String? = null
        var measure: String? = null
        var basketSum: BasketSumDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here as an unexpected null rather than
                // counting as absent; a repeated key just overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> quantity = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("quantity", "quantity", reader)
                2 -> sum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum",
                        "sum", reader)
                3 -> isDailyLimit = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isDailyLimit", "is_daily_limit", reader)
                4 -> productName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productName", "product_name", reader)
                5 -> measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
                6 -> basketSum = basketSumDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("basketSum", "basket_sum", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is skipped whole, nested objects or arrays included,
                    // so extra fields in the reply don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen fails with a missing-property error naming both the property and the
        // JSON key; for example, a reply without measure fails even if every other key parsed.
        return AddBasketDto(
                id = id ?: throw Util.missingProperty("id", "id", reader), quantity =
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                sum = sum ?: throw Util.missingProperty("sum", "sum", reader), isDailyLimit =
                isDailyLimit ?: throw Util.missingProperty("isDailyLimit", "is_daily_limit",
                        reader), productName = productName ?: throw Util.missingProperty("productName",
                "product_name", reader), measure = measure ?: throw
                Util.missingProperty("measure", "measure", reader), basketSum =
                basketSum ?: throw Util.missingProperty("basketSum", "basket_sum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddBasketDto?) {
        // Null input is rejected rather than written as JSON null; callers who need that must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("sum")
        doubleAdapter.toJson(writer, value.sum)
        writer.name("is_daily_limit")
        booleanAdapter.toJson(writer, value.isDailyLimit)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("measure")
        stringAdapter.toJson(writer, value.measure)
        writer.name("basket_sum")
        basketSumDtoAdapter.toJson(writer, value.basketSum)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the label: 21 characters of prefix, 12 of class name
        // and the closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("AddBasketDto").append(')')
        return sb.toString()
    }
}
