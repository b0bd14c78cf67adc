/*
 * Converts CouponsDto to and from JSON, mapping the Kotlin property coupons to the JSON key items.
 * fromJson collects title and items into nullable locals and skips other keys, then requires both
 * before it builds the object. toJson writes the two keys in that order. Nested coupons go through
 * a CouponDto list adapter taken from Moshi.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val couponsAdapter: JsonAdapter<List<CouponDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponDto::class.java), emptySet(),
      "coupons")

  public override fun fromJson(reader: JsonReader): CouponsDto {
    var title: String? = null
    var coupons: List<CouponDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for title or items fails here, and the error names both the property
        // and its JSON key.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> coupons = couponsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent fails here instead, so an empty items array is accepted but a missing
    // one is not.
    return CouponsDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        coupons = coupons ?: throw Util.missingProperty("coupons", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CouponsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    couponsAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CouponsDto").append(')') }
}
