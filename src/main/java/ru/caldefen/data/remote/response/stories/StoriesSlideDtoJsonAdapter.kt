/*
 * Reads and writes one slide object, reached through the story adapter's list of slides. Every
 * field is a string, so a single string adapter handles all six keys in both directions. Unknown
 * keys are skipped and missing ones stay null.
 */
package ru.caldefen.data.remote.response.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoriesSlideDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoriesSlideDto>() {
    /**
     * A key's position in this list is the index selectName returns, from "id" at 0 through
     * "reference" at 5, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pic", "video", "button", "navlink", "reference")

    /**
     * Shared by all six fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): StoriesSlideDto {
        var id: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var button: String? = null
        var buttonNavlink: String? = null
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 means the name was not consumed, hence skipName before skipValue. Duplicate
            // keys overwrite, so the last one wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                2 -> videoUrl = stringAdapter.fromJson(reader)
                3 -> button = stringAdapter.fromJson(reader)
                4 -> buttonNavlink = stringAdapter.fromJson(reader)
                5 -> reference = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A slide that sets only "video", for example, yields id, imageUrl, button, buttonNavlink
        // and reference all null.
        return StoriesSlideDto(
                id = id,
                imageUrl = imageUrl,
                videoUrl = videoUrl,
                button = button,
                buttonNavlink = buttonNavlink,
                reference = reference
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoriesSlideDto?) {
        // Only non-null values are accepted; wrap the adapter in nullSafe to write a null slide.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so reading and then writing keeps the
        // order of known keys and drops unknown ones.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("video")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.name("button")
        stringAdapter.toJson(writer, value_.button)
        writer.name("navlink")
        stringAdapter.toJson(writer, value_.buttonNavlink)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }

    /**
     * The capacity 37 is 21 for "GeneratedJsonAdapter(" plus 15 for "StoriesSlideDto" plus 1 for
     * ')'.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StoriesSlideDto").append(')')
    }
}
