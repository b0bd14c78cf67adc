/*
 * Converts PaymentDto to and from JSON, reading the name key into the title property. One string
 * adapter, fetched from Moshi once, serves both fields. Reading collects each value into a local
 * nullable and skips unrecognised keys. After endObject it builds the object, throwing if either
 * field was null or absent.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): PaymentDto {
    var code: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          // Errors name both the Kotlin property title and the JSON key name, so a message points
          // at either side of the mapping.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentDto(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact output length: 21 characters of prefix, 10 for PaymentDto and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PaymentDto").append(')')
  }
}
