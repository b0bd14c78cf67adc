/*
 * Maps an image entry {i, type, data} to BrineRaDto.ImageBrineRaDto and back. It applies the same
 * strict shape as the header tag adapter: all three keys are required and must be non-null. The
 * nested data object is delegated to the adapter Moshi resolves for DataImageBrineRaDto, and i
 * goes through the Int adapter.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class BrineRaDto_ImageBrineRaDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrineRaDto.ImageBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto>
      = moshi.adapter(BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): BrineRaDto.ImageBrineRaDto {
    reader.beginObject()
    var i_: Int? = null
    var type_: String? = null
    var data_: BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for i throws unexpectedNull, while a missing i is detected only after
          // the loop.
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
          // Unmatched keys (-1) are dropped together with their values, so extra fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"i":2,"type":"img"} ends the loop with data_ still null and throws
    // missingProperty naming data_ and JSON key data.
    return BrineRaDto.ImageBrineRaDto(
        i_ ?: throw Util.missingProperty("i", "i", reader),
        type_ ?: throw Util.missingProperty("type", "type", reader),
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Returns a fixed label naming the target type; 60 only sets the builder's initial capacity.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("BrineRaDto.ImageBrineRaDto")
      append(')') }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.ImageBrineRaDto?) {
    if (value_ == null) {
      // Null input throws instead of being written as JSON null.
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
