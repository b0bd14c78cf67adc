/*
 * Converts between BrineRaDto.MapBrineRaDto values and JSON objects with the keys i, type and
 * data. The constructor looks up one Moshi adapter per field. fromJson walks the object's keys and
 * routes each one to its adapter by its index in options. It builds the result only after all
 * three fields are present and non-null. toJson writes the same three keys in a fixed order and
 * hands the nested data object to the DataMapBrineRaDto adapter.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrineRaDto_MapBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.MapBrineRaDto>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

    /**
     * All field adapters are resolved once, when this adapter is built; the last argument only
     * labels the field in Moshi's messages.
     */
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

    private val mapViewBrineRaDataDtoAdapter: JsonAdapter<BrineRaDto.MapBrineRaDto.DataMapBrineRaDto> =
        moshi.adapter(
            BrineRaDto.MapBrineRaDto.DataMapBrineRaDto::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): BrineRaDto.MapBrineRaDto {
        reader.beginObject()

        var position: Int? = null
        var layoutType: String? = null
        var mapViewBrineRaDataDto: BrineRaDto.MapBrineRaDto.DataMapBrineRaDto? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once, while an absent key is caught
                // only after the loop.
                0 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("i", "i", reader)
                1 -> layoutType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> mapViewBrineRaDataDto =
                    mapViewBrineRaDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                -1 -> reader.apply {
                    // Unknown keys are dropped: the name is skipped, then its whole value, even if
                    // the value is a nested object or array.
                    skipName()
                    skipValue()
                }
            }
        }

        reader.endObject()

        // Перевіряємо на відсутність обов'язкових полів
        position = position ?: throw Util.missingProperty("i", "i", reader)
        layoutType = layoutType ?: throw Util.missingProperty("type", "type", reader)
        mapViewBrineRaDataDto = mapViewBrineRaDataDto
            ?: throw Util.missingProperty("data_", "data", reader)

        // Example: {"i":3,"type":"map","data":{},"x":1} skips x and yields i=3 and type map;
        // leaving out "i" throws at the position check instead.
        return BrineRaDto.MapBrineRaDto(
            i = position,
            type = layoutType,
            data = mapViewBrineRaDataDto
        )
    }

    /**
     * StringBuilder's argument is only an initial capacity, and the text is the same whatever it
     * is.
     */
    override fun toString(): String =
        StringBuilder(58)
            .apply {
                append("GeneratedJsonAdapter(")
                append("BrineRaDto.MapBrineRaDto")
                append(')')
            }
            .toString()

    override fun toJson(
        writer: JsonWriter,
        value_: BrineRaDto.MapBrineRaDto?
    ) {
        // A null value is refused here; wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, value_.i)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        mapViewBrineRaDataDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
