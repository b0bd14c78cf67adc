/*
 * Converts JSON objects with the keys "i", "type" and "data" to and from
 * BrineRaDto.FilesBrineRaDto through Moshi. Each key has its own delegate adapter, fetched from
 * the Moshi instance once at construction. "i" uses an Int adapter, "type" uses a String adapter,
 * and "data" uses a list adapter whose elements are DataFilesBrineRaDto. fromJson collects the
 * three values in local variables and builds the object only after the whole JSON object has been
 * read, so the order of keys in the input does not matter.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BrineRaDto_FilesBrineRaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrineRaDto.FilesBrineRaDto>() {
  /**
   * Option indices 0, 1 and 2 match the branches of the when in fromJson, so reordering these
   * names would send values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type",
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val listAdapter: JsonAdapter<List<BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.FilesBrineRaDto").append(')') }

  public override fun fromJson(reader: JsonReader): BrineRaDto.FilesBrineRaDto {
    var i: Int? = null
    var type: String? = null
    var data: List<BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here via unexpectedNull, while a key that
        // never appears fails later, in the constructor call, via missingProperty.
        0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return BrineRaDto.FilesBrineRaDto(
        i ?: throw Util.missingProperty("i", "i", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrineRaDto.FilesBrineRaDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.i)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
