/*
 * Reads and writes the nested data object of a header tag, which holds an optional type string and
 * an optional value string. Unlike the outer adapter, nothing here is required: both keys share
 * one string adapter, and absent keys leave null fields.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class BrineRaDto_HeaderTagBrineRaDto_DataHeaderTagBrineRaDtoJsonAdapter(moshi:
                                     Moshi) : JsonAdapter<BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto>() {
  /**
   * Position 0 maps to type and 1 to value in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader):
      BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto {
    reader.beginObject()
    var type_: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, and a repeated key replaces the local, so the last
        // occurrence wins.
        0 -> type_ = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {} as input both arguments are null, so the constructor takes nullable strings.
    return BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto(
        type_,
        value
    )
  }

  override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto")
      append(')') }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto?) {
    if (value_ == null) {
      // Writing a null object throws; wrap the adapter with nullSafe() to emit JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
