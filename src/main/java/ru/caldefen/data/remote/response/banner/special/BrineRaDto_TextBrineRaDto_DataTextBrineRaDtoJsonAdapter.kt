/*
 * Reads and writes DataTextBrineRaDto, a one-key JSON object {"value": ...}. It ignores any other
 * keys, and a null or absent "value" is kept as null rather than rejected.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BrineRaDto_TextBrineRaDto_DataTextBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrineRaDto.TextBrineRaDto.DataTextBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The adapter is declared as producing String?, and fromJson applies no null check to its
   * result, so "value": null passes through.
   */
  private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): BrineRaDto.TextBrineRaDto.DataTextBrineRaDto {
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "value" appears twice, the last occurrence wins. If it never appears, value stays
        // null, so {} yields a DataTextBrineRaDto with null value.
        0 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrineRaDto.TextBrineRaDto.DataTextBrineRaDto(
        value = value
    )
  }

  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(")
      append("BrineRaDto.TextBrineRaDto.DataTextBrineRaDto")
      append(')')
    }

  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.TextBrineRaDto.DataTextBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
