/*
 * Converts AvailablePaymentsReplyDto to and from a JSON object, using a String adapter for type
 * and a list adapter for available_payments, both built once from the Moshi instance. Reading
 * walks the object's keys, matches each against a fixed options table and collects values into
 * nullable locals. Unknown keys are skipped, and a key that is JSON null or never appears makes it
 * throw. Writing emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AvailablePaymentsReplyDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailablePaymentsReplyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "available_payments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listAdapter: JsonAdapter<List<PaymentTypeDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentTypeDto::class.java),
      emptySet(), "list")

  public override fun fromJson(reader: JsonReader): AvailablePaymentsReplyDto {
    var type: String? = null
    var list: List<PaymentTypeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, 0 for type and 1 for available_payments, or
      // -1 for any other key; if a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          list = listAdapter.fromJson(reader)
          if (list == null) {
            throw Util.unexpectedNull("list", "available_payments", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object is only caught here, after the loop, while an explicit null
    // was already rejected inside it.
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    if (list == null) {
      throw Util.missingProperty("list", "available_payments", reader)
    }
    return AvailablePaymentsReplyDto(
        type = type,
        list = list
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailablePaymentsReplyDto?) {
    // Only a nullSafe wrapper lets a null DTO through.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("available_payments")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * 47 is the exact result length: 21 characters of prefix, 25 of class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AvailablePaymentsReplyDto").append(')')
 }
}
