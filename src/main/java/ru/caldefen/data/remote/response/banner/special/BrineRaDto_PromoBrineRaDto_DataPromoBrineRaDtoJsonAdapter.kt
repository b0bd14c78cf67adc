/*
 * Reads and writes the "data" object of a PromoBrineRaDto: a "type" string and a list of
 * ItemsPromoBrineRaDto, with each element handed to the adapter Moshi provides for that type.
 * Unlike the outer adapter, neither key is required and neither null is rejected, so an absent or
 * null key leaves its field null. Unknown keys are skipped.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DuplicatedCode")
class BrineRaDto_PromoBrineRaDto_DataPromoBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * Requesting the parameterized type List<ItemsPromoBrineRaDto> lets Moshi return a list adapter
   * that delegates each element to the item adapter.
   */
  private val itemsListAdapter: JsonAdapter<List<BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto>> =
      moshi.adapter<List<BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto>>(Types.newParameterizedType(List::class.java, BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader):
      BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto {
    var type: String? = null
    var items: List<BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Stores whatever the string adapter returns, including null for a JSON null, with no
          // check.
          type = stringAdapter.fromJson(reader)
        }
        1 -> {
          items = itemsListAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // For {"type":"x"} the result has items = null, not an empty list, so callers must handle
    // null.
    return BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto(
        type = type,
        items = items
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields pass through their adapters whether or not they are null.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("items")
    itemsListAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(86) {
    append("GeneratedJsonAdapter(")
    append("BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto")
    append(')')
  }
}
