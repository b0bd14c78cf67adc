/*
 * Maps OrderEditOrderPropertiesDto to and from a two-key JSON object. fromJson matches "min_price"
 * and "date_left" by index and skips any other key. toJson writes both keys in the same order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrderEditOrderPropertiesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderEditOrderPropertiesDto>() {
  /**
   * Index 0 feeds minPrice and index 1 feeds dateLeft; reordering this list needs the when
   * branches reordered too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min_price", "date_left")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(),
      "minPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "dateLeft")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): OrderEditOrderPropertiesDto {
    // Both values default to null, so an empty object {} yields a DTO with both properties null.
    var minPrice: Double? = null
    var dateLeft: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minPrice = nullableDoubleAdapter.fromJson(reader)
        1 -> dateLeft = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderEditOrderPropertiesDto(
        minPrice = minPrice,
        dateLeft = dateLeft,
    )
  }

  /**
   * 49 is the label length: 21 for the prefix, 27 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrderEditOrderPropertiesDto").append(')')
    }

  /**
   * A null DTO throws instead of writing JSON null, while null fields inside it are passed on to
   * the writer.
   */
  override fun toJson(writer: JsonWriter, value_: OrderEditOrderPropertiesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_price")
    nullableDoubleAdapter.toJson(writer, value_.minPrice)
    writer.name("date_left")
    nullableStringAdapter.toJson(writer, value_.dateLeft)
    writer.endObject()
  }
}
