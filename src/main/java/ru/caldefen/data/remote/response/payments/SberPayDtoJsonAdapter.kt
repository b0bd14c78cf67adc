/*
 * Maps SberPayDto to and from a JSON object holding a single required deeplink string. fromJson
 * scans every key, keeps only deeplink and skips the rest, then constructs the object after the
 * closing brace. toJson writes the one key back.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SberPayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SberPayDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deeplink")

  override fun fromJson(reader: JsonReader): SberPayDto? {
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null deeplink value throws here; a missing key throws after the loop instead.
          deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
              "deeplink", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SberPayDto(
        deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: SberPayDto?) {
    // Null input is refused; callers that need null output must wrap this adapter with nullSafe().
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    stringAdapter.toJson(writer, dto.deeplink)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SberPayDto").append(')')
  }
}
