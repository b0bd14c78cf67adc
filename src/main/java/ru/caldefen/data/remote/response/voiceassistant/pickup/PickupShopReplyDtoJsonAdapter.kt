package ru.caldefen.data.remote.response.voiceassistant.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Manage class of [PickupShopReplyDto],
 * allows you to get a [List] <[PickupShopDto]> from JSON
 */
class PickupShopReplyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PickupShopReplyDto>() {

    /**
     * Index 0 is type and index 1 is pickup_shops, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "pickup_shops"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )
    /**
     * Each list element is parsed by the PickupShopDto adapter from the Moshi instance, so one
     * malformed shop fails the whole reply.
     */
    private val listAdapter: JsonAdapter<List<PickupShopDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PickupShopDto::class.java),
        emptySet(),
        "list"
    )

    /**
     * Converts a JSON object into a [PickupShopReplyDto] object
     * @param reader - source of the JSON object
     * @throws JsonDataException
     * @return [PickupShopReplyDto]
     */
    override fun fromJson(reader: JsonReader): PickupShopReplyDto {
        var type: String? = null
        var list: List<PickupShopDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The JSON key pickup_shops maps to the Kotlin property list, so error messages give
            // both names.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                // A null pickup_shops fails here; an absent one fails after the loop as a missing
                // property.
                1 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "list",
                    "pickup_shops",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, together with their values, are skipped so newer server fields
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PickupShopReplyDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            list = list ?: throw Util.missingProperty("list", "pickup_shops", reader)
        )
    }

    /**
     * Converts [PickupShopReplyDto] to JSON and adds it to [JsonWriter]
     * @param writer - output to Json
     * @param value_ - object that is written as JSON
     * @throws [java.lang.NullPointerException]
     */
    override fun toJson(writer: JsonWriter, value_: PickupShopReplyDto?) {
        // Writing null is refused; callers that need it must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("pickup_shops")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * The capacity 40 matches the length of the built text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("PickupShopReplyDto")
        append(')')
    }
}
