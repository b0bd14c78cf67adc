/*
 * Converts the push list wrapper, whose only key "items" holds an array read and written by a
 * List<PushDto> adapter. That list adapter is obtained from the Moshi instance, so each element is
 * parsed by whatever adapter that instance supplies for PushDto. Any other key is skipped.
 */
package ru.caldefen.data.remote.response.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PushesDto with the wire names of its annotations.
 */
class PushesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<PushDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PushDto::class.java), emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): PushesDto {
        var items: List<PushDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName can only return 0 or -1.
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "items" throws here, and a present null has already thrown in the loop. So an
        // empty array is the only way to end up with no pushes.
        return PushesDto(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PushesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushesDto)"
}
