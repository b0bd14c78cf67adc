/*
 * Reads and writes one story object for Moshi, which picks this adapter for StoriesItemDto through
 * its @JsonClass annotation. fromJson walks the object's keys once, sends each known key to a
 * nested adapter and builds the data class at the end. toJson writes the same five keys back in a
 * fixed order. The slides adapter hands each list element to whatever adapter Moshi has for
 * StoriesSlideDto.
 */
package ru.caldefen.data.remote.response.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoriesItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoriesItemDto>() {
    /**
     * Key order fixes the indexes selectName returns: "id" is 0 and "items" is 4, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "pic", "18_years",
            "items")

    /**
     * One nullable string adapter serves all three string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isAdult")

    /**
     * Builds List<StoriesSlideDto> as a parameterized type so that Moshi can resolve an element
     * adapter for each slide.
     */
    private val slidesAdapter: JsonAdapter<List<StoriesSlideDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoriesSlideDto::class.java),
            emptySet(), "slides")

    override fun fromJson(reader: JsonReader): StoriesItemDto {
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var isAdult: Boolean? = null
        var slides: List<StoriesSlideDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is left unread, which is why that branch calls
            // skipName before skipValue. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                3 -> isAdult = booleanAdapter.fromJson(reader)
                4 -> slides = slidesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null, so an empty {} body yields a StoriesItemDto
        // with every field null.
        return StoriesItemDto(
                id = id,
                title = title,
                imageUrl = imageUrl,
                isAdult = isAdult,
                slides = slides
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoriesItemDto?) {
        // Writing a null story is rejected here; only an adapter wrapped with nullSafe can emit
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written even when a field is null; the nested adapters decide how that
        // null is emitted.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.title)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("18_years")
        booleanAdapter.toJson(writer, value_.isAdult)
        writer.name("items")
        slidesAdapter.toJson(writer, value_.slides)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoriesItemDto").append(')')
    }
}
