/*
 * Reads and writes a ClearCartRequest as a JSON object with one key, partner_code, using Moshi's
 * String adapter for the value. fromJson records in a bit mask whether the key was seen. If it was
 * missing, the object is built through Kotlin's defaults-taking constructor, which is looked up by
 * reflection and cached in constructorRef. toJson always writes the key.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ClearCartRequest].
 */
class ClearCartRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClearCartRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner_code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "partnerCode")

  @Volatile
  private var constructorRef: Constructor<ClearCartRequest>? = null

  override fun fromJson(reader: JsonReader): ClearCartRequest {
    var partnerCode: String? = null
    // All bits start set. Bit 0 is cleared once partner_code is read, even when its value is JSON
    // null, so an explicit null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          partnerCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was seen, the mask is -2 (~1) and the plain constructor runs. If it was absent,
    // the mask stays -1 and bit 0 stays set, so the defaults-taking constructor supplies
    // partnerCode's declared default.
    return if (mask0 == 1.inv()) {
      ClearCartRequest(
          partnerCode = partnerCode
      )
    } else {
      val localConstructor: Constructor<ClearCartRequest> = this@ClearCartRequestJsonAdapter.constructorRef ?:
          ClearCartRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ClearCartRequestJsonAdapter.constructorRef = it }
      localConstructor.newInstance(
          partnerCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ClearCartRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner_code")
    stringAdapter.toJson(writer, value_.partnerCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClearCartRequest").append(')') }
}
