/*
 * Converts BrineRaDto.AccordionBrineRaDto to and from a JSON object with the keys i, type and
 * data, all of which are required. fromJson reads every key first and rejects an explicit null as
 * soon as it is read. Only after endObject does it report any key that never appeared. toJson
 * writes the three keys back in the same order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrineRaDto_AccordionBrineRaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaDto.AccordionBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val listOfDataAccordionBrineRaDtoAdapter:
      JsonAdapter<List<BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): BrineRaDto.AccordionBrineRaDto {
    var i: Int? = null
    var type: String? = null
    var data: List<BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // i
          i = intAdapter.fromJson(reader)
          // A JSON null fails here with unexpectedNull, which is a different error from the
          // missingProperty raised below for an absent key.
          if (i == null) {
            throw Util.unexpectedNull("i", "i", reader)
          }
        }
        1 -> {
          // type
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          // data
          data = listOfDataAccordionBrineRaDtoAdapter.fromJson(reader)
          if (data == null) {
            // Errors use data_ as the property name while the JSON key stays data, so the messages
            // carry both names.
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader. endObject( )
    // Each absent key throws missingProperty. When several keys are absent, only the first in i,
    // type, data order is reported, because evaluation stops at the first throw.
    return BrineRaDto.AccordionBrineRaDto(
        i = i ?: throw Util.missingProperty("i", "i", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  /**
   * Describes the adapter by its target type name; the 64 passed to buildString is only an initial
   * capacity.
   */
  override fun toString(): String{
    return buildString(64) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.AccordionBrineRaDto").append(')')
    }
  }

  override fun toJson(writer: JsonWriter, value_: BrineRaDto.AccordionBrineRaDto?){
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.i)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    listOfDataAccordionBrineRaDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
