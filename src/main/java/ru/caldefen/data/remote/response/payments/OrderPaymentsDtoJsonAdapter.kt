/*
 * Converts OrderPaymentsDto to and from JSON, mapping the key available_payments to payments and
 * refs to refs. Reading walks the object once, sending each key by its index in options either to
 * a list-of-strings adapter or to a nested reference adapter. Results are held in local nullables
 * until the object closes. Both fields are required, so a JSON null or a missing key throws.
 * Writing emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderPaymentsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPaymentsDto>() {
  /**
   * The key order here fixes the indices matched in fromJson: 0 is available_payments and 1 is
   * refs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available_payments", "refs")

  private val paymentsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "payments")

  private val refsAdapter: JsonAdapter<PaymentsReferencesDto> =
      moshi.adapter(PaymentsReferencesDto::class.java, emptySet(), "refs")

  public override fun fromJson(reader: JsonReader): OrderPaymentsDto {
    var payments: List<String>? = null
    var refs: PaymentsReferencesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. Unknown keys give -1 and are
      // skipped along with their value, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          payments = paymentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payments",
              "available_payments", reader)
        }
        1 -> {
          refs = refsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refs", "refs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPaymentsDto(
        payments = payments ?: throw Util.missingProperty("payments", "available_payments",
            reader),
        refs = refs ?: throw Util.missingProperty("refs", "refs", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrderPaymentsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available_payments")
    paymentsAdapter.toJson(writer, value.payments)
    writer.name("refs")
    refsAdapter.toJson(writer, value.refs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderPaymentsDto").append(')')
  }
}
