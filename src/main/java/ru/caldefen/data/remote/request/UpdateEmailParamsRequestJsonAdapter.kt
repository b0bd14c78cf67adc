/*
 * Moshi adapter for UpdateEmailParamsRequest. On read it takes a JSON object, keeps only the
 * "email" value and skips every other key. On write it emits a one-key object. The email must be
 * present and non-null, otherwise reading throws.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdateEmailParamsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateEmailParamsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(${"UpdateEmailParamsRequest"})"

  override fun fromJson(reader: JsonReader): UpdateEmailParamsRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too; otherwise the next selectName would land on that value
          // instead of on a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateEmailParamsRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateEmailParamsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
