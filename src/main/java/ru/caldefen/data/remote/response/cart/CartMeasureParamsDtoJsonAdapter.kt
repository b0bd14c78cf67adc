/*
 * Reads and writes CartMeasureParamsDto JSON through one shared Double adapter. Both keys are
 * required, so fromJson throws rather than invent a value when either is absent or null.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartMeasureParamsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartMeasureParamsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_available", "ratio")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "minAvailable")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CartMeasureParamsDto").append(')')
      }

  override fun fromJson(reader: JsonReader): CartMeasureParamsDto {
    var minAvailable: Double? = null
    var ratio: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once through unexpectedNull, which names both the property and its
        // JSON key; unknown keys fall to -1 and are skipped.
        0 -> minAvailable = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("minAvailable", "min_available", reader)
        1 -> ratio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, and missingProperty reports it only
    // after the whole object has been consumed.
    return CartMeasureParamsDto(
        minAvailable = minAvailable ?: throw Util.missingProperty("minAvailable", "min_available",
            reader),
        ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: CartMeasureParamsDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_available")
    doubleAdapter.toJson(writer, `value`.minAvailable)
    writer.name("ratio")
    doubleAdapter.toJson(writer, `value`.ratio)
    writer.endObject()
  }
}
