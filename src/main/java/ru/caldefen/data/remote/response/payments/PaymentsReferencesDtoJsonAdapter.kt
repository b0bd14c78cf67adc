/*
 * Converts PaymentsReferencesDto to and from JSON as an object with a single payments array.
 * Element conversion goes to whatever adapter Moshi supplies for a List of PaymentDto, so each
 * entry follows that adapter's rules. The payments key must be present and non-null; an empty
 * array is accepted and gives an empty list.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentsReferencesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentsReferencesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payments")

  private val paymentsAdapter: JsonAdapter<List<PaymentDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentDto::class.java), emptySet(), "payments")

  public override fun fromJson(reader: JsonReader): PaymentsReferencesDto {
    var payments: List<PaymentDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 is defined, so any other key returns -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> {
          payments = paymentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payments",
              "payments", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentsReferencesDto(
        payments = payments ?: throw Util.missingProperty("payments", "payments", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentsReferencesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payments")
    paymentsAdapter.toJson(writer, value.payments)
    writer.endObject()
  }

  /**
   * Capacity 43 is exactly 21 prefix characters, plus 21 for the class name, plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentsReferencesDto").append(')')
  }
}
