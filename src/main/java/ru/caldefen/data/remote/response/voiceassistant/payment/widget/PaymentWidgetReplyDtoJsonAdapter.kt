/*
 * Converts PaymentWidgetReplyDto to and from JSON with Moshi, mapping the property info to the
 * JSON key order_info. fromJson collects the type string and passes the nested object to the
 * PaymentInfoDto adapter taken from the same Moshi instance. Because of that, the null and
 * missing-key rules of that adapter also apply inside order_info. toJson writes type first and
 * then order_info.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentWidgetReplyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentWidgetReplyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "order_info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * The field name passed here is the Kotlin property info, not the JSON key order_info.
   */
  private val paymentInfoDtoAdapter: JsonAdapter<PaymentInfoDto> =
      moshi.adapter(PaymentInfoDto::class.java, emptySet(), "info")

  public override fun fromJson(reader: JsonReader): PaymentWidgetReplyDto {
    var type: String? = null
    var info: PaymentInfoDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // The error names both the property and the key, so a null order_info reads as property
        // info at key order_info.
        1 -> info = paymentInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "order_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, including any nested
          // objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentWidgetReplyDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        info = info ?: throw Util.missingProperty("info", "order_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentWidgetReplyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("order_info")
    paymentInfoDtoAdapter.toJson(writer, value_.info)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentWidgetReplyDto").append(')')
  }
}
