/*
 * Converts JSON objects with keys i, type and data into BrineRaDto.HeaderTagBrineRaDto and back.
 * Reading walks the object once and sends each key, by its index in options, to the int, string or
 * nested data adapter. The result is built only after endObject. Writing emits the three keys in a
 * fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class BrineRaDto_HeaderTagBrineRaDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrineRaDto.HeaderTagBrineRaDto>() {
  /**
   * The index of each name here is the case number matched in fromJson, so reordering these
   * strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto>
      =
      moshi.adapter(BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader):
      BrineRaDto.HeaderTagBrineRaDto {
    reader.beginObject()
    var i_: Int? = null
    var type_: String? = null
    var data_: BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null fails at once instead of counting as absent,
          // and a repeated key overwrites the earlier value.
          i_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        }
        1 -> {
          type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown names return -1 and are skipped with their whole value, so
          // {"i":1,"x":[2],"type":"t","data":{}} still reads i=1.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and raises missingProperty here, after the object was
    // consumed. The first argument is the property name, hence data_ for JSON key data.
    return BrineRaDto.HeaderTagBrineRaDto(
        i_ ?: throw Util.missingProperty("i", "i", reader),
        type_ ?: throw Util.missingProperty("type", "type", reader),
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.HeaderTagBrineRaDto")
      append(')') }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.HeaderTagBrineRaDto?) {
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
