/*
 * Converts the "data" object of a PromoProductsBrineRaDto, which holds four optional strings
 * (title, file, desc and text), to and from JSON with one string adapter for every key. Keys may
 * come in any order, unknown keys are skipped, and an absent or null key leaves its field null.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class BrineRaDto_PromoProductsBrineRaDto_DataPromoProductsBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "file", "desc", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader):
      BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto {
    // The object is opened before the locals are declared. The order has no effect, because
    // nothing reads the locals until the loop.
    reader.beginObject()
    var title: String? = null
    var file: String? = null
    var desc: String? = null
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated "title" key overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader)
        1 -> file = stringAdapter.fromJson(reader)
        2 -> desc = stringAdapter.fromJson(reader)
        3 -> text = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The arguments are positional, so they must follow the constructor order title, file, desc,
    // text. Swapping two would silently exchange the strings.
    return BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto(title, file, desc, text)
  }

  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * The number only sets the builder's initial capacity; the returned text is fixed.
   */
  override fun toString(): String = buildString(102) {
    append("GeneratedJsonAdapter(")
    append("BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto")
    append(')')
  }
}
