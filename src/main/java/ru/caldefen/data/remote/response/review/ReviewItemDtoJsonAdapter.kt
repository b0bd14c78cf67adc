/*
 * Converts ReviewItemDto to and from JSON with Moshi, accepting the keys in any order. fromJson
 * collects each field into a nullable local. It then requires that id, date and comment were
 * present and non-null, and throws otherwise. toJson writes all six keys in a fixed order,
 * including nulls. Both directions share the option table and delegate adapters that are built
 * once in the constructor.
 */
package ru.caldefen.data.remote.response.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewItemDto>() {
    /**
     * selectName returns the index of a key in this list, from 0 to 5, and the when in fromJson
     * branches on those indexes. If the names are reordered here, the branches must change to
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "date",
            "user",
            "rating",
            "comment",
            "answer",
        )

    /**
     * This adapter serves id, date and comment. A null from it is turned into an error by the
     * throw after each call in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "user")

    /**
     * javaObjectType selects the boxed Integer type, so rating can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): ReviewItemDto {
        var id: String? = null
        var date: String? = null
        var user: String? = null
        var rating: Int? = null
        var comment: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> user = nullableStringAdapter.fromJson(reader)
                3 -> rating = nullableIntAdapter.fromJson(reader)
                4 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                5 -> answer = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and fails here with
        // missingProperty. An explicit JSON null for that key has already failed inside the loop
        // with unexpectedNull.
        return ReviewItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            user = user,
            rating = rating,
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            answer = answer,
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: ReviewItemDto?,
    ) {
        // A null DTO is refused. To write null, wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.user)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ReviewItemDto").append(')')
        }
}
