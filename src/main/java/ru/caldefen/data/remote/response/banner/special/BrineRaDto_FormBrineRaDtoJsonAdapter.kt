/*
 * Maps a JSON object with keys "i", "type" and "data" to a FormBrineRaDto and back, using Moshi.
 * fromJson accepts the keys in any order and hands each value to the adapter for its type. It
 * builds the DTO only after the closing brace, so every key must appear with a non-null value. The
 * nested "data" object goes to whatever adapter Moshi supplies for DataFormBrineRaDto. toJson
 * writes the same three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.FormBrineRaDto

class BrineRaDto_FormBrineRaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormBrineRaDto>() {

    /**
     * selectName returns each key's index here (i=0, type=1, data=2) or -1, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "i")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val dataAdapter: JsonAdapter<FormBrineRaDto.DataFormBrineRaDto> = moshi.adapter(FormBrineRaDto.DataFormBrineRaDto::class.java, emptySet(), "data")
    override fun fromJson(reader: JsonReader): FormBrineRaDto {
        var i: Int? = null
        var type: String? = null
        var data_: FormBrineRaDto.DataFormBrineRaDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins, because each branch simply
                // reassigns its local.
                0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested or not, so
                    // extra fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormBrineRaDto(
            i = i ?: throw Util.missingProperty("i", "i", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null DTO is refused here; to write null, callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, dto: FormBrineRaDto?) {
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
        buildString(59) {
            append("GeneratedJsonAdapter(")
            append("BrineRaDto.FormBrineRaDto")
            append(')')
        }
}
