/*
 * Converts SendNoAuthFeedbackRequest to and from a JSON object with keys name, phone, message,
 * filename and file. fromJson matches each key against the options table and skips unknown ones.
 * It keeps each value in a nullable local so that an absent key can be detected, then requires
 * phone and message. toJson writes the five keys in fixed order. Two adapters from Moshi cover all
 * fields: the required one for phone and message, and the nullable one for the rest.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendNoAuthFeedbackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendNoAuthFeedbackRequest>() {
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SendNoAuthFeedbackRequest").append(')')
  }

  /**
   * Positions here are the indexes matched in fromJson, from 0 for name through 4 for file, so
   * reordering them breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone",
      "message", "filename", "file")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  public override fun fromJson(reader: JsonReader): SendNoAuthFeedbackRequest {
    var name: String? = null
    var phone: String? = null
    var message: String? = null
    var filename: String? = null
    var file: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        // Phone and message reject an explicit JSON null right away, while name, filename and file
        // accept it.
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        3 -> filename = nullableStringAdapter.fromJson(reader)
        4 -> file = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked phone first, so a body that lacks both reports phone.
    return SendNoAuthFeedbackRequest(
        name = name,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        filename = filename,
        file = file
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendNoAuthFeedbackRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value.filename)
    writer.name("file")
    nullableStringAdapter.toJson(writer, value.file)
    writer.endObject()
  }
}
