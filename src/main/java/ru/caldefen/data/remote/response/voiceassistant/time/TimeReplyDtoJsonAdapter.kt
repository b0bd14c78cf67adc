/*
 * Converts between JSON objects and TimeReplyDto with Moshi, reading type as a String and
 * time_list through a List<TimeChoiceDto> adapter, which uses Moshi's TimeChoiceDto adapter for
 * each element. Keys may arrive in any order. Unknown keys are skipped, and a repeated key
 * overwrites the earlier value. Error messages pair the Kotlin name list with the JSON name
 * time_list, so a failure points at the key as it appears in the JSON.
 */
package ru.caldefen.data.remote.response.voiceassistant.time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeReplyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeReplyDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type","time_list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Built with Types.newParameterizedType so that Moshi knows the element type is TimeChoiceDto;
     * a raw List class would not carry it.
     */
    private val listAdapter: JsonAdapter<List<TimeChoiceDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TimeChoiceDto::class.java),
        emptySet(), "list")

    override fun fromJson(reader: JsonReader): TimeReplyDto {
        reader.beginObject()

        var type: String? = null
        var list: List<TimeChoiceDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {                 // "type"
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type","type",reader)
                }
                1 -> {                 // "time_list"
                    list = listAdapter.fromJson(reader)
                    if (list == null) throw Util.unexpectedNull("list","time_list",reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TimeReplyDto(
            type = type ?: throw Util.missingProperty("type","type",reader),
            list = list ?: throw Util.missingProperty("list","time_list",reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeReplyDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type");      stringAdapter.toJson(writer, value_.type)
        // Written in the same order as the options table, type before time_list, although fromJson
        // accepts either order.
        writer.name("time_list"); listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeReplyDto)"
}
