/*
 * Converts a description block of a subscription ticket between JSON and
 * SubscriptionTicketBlocksDto. "type" and "title" share one string adapter and must both be
 * present and non-null. "items" is a list of SubscriptionBlockItemDto that may be absent or null
 * and is passed through unchanged. The element adapter comes from the Moshi instance, so how each
 * item is read depends on that instance.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SubscriptionTicketBlocksDto with the wire names of its annotations.
 */
internal class SubscriptionTicketBlocksDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionTicketBlocksDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Built from a parameterized List type so that Moshi picks the element adapter for
     * SubscriptionBlockItemDto. The nullable declaration lets null pass through unchecked.
     */
    private val nullableListOfSubscriptionBlockItemDtoAdapter: JsonAdapter<List<SubscriptionBlockItemDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionBlockItemDto::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): SubscriptionTicketBlocksDto {
        var type: String? = null
        var title: String? = null
        // Left null when absent, so callers see null rather than an empty list, while an empty
        // JSON array gives an empty list.
        var items: List<SubscriptionBlockItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // title reuses the adapter fetched for "type", since both are plain strings.
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> items = nullableListOfSubscriptionBlockItemDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The type check runs first, so an object lacking both keys reports "type".
        return SubscriptionTicketBlocksDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionTicketBlocksDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        // A null list emits no key unless the writer serializes nulls.
        nullableListOfSubscriptionBlockItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionTicketBlocksDto)"
}
