/*
 * Converts JSON objects with the keys "i", "type" and "data" to and from
 * BrineRaDto.GalbeRenBrineRaDto through Moshi. It follows the same pattern as the FilesBrineRaDto
 * adapter, except that "data" holds a single GetGalbeRenResponse object, decoded by an adapter
 * Moshi supplies for that class. fromJson reads keys in any order into nullable locals and checks
 * that all three are set only once the object is closed. toJson writes them in the order i, type,
 * data.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.galberen.GetGalbeRenResponse

public class BrineRaDto_GalbeRenBrineRaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrineRaDto.GalbeRenBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type",
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val dataAdapter: JsonAdapter<GetGalbeRenResponse> =
      moshi.adapter(GetGalbeRenResponse::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.GalbeRenBrineRaDto").append(')') }

  public override fun fromJson(reader: JsonReader): BrineRaDto.GalbeRenBrineRaDto {
    var i: Int? = null
    var type: String? = null
    var data: GetGalbeRenResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For example, {"i": null} fails on this line. An object with only "type" and "data" gets
        // through the loop and then fails in the constructor call because "i" is missing.
        0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so an object lacking both "i" and "data" reports
    // "i".
    return BrineRaDto.GalbeRenBrineRaDto(
        i ?: throw Util.missingProperty("i", "i", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrineRaDto.GalbeRenBrineRaDto?): Unit {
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
}
