/*
 * Converts DateChooseReplyDto to and from JSON with Moshi, reading "type" as a string and
 * "date_list" through a List<DateChoiceDto> adapter, which relies on whatever adapter Moshi
 * supplies for DateChoiceDto. Both keys are required: a null value fails as soon as it is read,
 * and a missing key fails after endObject. toJson writes "type" before "date_list" and rejects a
 * null value outright.
 */
package ru.caldefen.data.remote.response.voiceassistant.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DateChooseReplyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DateChooseReplyDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "date_list")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The last argument names the Kotlin property "list", which differs from the JSON key
     * "date_list"; both names appear in the error calls below.
     */
    private val dateListAdapter: JsonAdapter<List<DateChoiceDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DateChoiceDto::class.java),
                emptySet(), "list")

    override fun fromJson(reader: JsonReader): DateChooseReplyDto {
        var type: String? = null
        var dateList: List<DateChoiceDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null or a
                    // missing key is rejected.
                    dateList = dateListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "date_list", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateChooseReplyDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                list = dateList ?: throw Util.missingProperty("list", "date_list", reader))
    }

    override fun toJson(writer: JsonWriter, value: DateChooseReplyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("date_list")
        dateListAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DateChooseReplyDto" + ")"
    }
}
