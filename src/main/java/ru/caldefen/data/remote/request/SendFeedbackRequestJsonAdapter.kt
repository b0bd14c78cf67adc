/*
 * Converts SendFeedbackRequest to and from a JSON object. fromJson reads keys in any order into
 * nullable locals, skips unknown keys, then requires message and builds the object. toJson writes
 * message, filename and file in that fixed order. A required String adapter and a nullable String
 * adapter handle every value; both are taken from Moshi once, at construction.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendFeedbackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendFeedbackRequest>() {
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendFeedbackRequest").append(')')
  }

  /**
   * Option indexes must match the when branches in fromJson: 0 is message, 1 is filename and 2 is
   * file.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "filename",
      "file")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filename")

  public override fun fromJson(reader: JsonReader): SendFeedbackRequest {
    var message: String? = null
    var filename: String? = null
    var file: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A message key that is present with a JSON null fails here, while an absent message key
          // fails only after the loop.
          message = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("message", "message", reader)
        }
        1 -> filename = nullableStringAdapter.fromJson(reader)
        2 -> file = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendFeedbackRequest(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        filename = filename,
        file = file
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendFeedbackRequest?) {
    // Null input is rejected, so callers that need null output must use the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value.filename)
    writer.name("file")
    nullableStringAdapter.toJson(writer, value.file)
    writer.endObject()
  }
}
