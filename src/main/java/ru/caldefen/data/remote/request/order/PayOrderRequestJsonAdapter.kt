/*
 * Converts a PayOrderRequest to and from a JSON object with three required strings: id,
 * paymentType and paymentToken. fromJson reads the object once, matching each key against the
 * options table and storing values in nullable locals. It builds the request only after the object
 * closes, so a key that never appeared fails there with a missing-property error. toJson writes
 * the three keys in a fixed order through the one shared String adapter.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayOrderRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayOrderRequest>() {
  /**
   * selectName returns positions in this list, and the when branches 0, 1 and 2 depend on them, so
   * reordering the list would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentType",
      "paymentToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): PayOrderRequest {
    var id: String? = null
    var paymentType: String? = null
    var paymentToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
          paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType",
              "paymentType", reader)
        2 ->
          paymentToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken",
              "paymentToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayOrderRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
        paymentToken = paymentToken ?: throw Util.missingProperty("paymentToken", "paymentToken",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PayOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value_.paymentType)
    writer.name("paymentToken")
    stringAdapter.toJson(writer, value_.paymentToken)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for
   * "PayOrderRequest" and 1 for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PayOrderRequest").append(')')
    }
}
