/*
 * Converts PaymentInfoDto to and from a JSON object with Moshi, using one delegate adapter per
 * field type. fromJson walks the object's keys and fills nullable locals, then builds the DTO only
 * after both fields are set. toJson writes the two keys in a fixed order.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentInfoDto>() {
  /**
   * selectName returns the index in this list: 0 for id, 1 for total and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "total")

  public override fun fromJson(reader: JsonReader): PaymentInfoDto {
    var id: Int? = null
    var total: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a key that never appears fails later, when the
        // DTO is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, so {"id":1,"id":2,"total":3.5} yields id 2.
    return PaymentInfoDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("total")
    doubleAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentInfoDto").append(')')
  }
}
