/*
 * Maps a PromotionDto.PromotionDateDto to and from a JSON object that holds the start and end
 * strings, and both are required. fromJson gathers the two values in locals while it scans the
 * keys, then constructs the DTO or throws. toJson writes start, then end.
 */
package ru.caldefen.data.remote.response.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionDto_PromotionDateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionDto.PromotionDateDto>() {
    private val jsonOptions = JsonReader.Options.of("start", "end")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): PromotionDto.PromotionDateDto {
        reader.beginObject()
        var start: String? = null
        var end: String? = null
        while (reader.hasNext()) {
            // Index 0 is start and 1 is end, following the jsonOptions order, and -1 marks any
            // other key, whose value is skipped.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "start", "start", reader
                )

                1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "end", "end", reader
                )
            }
        }
        reader.endObject()
        // After the object is closed, a key that never appeared throws missingProperty. For
        // example, {"start":"x"} fails here for end, while {"end":null} has already failed inside
        // the loop.
        return PromotionDto.PromotionDateDto(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionDto.PromotionDateDto?) {
        // A null DTO cannot be written directly, and only a nullSafe() wrapper lets nulls through.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("start"); stringAdapter.toJson(writer, value_.start)
        writer.name("end"); stringAdapter.toJson(writer, value_.end)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PromotionDto.PromotionDateDto").append(')')
    }
}
