/*
 * Maps JSON objects with the keys i, type and data to BrineRaDto.PictureTextBrineRaDto and back,
 * taking the same steps as the map variant but with DataPictureTextBrineRaDto as the nested
 * payload. Adapters for the three fields are resolved once, in the constructor. fromJson accepts
 * the keys in any order and skips unknown ones. It refuses both a JSON null and a missing key for
 * every field, so a returned value always carries all three. toJson writes i, type and data in
 * that order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrineRaDto_PictureTextBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.PictureTextBrineRaDto>() {

    /**
     * The when branches below rely on this index order, and inserting a key in the middle would
     * shift the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "i"
    )


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * The nested data object is parsed entirely by whatever adapter Moshi returns for
     * DataPictureTextBrineRaDto, so that adapter's own rules for nullable fields apply inside it.
     */
    private val PictureTextBrineRaDataDtoAdapter: JsonAdapter<BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto> =
        moshi.adapter(
            BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): BrineRaDto.PictureTextBrineRaDto {
        reader.beginObject()

        var position: Int? = null
        var layoutType: String? = null
        var mapViewBrineRaDataDto: BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"i":null} throws while the loop is running, before any later key is
                // read.
                0 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("i", "i", reader)
                1 -> layoutType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> mapViewBrineRaDataDto =
                    PictureTextBrineRaDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                -1 -> reader.apply {
                    // An unrecognised key costs one skipName and one skipValue, and it has no
                    // effect on the result.
                    skipName()
                    skipValue()
                }
            }
        }

        // endObject consumes the closing brace, so the required-field checks below run only on an
        // object that was read in full.
        reader.endObject()

        // Перевіряємо на відсутність обов'язкових полів
        position = position ?: throw Util.missingProperty("i", "i", reader)
        layoutType = layoutType ?: throw Util.missingProperty("type", "type", reader)
        mapViewBrineRaDataDto = mapViewBrineRaDataDto
            ?: throw Util.missingProperty("data_", "data", reader)

        // Example: {"type":"picture_text","i":0,"data":{}} in any key order yields i=0; leaving
        // out data throws missingProperty for it.
        return BrineRaDto.PictureTextBrineRaDto(
            i = position,
            type = layoutType,
            data = mapViewBrineRaDataDto
        )
    }

    /**
     * The capacity passed to StringBuilder only sizes its buffer and does not change the returned
     * label.
     */
    override fun toString(): String =
        StringBuilder(66)
            .apply {
                append("GeneratedJsonAdapter(")
                append("BrineRaDto.PictureTextBrineRaDto")
                append(')')
            }
            .toString()

    override fun toJson(
        writer: JsonWriter,
        value_: BrineRaDto.PictureTextBrineRaDto?
    ) {
        // Writing null directly is refused; a nullSafe() wrapper is what emits a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, value_.i)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        PictureTextBrineRaDataDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
