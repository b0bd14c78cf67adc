/*
 * Converts JSON objects to PickupShopDto and back through Moshi. fromJson matches each key against
 * options, where the returned index picks the field, and reads the strings through stringAdapter
 * and position through intAdapter. Unknown keys are skipped, and once the object closes every
 * field must have been seen. toJson writes the four keys in a fixed order with the same adapters.
 */
package ru.caldefen.data.remote.response.voiceassistant.pickup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Management class of [PickupShopDto],
 * allows you to convert JSON into the class and back
 */
class PickupShopDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PickupShopDto>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is address, 1 hours, 2 id
     * and 3 position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "hours",
        "id",
        "position"
    )
    /**
     * One String adapter is shared by address, hours and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "address"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "position"
    )

    /**
     * Converts all fields from JSON to [PickupShopDto]
     * @param reader - source of the JSON object
     * @throws JsonDataException
     * @return [PickupShopDto] class that includes the converted fields
     */
    override fun fromJson(reader: JsonReader): PickupShopDto {
        // Each field starts null, so a value that is still null after the loop means its key never
        // appeared; for example, JSON without "id" throws missingProperty when the object is
        // built.
        var address: String? = null
        var hours: String? = null
        var id: String? = null
        var position: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull, which is reported
                // apart from a missing key.
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address",
                    "address",
                    reader
                )

                1 -> hours = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hours",
                    "hours",
                    reader
                )

                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                3 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "position",
                    "position",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties are required, and the first absent one in declaration order throws.
        return PickupShopDto(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    /**
     * Writes a [PickupShopDto] to [JsonWriter]
     * @param writer - output of JSON format
     * @param value_ - object that is written as JSON
     * @throws [java.lang.NullPointerException]
     */
    override fun toJson(writer: JsonWriter, value_: PickupShopDto?) {
        // A null value is refused rather than written; callers must wrap the adapter with nullSafe
        // to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("hours")
        stringAdapter.toJson(writer, value_.hours)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * The capacity of 35 only presizes the builder, and the result is
     * GeneratedJsonAdapter(PickupShopDto).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("PickupShopDto")
        append(')')
    }
}
