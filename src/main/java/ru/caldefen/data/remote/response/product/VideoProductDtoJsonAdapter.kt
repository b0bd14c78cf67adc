/*
 * Converts VideoProductDto to and from a JSON object with keys "preview" and "file". Unlike the
 * sticker adapter, neither field is required: a missing key or a JSON null leaves that field null,
 * and unknown keys are skipped. Writing always emits both keys in order, passing a null field to
 * the String adapter as it is.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoProductDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoProductDto>() {
    /**
     * Position in this list gives the selectName result: 0 for "preview" and 1 for "file".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preview", "file")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "preview")

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("VideoProductDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VideoProductDto {
        var preview: String? = null
        var file: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so {"preview": null} yields a null preview, just as an
                // absent key would.
                0 -> preview = stringAdapter.fromJson(reader)
                1 -> file = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoProductDto(
            preview = preview,
            file = file
        )
    }

    override fun toJson(writer: JsonWriter, dto: VideoProductDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preview")
        stringAdapter.toJson(writer, dto.preview)
        writer.name("file")
        stringAdapter.toJson(writer, dto.file)
        writer.endObject()
    }
}
