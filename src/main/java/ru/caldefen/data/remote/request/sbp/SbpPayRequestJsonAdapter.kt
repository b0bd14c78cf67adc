/*
 * Converts SbpPayRequest to and from a JSON object with the single key id. fromJson matches each
 * name against options, fills orderId through the string adapter and skips unknown keys. toJson
 * writes that same key back.
 */
package ru.caldefen.data.remote.request.sbp

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SbpPayRequestJsonAdapter(
  moshi: Moshi
) : com.squareup.moshi.JsonAdapter<SbpPayRequest>() {
  /**
   * selectName returns 0 for id and -1 for any other key, and the when below depends on that.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "orderId")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): SbpPayRequest {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here, so no request can be built without an identifier.
        0 -> orderId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderId", "id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id never appeared, construction fails with a missing-property error. If id appears twice,
    // the last value wins.
    return SbpPayRequest(
        orderId = orderId ?: throw Util.missingProperty("orderId", "id", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value: SbpPayRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SbpPayRequest").append(')') }
}
