/*
 * Reads and writes PaymentTypeDto as a JSON object with code and name keys, sharing one String
 * adapter for both fields. fromJson fills nullable locals while scanning keys, skips unknown ones,
 * and throws if either field is JSON null or absent. toJson rejects a null value and writes code
 * before name.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentTypeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTypeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): PaymentTypeDto {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches code and 1 matches name, in the order given to options; -1 means any other
      // key, whose value is skipped whole.
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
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
    // These checks catch keys that never appeared, since the loop only rejects explicit nulls.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    return PaymentTypeDto(
        code = code,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentTypeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 36 is the exact result length: 21 characters of prefix, 14 of class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentTypeDto").append(')')
 }
}
