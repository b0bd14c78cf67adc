/*
 * Maps a JSON object with the string keys "file", "desc", "type" and "size" to and from
 * DataFilesBrineRaDto, using one String adapter from Moshi for all four keys. Unlike the adapters
 * for the enclosing types, fromJson raises no error for absent keys. Each local starts as null and
 * stays null if its key is missing.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BrineRaDto_FilesBrineRaDto_DataFilesBrineRaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "desc",
      "type", "size")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "file")

  public override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto").append(')') }

  public override fun fromJson(reader: JsonReader): BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto {
    var file: String? = null
    var desc: String? = null
    var type: String? = null
    var size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> file = stringAdapter.fromJson(reader)
        1 -> desc = stringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader)
        3 -> size = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto(
        file = file,
        desc = desc,
        type = type,
        size = size
    )
  }

  /**
   * Writes all four keys in a fixed order, passing each field to the shared String adapter as it
   * is.
   */
  public override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
