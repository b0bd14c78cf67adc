/*
 * Reads and writes the inner video payload, an object with optional "url" and "file" strings, and
 * one string adapter serves both keys. The JSON key "file" is stored in, and written from, the
 * preview property, so the JSON and Kotlin names differ.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrineRaDto_VideoBrineRaDto_DataVideoBrineRaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "file")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto"})"

  override fun fromJson(reader: JsonReader): BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto {
    var url: String? = null
    var file: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Values go into the locals with no null check, so a JSON null or a key that never appears
        // leaves that field null instead of failing, unlike the outer video adapter.
        0 -> url = stringAdapter.fromJson(reader)
        1 -> file = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto(
        url = url,
        preview = file
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("file")
    stringAdapter.toJson(writer, value_.preview)
    writer.endObject()
  }
}
