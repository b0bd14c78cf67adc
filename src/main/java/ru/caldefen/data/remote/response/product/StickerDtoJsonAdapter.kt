/*
 * Converts StickerDto to and from a JSON object with keys "name" and "pic", where "pic" maps to
 * iconUrl. Reading accepts the keys in any order and skips unknown keys. It fails if either value
 * is JSON null or the key never appears. Writing emits both keys in a fixed order. Both directions
 * share one String adapter obtained from the Moshi instance.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickerDto>() {
    /**
     * The order here matters, because selectName returns 0 for "name" and 1 for "pic", and the
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "pic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("StickerDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StickerDto {
        var name: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once here, while a key that never appears fails
                // only after the loop, through missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "pic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StickerDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "pic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: StickerDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("pic")
        stringAdapter.toJson(writer, dto.iconUrl)
        writer.endObject()
    }
}
