/*
 * Maps a link button with the keys "i", "type" and "data" to and from
 * BrineRaDto.ButtonLinkBrineRaDto, in the same way as the ButtonExt adapter. The "data" value goes
 * through the adapter that Moshi resolves for DataButtonLinkBrineRaDto. When reading, all three
 * keys must be present and non-null, and unknown keys are skipped. When writing, the keys come out
 * in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrineRaDto_ButtonLinkBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.ButtonLinkBrineRaDto>() {

    /**
     * The when branches below use these positions: 0 is i, 1 is type and 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "i"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type"
    )

    private val dataAdapter: JsonAdapter<BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto> =
        moshi.adapter(BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto::class.java, emptySet(),
            "data")

    public override fun fromJson(reader: JsonReader): BrineRaDto.ButtonLinkBrineRaDto {
        var i: Int? = null
        var type: String? = null
        var data: BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, e.g. {"i":null}, fails here at once with an unexpected-null
                // error that names the key, before the rest of the object is read.
                0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Keys outside options are consumed together with their values, so nested
                    // content under an unknown key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after endObject, so a missing "data" is reported
        // once the whole object has been read.
        return BrineRaDto.ButtonLinkBrineRaDto(
            i = i ?: throw Util.missingProperty("i", "i", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BrineRaDto.ButtonLinkBrineRaDto?) {
        // Null input is rejected, so callers that need nullable values must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, value_.i)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("data")
        dataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    public override fun toString(): String {
        // 65 is only an initial capacity for the descriptive text.
        val sb = StringBuilder(65)
        sb.append("GeneratedJsonAdapter(").append(
                "BrineRaDto.ButtonLinkBrineRaDto").append(')')
        return sb.toString()
    }
}
