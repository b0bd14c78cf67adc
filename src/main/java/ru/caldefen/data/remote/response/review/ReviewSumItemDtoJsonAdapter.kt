/*
 * Reads and writes ReviewSumItemDto for Moshi, mapping the JSON keys title, rate and cnt to
 * ratingName, rate and ratingCount. Only cnt is mandatory, and fromJson rejects it when it is null
 * or absent. The other two fields may be null or missing and then stay null. toJson always emits
 * all three keys.
 */
package ru.caldefen.data.remote.response.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class ReviewSumItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewSumItemDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "rate",
            "cnt",
        )

    /**
     * Despite its name, this adapter is typed nullable, so a null title is kept as null rather
     * than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "ratingName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "ratingCount")

    override fun fromJson(reader: JsonReader): ReviewSumItemDto {
        var ratingName: String? = null
        var rate: Int? = null
        var ratingCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ratingName = stringAdapter.fromJson(reader)
                1 -> rate = nullableIntAdapter.fromJson(reader)
                // The error names both the property ratingCount and the JSON key cnt, because the
                // two differ.
                2 -> ratingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingCount", "cnt", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If cnt never appeared, this throws missingProperty, unlike the unexpectedNull thrown in
        // the loop for an explicit null.
        return ReviewSumItemDto(
            ratingName = ratingName,
            rate = rate,
            ratingCount = ratingCount ?: throw Util.missingProperty("ratingCount", "cnt", reader),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: ReviewSumItemDto?,
    ) {
        // Writing a null DTO throws; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.ratingName)
        writer.name("rate")
        nullableIntAdapter.toJson(writer, value_.rate)
        writer.name("cnt")
        intAdapter.toJson(writer, value_.ratingCount)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("ReviewSumItemDto").append(')')
        }
}
