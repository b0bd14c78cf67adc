/*
 * Converts an order's payment state between a five-key JSON object and OrderPaymentDto, reading
 * "code" and "title" as strings and "can_pay", "is_payed" and "need_verify" as booleans. fromJson
 * makes one pass over the object, keeps each recognised value in a local, and builds the DTO after
 * the closing brace. toJson writes the same five keys in the same order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrderPaymentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderPaymentDto>() {
  /**
   * Option indices 0 to 4 must stay in this order, because the when branches in fromJson choose
   * the target field by index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title",
      "can_pay", "is_payed", "need_verify")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCanPay")

  override fun fromJson(reader: JsonReader): OrderPaymentDto? {
    reader.beginObject()
    var code: String? = null
    var title: String? = null
    var canPay: Boolean? = null
    var isPaid: Boolean? = null
    var needVerify: Boolean? = null
    // A key that is missing from the input leaves its field null, and a key that appears twice
    // keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> canPay = booleanAdapter.fromJson(reader)
        3 -> isPaid = booleanAdapter.fromJson(reader)
        4 -> needVerify = booleanAdapter.fromJson(reader)
        -1 -> {
          // selectName leaves an unmatched key unconsumed, so its name and its value are both
          // skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderPaymentDto(
        code = code,
        title = title,
        isCanPay = canPay,
        isPaid = isPaid,
        isNeedVerify = needVerify
    )
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderPaymentDto").append(')') }

  override fun toJson(writer: JsonWriter, dto: OrderPaymentDto?) {
    // Passing null throws instead of writing JSON null, so callers that need nullable output must
    // wrap this adapter with nullSafe().
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, dto.code)
    writer.name("title")
    stringAdapter.toJson(writer, dto.title)
    writer.name("can_pay")
    booleanAdapter.toJson(writer, dto.isCanPay)
    writer.name("is_payed")
    booleanAdapter.toJson(writer, dto.isPaid)
    writer.name("need_verify")
    booleanAdapter.toJson(writer, dto.isNeedVerify)
    writer.endObject()
  }
}
