/*
 * Converts a BrineRaDto.PromoBrineRaDto to and from a JSON object with the keys "i", "type" and
 * "data". fromJson reads the keys in any order into nullable locals and builds the object only
 * after the closing brace. A missing or null value for any of the three keys therefore fails with
 * an exception instead of yielding a partial object. The nested "data" object goes to whatever
 * adapter the Moshi instance supplies for DataPromoBrineRaDto, and toJson writes the three keys in
 * fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class BrineRaDto_PromoBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.PromoBrineRaDto>() {
  /**
   * Each name's position here is the index selectName returns, so reordering this list means
   * renumbering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val dataAdapter: JsonAdapter<BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto> =
      moshi.adapter<BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto>(BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): BrineRaDto.PromoBrineRaDto {
    var i: Int? = null
    var type: String? = null
    var data: BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed, so an unknown key such as "extra" is ignored
          // and reading resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected at once, with both the property name and the JSON key in the
          // error.
          i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    // Every key must have appeared: for {"i":1,"type":"a"} this throws for data. If a key repeats,
    // the last value read wins.
    return BrineRaDto.PromoBrineRaDto(
        i = i ?: throw Util.missingProperty("i", "i", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrineRaDto.PromoBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.i)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(")
    append("BrineRaDto.PromoBrineRaDto")
    append(')')
  }
}
