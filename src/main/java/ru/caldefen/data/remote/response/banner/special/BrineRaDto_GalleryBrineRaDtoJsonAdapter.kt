/*
 * Maps a JSON object with keys "i", "type" and "data" to a GalleryBrineRaDto and back, where
 * "data" is an array of gallery items. fromJson reads keys in any order and skips unknown ones. It
 * builds the DTO only after the object closes and throws if any of the three keys is missing or
 * null. Each array element goes through the adapter Moshi supplies for DataGalleryBrineRaDto.
 * toJson writes the three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.GalleryBrineRaDto

class BrineRaDto_GalleryBrineRaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryBrineRaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Built from List<DataGalleryBrineRaDto> as a parameterized type, so Moshi parses each array
     * element as a gallery item. An empty array gives an empty list, which passes the null check
     * below.
     */
    private val dataAdapter: JsonAdapter<List<GalleryBrineRaDto.DataGalleryBrineRaDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, GalleryBrineRaDto.DataGalleryBrineRaDto::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): GalleryBrineRaDto {
        var i: Int? = null
        var type: String? = null
        var data_: List<GalleryBrineRaDto.DataGalleryBrineRaDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
                // The adapter's type allows null, but the elvis throw still rejects a JSON null
                // for "type".
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GalleryBrineRaDto(
            i = i ?: throw Util.missingProperty("i", "i", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: GalleryBrineRaDto?) {
        // A null DTO is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, dto.i)
        writer.name("type")
        stringAdapter.toJson(writer, dto.type)
        writer.name("data")
        dataAdapter.toJson(writer, dto.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(62) {
            append("GeneratedJsonAdapter(")
            append("BrineRaDto.GalleryBrineRaDto")
            append(')')
        }
}
