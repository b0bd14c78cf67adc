/*
 * Reads the order status list by hand rather than through a list adapter: fromJson finds the items
 * key, walks its array and calls readItem for each element, and toJson writes each banner's four
 * strings straight to the writer. readItem stores the four strings in a slot array indexed by
 * selectName on itemOptions, so the slots, itemOptions and NAMES must list id, type, message and
 * emoji in the same order.
 */
package ru.caldefen.data.remote.response.order.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads the list and each banner in it (id, type, message, emoji).
 */
class OrderStatusesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusesDto>() {

    private val options = JsonReader.Options.of("items")

    private val itemOptions = JsonReader.Options.of("id", "type", "message", "emoji")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OrderStatusesDto {
        var items: List<OrderStatusDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val list = ArrayList<OrderStatusDto>()
                    reader.beginArray()
                    // Elements are added in array order, so the list keeps the server's order; an
                    // empty array gives an empty list.
                    while (reader.hasNext()) list.add(readItem(reader))
                    reader.endArray()
                    // A second items key replaces the first list rather than adding to it.
                    items = list
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusesDto(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    private fun readItem(reader: JsonReader): OrderStatusDto {
        // Four slots, one per name in itemOptions; a slot still null after the object ends means
        // that key was absent.
        val values = arrayOfNulls<String>(4)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(itemOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(NAMES[index], NAMES[index], reader)
            }
        }
        reader.endObject()
        return OrderStatusDto(
            id = values[0] ?: throw Util.missingProperty("id", "id", reader),
            type = values[1] ?: throw Util.missingProperty("type", "type", reader),
            message = values[2] ?: throw Util.missingProperty("message", "message", reader),
            emoji = values[3] ?: throw Util.missingProperty("emoji", "emoji", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        writer.beginArray()
        value.items.forEach { item ->
            writer.beginObject()
            // Values go through writer.value directly, not stringAdapter, so the output does not
            // depend on what moshi supplies for String.
            writer.name("id").value(item.id)
            writer.name("type").value(item.type)
            writer.name("message").value(item.message)
            writer.name("emoji").value(item.emoji)
            writer.endObject()
        }
        writer.endArray()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusesDto)"

    private companion object {
        val NAMES = arrayOf("id", "type", "message", "emoji")
    }
}
