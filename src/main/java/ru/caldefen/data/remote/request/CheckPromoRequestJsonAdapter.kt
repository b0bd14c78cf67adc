/*
 * Reads and writes a CheckPromoRequest as an object with a single "promocode" key mapped to the
 * promo property. Reading fails if that key is missing or its value is null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPromoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPromoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promocode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promo")

  override fun fromJson(reader: JsonReader): CheckPromoRequest {
    reader.beginObject()
    var promo: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Because promo is non-nullable, an explicit JSON null fails here at once through
        // unexpectedNull.
        0 -> promo = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("promo", "promocode", reader)
        -1 -> {
          // Any key other than "promocode" is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPromoRequest(
        promo = promo ?: throw Util.missingProperty("promo", "promocode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckPromoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promocode")
    // The Kotlin property promo is written under the JSON name "promocode", matching the read
    // path.
    stringAdapter.toJson(writer, value.promo)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CheckPromoRequest").append(')') }
}
