/*
 * Converts the cart-sum JSON object to and from OrderEditCartSumDto. fromJson reads the object key
 * by key, matches each name against the options table, decodes the value with one of two shared
 * nullable adapters, and builds the DTO once the object closes. toJson writes all nine keys back
 * in a fixed order. The position of a key in options is its branch number in fromJson, so the two
 * must change together.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrderEditCartSumDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderEditCartSumDto>() {
  /**
   * "cnt" at index 6 fills count, and "old_total" and "diff_total" feed oldTotal and diffTotal, so
   * the JSON keys differ from the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basket", "discount",
      "delivery", "overweight", "weight", "total", "cnt", "old_total", "diff_total")

  /**
   * One adapter serves all eight Double fields; the "basket" argument names only the first of
   * them.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(),
      "basket")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): OrderEditCartSumDto {
    // Each local starts as null, so a key missing from the input leaves that property null instead
    // of failing.
    var basket: Double? = null
    var discount: Double? = null
    var delivery: Double? = null
    var overweight: Double? = null
    var weight: Double? = null
    var total: Double? = null
    var count: Int? = null
    var old_total: Double? = null
    var diff_total: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key or -1; a key that appears twice keeps its
      // later value.
      when (reader.selectName(options)) {
        0 -> basket = nullableDoubleAdapter.fromJson(reader)
        1 -> discount = nullableDoubleAdapter.fromJson(reader)
        2 -> delivery = nullableDoubleAdapter.fromJson(reader)
        3 -> overweight = nullableDoubleAdapter.fromJson(reader)
        4 -> weight = nullableDoubleAdapter.fromJson(reader)
        5 -> total = nullableDoubleAdapter.fromJson(reader)
        6 -> count = nullableIntAdapter.fromJson(reader)
        7 -> old_total = nullableDoubleAdapter.fromJson(reader)
        8 -> diff_total = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before the value so the reader lands on the next key, whether the
          // value was a scalar, an array or an object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderEditCartSumDto(
        basket = basket,
        discount = discount,
        delivery = delivery,
        overweight = overweight,
        weight = weight,
        total = total,
        count = count,
        oldTotal = old_total,
        diffTotal = diff_total,
    )
  }

  /**
   * A capacity of 41 is the exact length of the label: 21 for the prefix, 19 for the type name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderEditCartSumDto").append(')')
    }

  override fun toJson(writer: JsonWriter, value_: OrderEditCartSumDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written even when its value is null; whether the null reaches the output depends
    // on the writer's serializeNulls setting.
    writer.name("basket")
    nullableDoubleAdapter.toJson(writer, value_.basket)
    writer.name("discount")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("delivery")
    nullableDoubleAdapter.toJson(writer, value_.delivery)
    writer.name("overweight")
    nullableDoubleAdapter.toJson(writer, value_.overweight)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.name("cnt")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("old_total")
    nullableDoubleAdapter.toJson(writer, value_.oldTotal)
    writer.name("diff_total")
    nullableDoubleAdapter.toJson(writer, value_.diffTotal)
    writer.endObject()
  }
}
