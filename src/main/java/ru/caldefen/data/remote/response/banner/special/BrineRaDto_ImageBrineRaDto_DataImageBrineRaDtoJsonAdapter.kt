/*
 * Converts an image payload that holds optional file and desc strings. Both keys go through one
 * string adapter, and their order in the JSON does not matter. Unknown keys are skipped, and a
 * missing key leaves its field null instead of failing.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class BrineRaDto_ImageBrineRaDto_DataImageBrineRaDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto>() {
  /**
   * Index 0 is file and 1 is desc; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file", "desc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "file")

  @Throws(IOException::class)
  override
      fun fromJson(reader: JsonReader): BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto {
    reader.beginObject()
    var file: String? = null
    var desc: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The result is stored without a null check, so "file":null reads the same as an absent
        // file key.
        0 -> file = stringAdapter.fromJson(reader)
        1 -> desc = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto(
        file,
        desc
    )
  }

  override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto")
      append(')') }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, and null fields are passed as they are to the string adapter.
    writer.beginObject()
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }
}
