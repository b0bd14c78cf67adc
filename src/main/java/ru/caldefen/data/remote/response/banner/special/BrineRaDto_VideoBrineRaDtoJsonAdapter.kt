/*
 * Reads and writes a video banner entry as a JSON object with the keys "i", "type" and "data", and
 * hands the nested "data" object to a separate adapter for the inner video payload. fromJson
 * gathers each key into a nullable local and skips unknown keys. It builds the object only after
 * the whole JSON object has been read. toJson writes the three keys back in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrineRaDto_VideoBrineRaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaDto.VideoBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataVideoBrineRaDtoAdapter: JsonAdapter<BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto>
      = moshi.adapter(BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto::class.java,
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"BrineRaDto.VideoBrineRaDto"})"

  override fun fromJson(reader: JsonReader): BrineRaDto.VideoBrineRaDto {
    var i: Int? = null
    var type: String? = null
    var data: BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, so 0, 1 and 2 follow the order "i", "type",
      // "data", and reordering options means reordering these branches; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> i = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("i", "i", reader)
        1 -> type = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        // An explicit JSON null is rejected here, and an absent key is caught after the loop; both
        // errors name the property "data_" even though the JSON key is "data".
        2 -> data = dataVideoBrineRaDtoAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrineRaDto.VideoBrineRaDto(
        i = i ?: throw Util.missingProperty("i", "i", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        `data` = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrineRaDto.VideoBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.i)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataVideoBrineRaDtoAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
