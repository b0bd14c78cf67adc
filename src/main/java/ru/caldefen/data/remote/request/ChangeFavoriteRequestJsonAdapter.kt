/*
 * Converts a ChangeFavoriteRequest to and from a JSON object. Keys are matched through a fixed
 * options table, and both values go through one String adapter. Neither field is required when
 * reading.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangeFavoriteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeFavoriteRequest>() {
  /**
   * The order here sets the indices: selectName returns 0 for "product" and 1 for "action", and
   * the when branches below depend on this.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product")

  override fun fromJson(reader: JsonReader): ChangeFavoriteRequest {
    reader.beginObject()
    // Both locals start as null and stay null if their key never appears, so reading {} gives
    // ChangeFavoriteRequest(null, null) without an error.
    var product: String? = null
    var action: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product = stringAdapter.fromJson(reader)
        1 -> action = stringAdapter.fromJson(reader)
        -1 -> {
          // Any other key is skipped together with its value, so extra fields in the object do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangeFavoriteRequest(
        product = product,
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeFavoriteRequest?) {
    if (value == null) {
      // The adapter writes only non-null requests; a caller with a nullable value must wrap the
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    stringAdapter.toJson(writer, value.product)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangeFavoriteRequest").append(')') }
}
