/*
 * Reads and writes a promo button as a JSON object of five optional string keys, with one shared
 * string adapter for all of them. fromJson collects matching keys into nullable locals, skips the
 * rest and builds the object after the closing brace. toJson writes all five keys in the same
 * fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrineRaPromoButtonDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaPromoButtonDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "color_button", "color_text", "navlink", "reference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(${"BrineRaPromoButtonDto"})"

  override fun fromJson(reader: JsonReader): BrineRaPromoButtonDto {
    var title: String? = null
    var colorButton: String? = null
    var colorText: String? = null
    var navlink: String? = null
    var reference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are indexes into options, so "navlink" is 3 and "reference" is 4. Nothing
      // is checked for null, so missing or null keys stay null, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> colorButton = stringAdapter.fromJson(reader)
        2 -> colorText = stringAdapter.fromJson(reader)
        3 -> navlink = stringAdapter.fromJson(reader)
        4 -> reference = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrineRaPromoButtonDto(
        title = title,
        colorButton = colorButton,
        colorText = colorText,
        navLink = navlink,
        reference = reference
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrineRaPromoButtonDto?) {
    // A null button is refused with an exception rather than written as JSON null, so callers
    // holding nullable values need a null-safe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("color_button")
    stringAdapter.toJson(writer, value_.colorButton)
    writer.name("color_text")
    stringAdapter.toJson(writer, value_.colorText)
    writer.name("navlink")
    stringAdapter.toJson(writer, value_.navLink)
    writer.name("reference")
    stringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
