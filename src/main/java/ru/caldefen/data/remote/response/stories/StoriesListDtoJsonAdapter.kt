/*
 * Reads and writes the outer story-list object. It keeps only the items key and passes each
 * element to the StoriesItemDto adapter, which in turn passes slides on. Every other key is
 * skipped, so extra response fields do not break parsing.
 */
package ru.caldefen.data.remote.response.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoriesListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoriesListDto>() {
    /**
     * With a single option, selectName yields 0 for "items" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfItemsAdapter: JsonAdapter<List<StoriesItemDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoriesItemDto::class.java),
            emptySet(), "stories")

    override fun fromJson(reader: JsonReader): StoriesListDto {
        var items: List<StoriesItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated items key replaces the earlier list instead of merging with it.
                0 -> items = listOfItemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If items never appears, stories is null, not an empty list.
        return StoriesListDto(
            stories = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoriesListDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfItemsAdapter.toJson(writer, value_.stories)
        writer.endObject()
    }

    /**
     * The capacity 36 is 21 for "GeneratedJsonAdapter(" plus 14 for "StoriesListDto" plus 1 for
     * ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoriesListDto").append(')')
    }
}
