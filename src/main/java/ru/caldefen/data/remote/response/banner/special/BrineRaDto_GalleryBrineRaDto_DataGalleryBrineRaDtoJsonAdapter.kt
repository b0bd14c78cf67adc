/*
 * Maps one gallery item, a JSON object with optional keys "file" and "desc", to a
 * DataGalleryBrineRaDto and back. Both keys share one nullable String adapter. An absent or null
 * value leaves its field null, so {"desc":"x"} gives file = null and desc = "x". Unknown keys are
 * skipped with their values.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.GalleryBrineRaDto

class BrineRaDto_GalleryBrineRaDto_DataGalleryBrineRaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryBrineRaDto.DataGalleryBrineRaDto>() {

    /**
     * Index 0 sets file and index 1 sets desc in the branches below, so reordering these names
     * would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file", "desc")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "file")
    override fun fromJson(reader: JsonReader): GalleryBrineRaDto.DataGalleryBrineRaDto {
        var file: String? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> file = stringAdapter.fromJson(reader)
                1 -> desc = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GalleryBrineRaDto.DataGalleryBrineRaDto(
            file = file,
            desc = desc
        )
    }

    override fun toJson(writer: JsonWriter, dto: GalleryBrineRaDto.DataGalleryBrineRaDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // toJson always writes both keys in this order, whatever their values, so the output has a
        // fixed shape.
        writer.name("file")
        stringAdapter.toJson(writer, dto.file)
        writer.name("desc")
        stringAdapter.toJson(writer, dto.desc)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(90) {
            append("GeneratedJsonAdapter(")
            append("BrineRaDto.GalleryBrineRaDto.DataGalleryBrineRaDto")
            append(')')
        }
}
