/*
 * Reads and writes the payload of a picture-text banner: three optional strings under the keys
 * value, file and desc. fromJson accepts them in any order, leaves a missing or null key as null
 * and skips keys it does not know, so it never fails for a missing field. One nullable String
 * adapter serves all three fields in both directions.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrineRaDto_PictureTextBrineRaDto_DataPictureTextBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "file", "desc")

    /**
     * Shared by value, file and desc; the "value" label only names the first field in Moshi's
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto {
        reader.beginObject()

        var value: String? = null
        var filePath: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                // The key file fills the file property through the local filePath.
                1 -> filePath = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"desc":"x","file":"a.png"} gives value null, file a.png and desc x.
        return BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto(
            value = value,
            file = filePath,
            desc = description
        )
    }

    override fun toString(): String =
        StringBuilder(98)
            .apply {
                append("GeneratedJsonAdapter(")
                append("BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto")
                append(')')
            }
            .toString()

    override fun toJson(
        writer: JsonWriter,
        value_: BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order value, file, desc, whatever order they had on
        // input.
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.file)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }
}
