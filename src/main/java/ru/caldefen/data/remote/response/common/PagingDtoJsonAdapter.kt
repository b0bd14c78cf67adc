/*
 * Converts PagingDto to and from JSON by hand. Keys are matched by their position in the option
 * list, and each value passes through one boxed-integer adapter. Values are held in locals until
 * the object ends.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [PagingDto].
 *  - Reading: consumes paging keys when present; skips unknown keys.
 *  - Writing: emits keys in the order [items_all, items_on_page, pages].
 */
class PagingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PagingDto>() {
    private val options = JsonReader.Options.of("items_all", "items_on_page", "pages")
    /**
     * javaObjectType gives the boxed Integer, so the adapter's type can hold null, matching the
     * nullable fields.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemsAll")

    override fun fromJson(reader: JsonReader): PagingDto {
        reader.beginObject()
        var itemsAll: Int? = null
        var itemsOnPage: Int? = null
        var pages: Int? = null
        while (reader.hasNext()) {
            // Indexes 0 to 2 map to the option list in order. A later duplicate key replaces the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> itemsAll = integerAdapter.fromJson(reader)
                1 -> itemsOnPage = integerAdapter.fromJson(reader)
                2 -> pages = integerAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is not consumed by selectName, so it is skipped here
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys stay null. For example, {"pages":3} gives pages 3, with itemsAll and
        // itemsOnPage both null.
        return PagingDto(itemsAll, itemsOnPage, pages)
    }

    override fun toJson(writer: JsonWriter, value: PagingDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items_all")
        integerAdapter.toJson(writer, value.itemsAll)
        writer.name("items_on_page")
        integerAdapter.toJson(writer, value.itemsOnPage)
        writer.name("pages")
        integerAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 equals 21 prefix characters, plus 9 for "PagingDto", plus 1 for the
        // parenthesis.
        return buildString(31) { append("GeneratedJsonAdapter(").append("PagingDto").append(')') }
    }
}
