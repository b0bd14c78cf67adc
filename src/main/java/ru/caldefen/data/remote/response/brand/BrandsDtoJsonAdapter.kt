/*
 * Reads the brand list object, whose single required key items holds an array of brands, and
 * writes it back as the same one-key object. Each element of the array is read and written by the
 * list adapter moshi supplies for List of BrandDto.
 */
package ru.caldefen.data.remote.response.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BrandsDto with the wire names of its annotations.
 */
class BrandsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrandsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<BrandDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BrandDto::class.java), emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): BrandsDto {
        var items: List<BrandDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list; a null items value or a missing key fails,
                // so the result never holds a null list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrandsDto(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BrandsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // The whole list goes to itemsAdapter in one call, so each brand's output format is
        // whatever that adapter produces.
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrandsDto)"
}
