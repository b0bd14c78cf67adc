/*
 * Reads and writes CouponHintDto JSON through one nullable String adapter that both fields share.
 * fromJson records which keys it saw in a bit mask. It then builds the object either directly or
 * through the defaults constructor, which it finds by reflection and caches in constructorRef for
 * later calls. Unknown keys are skipped, and JSON nulls are accepted for both fields.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponHintDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponHintDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "color")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<CouponHintDto>? = null

  public override fun fromJson(reader: JsonReader): CouponHintDto {
    var title: String? = null
    var color: String? = null
    // Each set bit marks a parameter that was not read: bit 0 is title and bit 1 is color.
    // Starting at -1 marks every parameter as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xfffffffc. If only title is present, the mask is 0xfffffffe, so
    // color keeps its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CouponHintDto(
          title = title,
          color = color
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CouponHintDto> = this.constructorRef ?:
          CouponHintDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. Two threads may both look up the
      // constructor, and either one stores the result.
      localConstructor.newInstance(
          title,
          color,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CouponHintDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  /**
   * The capacity of 35 is 21 characters of prefix, 13 of CouponHintDto and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CouponHintDto").append(')') }
}
