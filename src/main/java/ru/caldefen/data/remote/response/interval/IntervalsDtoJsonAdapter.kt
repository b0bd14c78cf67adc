/*
 * Converts IntervalsDto to and from a JSON object holding a single days array. Each element of
 * days is read and written through the adapter Moshi supplies for IntervalsDayDto, so the nested
 * day and interval objects are handled by their own adapters. Unknown keys are skipped, and days
 * must be present and non-null or parsing throws.
 */
package ru.caldefen.data.remote.response.interval

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IntervalsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntervalsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("days")

  private val daysAdapter: JsonAdapter<List<IntervalsDayDto>> =
      moshi.adapter<List<IntervalsDayDto>>(Types.newParameterizedType(List::class.java,
      IntervalsDayDto::class.java), emptySet(), "days")

  override fun fromJson(reader: JsonReader): IntervalsDto {
    var days: List<IntervalsDayDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> days = daysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntervalsDto(
        days = days ?: throw Util.missingProperty("days", "days", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IntervalsDto?) {
    if (value == null) {
      // Null input is rejected here; a caller that needs null output must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    daysAdapter.toJson(writer, value.days)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IntervalsDto)"
}
