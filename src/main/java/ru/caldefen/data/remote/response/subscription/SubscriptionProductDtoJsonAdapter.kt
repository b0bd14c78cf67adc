/*
 * Converts a product covered by a subscription between JSON and SubscriptionProductDto. "image" is
 * read and written as a nullable string, and "name" must be present and non-null. toJson emits
 * "image" before "name". Keys outside the two options are skipped.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SubscriptionProductDto with the wire names of its annotations.
 */
internal class SubscriptionProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionProductDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "name")

    /**
     * Both adapters come from the same String request; the reader enforces that name is non-null
     * with its own check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SubscriptionProductDto {
        // image defaults to null when its key is absent. name stays null until read, and that null
        // is rejected at construction.
        var image: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = nullableStringAdapter.fromJson(reader)
                // A repeated "name" key keeps the last value, and a null in any occurrence throws.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent "name" throws missingProperty. For example, {"image":null,"name":"Tea"} yields
        // image null and name "Tea".
        return SubscriptionProductDto(
            image = image,
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        // A null image drops its name from output unless the writer serializes nulls.
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionProductDto)"
}
