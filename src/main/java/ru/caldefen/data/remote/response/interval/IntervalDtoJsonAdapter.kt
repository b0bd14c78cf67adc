/*
 * Reads and writes IntervalDto as a JSON object with the keys value and delivery_price. fromJson
 * walks the object once, storing each known key in a nullable local and skipping unknown ones. It
 * then builds the DTO only if both keys were seen. toJson writes both keys in a fixed order
 * through the same delegate adapters.
 */
package ru.caldefen.data.remote.response.interval

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntervalDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntervalDto>() {
  /**
   * The index order here matches the when branches: 0 is value and 1 is delivery_price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "delivery_price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "deliveryPrice")

  override fun fromJson(reader: JsonReader): IntervalDto {
    var value__: String? = null
    var deliveryPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field fails at once with an error naming the property and its
        // JSON key.
        0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> deliveryPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryPrice",
            "delivery_price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws here, and a repeated key keeps the last value read.
    return IntervalDto(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        deliveryPrice = deliveryPrice ?: throw Util.missingProperty("deliveryPrice",
            "delivery_price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IntervalDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("delivery_price")
    intAdapter.toJson(writer, value.deliveryPrice)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IntervalDto)"
}
