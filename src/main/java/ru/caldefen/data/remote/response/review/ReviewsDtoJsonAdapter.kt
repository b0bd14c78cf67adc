/*
 * Converts JSON objects to and from ReviewsDto with Moshi, giving each of the four keys (user,
 * items, sum, paging) its own adapter, which is taken from the Moshi instance once at
 * construction. fromJson walks the object, stores each recognised value in a local nullable
 * variable and skips unknown keys. It then builds the DTO, failing if user, items or paging is
 * absent or null, while sum may stay null. toJson writes the four names in a fixed order and
 * always includes sum.
 */
package ru.caldefen.data.remote.response.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.common.PagingDto

class ReviewsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewsDto>() {
    /**
     * The position of each name is the number selectName returns in fromJson, so a reordering here
     * must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user", "items", "sum", "paging",
    )

    private val userAdapter: JsonAdapter<ReviewUserDto> =
        moshi.adapter(ReviewUserDto::class.java, emptySet(), "user")

    private val itemsAdapter: JsonAdapter<List<ReviewItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReviewItemDto::class.java), emptySet(), "items")

    /**
     * The type is nullable because sum is the one optional field, and fromJson does no null check
     * after reading it.
     */
    private val sumAdapter: JsonAdapter<List<ReviewSumItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReviewSumItemDto::class.java),
            emptySet(),
            "sum",
        )

    private val pagingAdapter: JsonAdapter<PagingDto> =
        moshi.adapter(PagingDto::class.java, emptySet(), "paging")

    override fun fromJson(reader: JsonReader): ReviewsDto {
        var user: ReviewUserDto? = null
        var items: List<ReviewItemDto>? = null
        var sum: List<ReviewSumItemDto>? = null
        var paging: PagingDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that case goes to the skip
            // branch.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, while an absent key
                // only fails after the whole object is read.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                // A JSON null and a missing sum key both leave sum null in the result.
                2 -> sum = sumAdapter.fromJson(reader)
                3 -> paging = pagingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paging", "paging", reader)
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays on the next
                    // key, for example {"user":…,"extra":5} simply ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read wins, because each branch
        // overwrites its local variable.
        return ReviewsDto(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            sum = sum,
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewsDto)"

    override fun toJson(
        writer: JsonWriter,
        value_: ReviewsDto?,
    ) {
        // The adapter itself rejects null, so callers that need to write null must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("sum")
        sumAdapter.toJson(writer, value_.sum)
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }
}
