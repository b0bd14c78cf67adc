/*
 * Reads and writes DataTableBrineRaDto, whose only recognised key is "items", a list of lists of
 * strings. The nested value is handed to a delegate adapter that Moshi builds for that
 * parameterized type, and every other key is skipped.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BrineRaDto_TableBrineRaDto_DataTableBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrineRaDto.TableBrineRaDto.DataTableBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Types.newParameterizedType keeps the element types, List<List<String>>, so the delegate knows
   * to parse a JSON array of arrays of strings rather than raw lists.
   */
  private val itemsAdapter: JsonAdapter<List<List<String>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")

  override fun fromJson(reader: JsonReader): BrineRaDto.TableBrineRaDto.DataTableBrineRaDto {
    var items: List<List<String>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Nothing here is required and there is no null check. An absent or null "items" gives
        // items = null, so {} yields a DataTableBrineRaDto with null items.
        0 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrineRaDto.TableBrineRaDto.DataTableBrineRaDto(
        items = items
    )
  }

  override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(")
      append("BrineRaDto.TableBrineRaDto.DataTableBrineRaDto")
      append(')')
    }

  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.TableBrineRaDto.DataTableBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
