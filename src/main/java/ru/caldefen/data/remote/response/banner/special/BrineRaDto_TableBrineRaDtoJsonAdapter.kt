/*
 * Converts between BrineRaDto.TableBrineRaDto and JSON objects with the keys "i", "type" and
 * "data", using Moshi. The constructor asks the given Moshi for one delegate adapter per key, so
 * the nested "data" object is handled by whatever adapter Moshi supplies for DataTableBrineRaDto.
 * fromJson streams the keys into nullable locals and builds the object only after endObject.
 * toJson writes the three keys back in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BrineRaDto_TableBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrineRaDto.TableBrineRaDto>() {
  /**
   * The order of these keys sets the index selectName returns: 0 for "i", 1 for "type", 2 for
   * "data", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

  private val iAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<BrineRaDto.TableBrineRaDto.DataTableBrineRaDto>
      = moshi.adapter(BrineRaDto.TableBrineRaDto.DataTableBrineRaDto::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): BrineRaDto.TableBrineRaDto {
    var i: Int? = null
    var type: String? = null
    var data: BrineRaDto.TableBrineRaDto.DataTableBrineRaDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails at once. A repeated key simply
        // overwrites the earlier value.
        0 -> i = iAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. So {"i":1,"type":"t"} fails here on the
    // missing "data", which the error names with the property name "data_".
    return BrineRaDto.TableBrineRaDto(
        i = i ?: throw Util.missingProperty("i", "i", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(")
      append("BrineRaDto.TableBrineRaDto")
      append(')')
    }

  override fun toJson(writer: JsonWriter, value_: BrineRaDto.TableBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    iAdapter.toJson(writer, value_.i)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
