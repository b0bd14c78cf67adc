/*
 * Converts CartPropertiesDto to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves two child adapters once from the given Moshi instance. fromJson matches
 * each incoming key against a prebuilt options table, decodes the value with the matching child
 * adapter and builds the DTO once the object closes, while toJson writes all six keys back in a
 * fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartPropertiesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartPropertiesDto>() {

    /**
     * selectName returns a key's index in this list, so inserting or reordering entries shifts
     * every branch of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date_reciept",
            "interval_delivery",
            "change",
            "comments",
            "for_stock_packer",
            "additional",
        )

    /**
     * One nullable String adapter is shared by all five string fields, not only dateReceipt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dateReceipt")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "additional",
        )

    override fun fromJson(reader: JsonReader): CartPropertiesDto {
        var dateReceipt: String? = null
        var intervalDelivery: String? = null
        var change: String? = null
        var comments: String? = null
        var forStockPacker: String? = null
        var additional: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"change":"500","x":1}, selectName yields 2 for change and -1 for x; a repeated
            // key is reassigned, so its last value wins, and an absent key stays null.
            when (reader.selectName(options)) {
                0 -> dateReceipt = nullableStringAdapter.fromJson(reader)
                1 -> intervalDelivery = nullableStringAdapter.fromJson(reader)
                2 -> change = nullableStringAdapter.fromJson(reader)
                3 -> comments = nullableStringAdapter.fromJson(reader)
                4 -> forStockPacker = nullableStringAdapter.fromJson(reader)
                5 -> additional = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1, the unmatched name is still unread, so it has to
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CartPropertiesDto(
            dateReceipt = dateReceipt,
            intervalDelivery = intervalDelivery,
            change = change,
            comments = comments,
            forStockPacker = forStockPacker,
            additional = additional,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartPropertiesDto?) {
        // Every key is written even when its value is null; Moshi's writer drops null pairs unless
        // serializeNulls is enabled.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_reciept")
        nullableStringAdapter.toJson(writer, value_.dateReceipt)
        writer.name("interval_delivery")
        nullableStringAdapter.toJson(writer, value_.intervalDelivery)
        writer.name("change")
        nullableStringAdapter.toJson(writer, value_.change)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("for_stock_packer")
        nullableStringAdapter.toJson(writer, value_.forStockPacker)
        writer.name("additional")
        nullableListOfStringAdapter.toJson(writer, value_.additional)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the result: 21 characters of prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CartPropertiesDto").append(')')
    }
}
