/*
 * Converts OrderSumDto to and from a JSON object with six number fields. Reading stores each known
 * key in its own nullable local and skips unknown keys. The object is built only after the whole
 * JSON object is consumed, so key order does not matter. Writing emits all six fields in one fixed
 * order.
 */
package ru.caldefen.data.remote.response.voiceassistant.order.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderSumDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderSumDto>() {
  /**
   * The position of each name here fixes the branches in fromJson: selectName gives 0 for basket
   * through 5 for weight, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basket", "delivery", "discount",
      "overweight", "total", "weight")

  /**
   * One Double adapter, looked up with no qualifier annotations, is reused for all six fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "basket")

  public override fun fromJson(reader: JsonReader): OrderSumDto {
    // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
    var basket: Double? = null
    var delivery: Double? = null
    var discount: Double? = null
    var overweight: Double? = null
    var total: Double? = null
    var weight: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once rather than treated as an absent key.
        0 -> basket = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basket", "basket",
            reader)

        1 -> delivery = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery",
            "delivery", reader)

        2 -> discount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)

        3 -> overweight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overweight",
            "overweight", reader)

        4 -> total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)

        5 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null once the object ends raises a missing-property error; for example,
    // input holding only basket and total fails on delivery.
    return OrderSumDto(
        basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
        delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        overweight = overweight ?: throw Util.missingProperty("overweight", "overweight", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderSumDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, whatever order the input had.
    writer.beginObject()
    writer.name("basket")
    doubleAdapter.toJson(writer, value_.basket)
    writer.name("delivery")
    doubleAdapter.toJson(writer, value_.delivery)
    writer.name("discount")
    doubleAdapter.toJson(writer, value_.discount)
    writer.name("overweight")
    doubleAdapter.toJson(writer, value_.overweight)
    writer.name("total")
    doubleAdapter.toJson(writer, value_.total)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderSumDto").append(')')
    }
}
