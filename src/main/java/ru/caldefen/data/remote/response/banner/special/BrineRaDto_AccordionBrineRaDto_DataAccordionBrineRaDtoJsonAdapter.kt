/*
 * Converts BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto to and from a JSON object with
 * the optional keys title and text, sharing one String adapter for both.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrineRaDto_AccordionBrineRaDto_DataAccordionBrineRaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * No key is required and no null is rejected. An absent key leaves its local null, so an empty
   * object yields an instance with both fields null. A repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader):
      BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto {
    var title: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = stringAdapter.fromJson(reader)
        }
        1 -> {
          // text
          text = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader. endObject( )
    return BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto(
        title = title,
        text = text
      )
  }

  override fun toString(): String{
    return buildString(94) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto").append(')')
    }
  }

  override
      fun toJson(writer: JsonWriter, value_: BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto?){
      // Keys are passed in title, text order, each through the shared String adapter; value_
      // itself must not be null.
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
