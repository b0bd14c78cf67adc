/*
 * Converts ErrorResponse to and from JSON objects with the keys message and code, sharing one
 * string adapter for both. fromJson skips unknown keys and tracks which known keys appeared in a
 * bit mask. It uses the direct constructor only when both keys were present; otherwise it calls a
 * cached reflective constructor that fills in defaults. toJson writes both names in order.
 */
package ru.caldefen.data.remote.response.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

  /**
   * Both fields are nullable strings, so one adapter serves message and code.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var message: String? = null
    var code: String? = null
    // Bit 1 stands for message and bit 2 for code; each is cleared once its key is read, even if
    // the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both low bits were cleared; for {"code":"E1"} the mask is 0xFFFFFFFD, so
    // the reflective path runs and message takes its default.
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      ErrorResponse(
        message = message,
        code = code
      )
    } else {
      // The reflective constructor is found once and stored; concurrent first calls may each look
      // it up, which gives the same result.
      val localConstructor: Constructor<ErrorResponse> = this.constructorRef ?:
          ErrorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(message, code, mask0, null)
    }
  }

  /**
   * Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
  }
}
