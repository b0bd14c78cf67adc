/*
 * Converts between JSON objects and SearchReplyDto with Moshi. fromJson reads the keys search_list
 * and type in any order, skips unknown keys, and passes each value to a child adapter resolved
 * once from the Moshi instance. toJson writes the same two keys back in a fixed order. Both
 * properties are required: a JSON null for either key ends parsing with unexpectedNull, and an
 * absent key ends it with missingProperty, so no partly filled object is returned.
 */
package ru.caldefen.data.remote.response.voiceassistant.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchReplyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchReplyDto>() {

    /**
     * Index 0 is search_list and index 1 is type, matching the when branches below; reordering
     * these strings without reordering the branches would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search_list","type")

    private val listAdapter: JsonAdapter<List<SearchItemDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchItemDto::class.java),
        emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SearchReplyDto {
        reader.beginObject()

        var list: List<SearchItemDto>? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {                     // "search_list"
                    list = listAdapter.fromJson(reader)
                    if (list == null) throw Util.unexpectedNull("list", "search_list", reader)
                }
                1 -> {                     // "type"
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {                    // неизвестное поле
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis throws only when the key never appeared, since a key present with null already
        // threw inside the loop.
        return SearchReplyDto(
            list = list ?: throw Util.missingProperty("list", "search_list", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchReplyDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("search_list"); listAdapter.toJson(writer, value_.list)
        writer.name("type");        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchReplyDto)"
}
