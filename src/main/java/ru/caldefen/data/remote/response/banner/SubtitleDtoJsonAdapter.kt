/*
 * Reads and writes SubtitleDto as a JSON object with optional "title" and "value" strings, using
 * one shared nullable string adapter for both. Missing keys leave nulls, unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubtitleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubtitleDto>() {
  /**
   * selectName returns 0 and 1 in this order, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SubtitleDto").append(')') }

  public override fun fromJson(reader: JsonReader): SubtitleDto {
    var title: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubtitleDto(
      title = title,
      value = value
    )
  }

  /**
   * Rejects a null root; both names are always written, and whether null values reach the output
   * depends on the writer's null settings.
   */
  public override fun toJson(writer: JsonWriter, value: SubtitleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
