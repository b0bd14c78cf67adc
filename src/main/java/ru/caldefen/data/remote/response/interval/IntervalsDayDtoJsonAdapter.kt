/*
 * Converts IntervalsDayDto to and from a JSON object with the keys date and intervals. The
 * intervals list is read through a List adapter obtained from Moshi for IntervalDto, so each
 * element goes through whatever adapter Moshi resolves for that type. date is required and must
 * not be null. intervals may be absent and then stays null. Unknown keys are skipped in both
 * directions of reading.
 */
package ru.caldefen.data.remote.response.interval

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IntervalsDayDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntervalsDayDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "intervals")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  private val intervalsAdapter: JsonAdapter<List<IntervalDto>?> =
      moshi.adapter<List<IntervalDto>?>(Types.newParameterizedType(List::class.java,
      IntervalDto::class.java), emptySet(), "intervals")

  override fun fromJson(reader: JsonReader): IntervalsDayDto {
    var date: String? = null
    var intervals: List<IntervalDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // Unlike date, this value gets no null check, so a JSON null for intervals is kept as
        // null.
        1 -> intervals = intervalsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntervalsDayDto(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        intervals = intervals
    )
  }

  override fun toJson(writer: JsonWriter, value: IntervalsDayDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("intervals")
    intervalsAdapter.toJson(writer, value.intervals)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IntervalsDayDto)"
}
