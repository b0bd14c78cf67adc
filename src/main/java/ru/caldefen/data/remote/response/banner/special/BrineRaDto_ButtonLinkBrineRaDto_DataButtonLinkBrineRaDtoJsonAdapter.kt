/*
 * Reads and writes the link button's data object, which has two optional string keys, "title" and
 * "url", as DataButtonLinkBrineRaDto. fromJson leaves any absent key null and ignores extra keys,
 * so {"url":"a"} gives title null and url "a". toJson writes both names in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrineRaDto_ButtonLinkBrineRaDto_DataButtonLinkBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto>() {

    /**
     * Position 0 is title and position 1 is url in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title"
    )

    public override fun fromJson(reader: JsonReader):
        BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto {
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                // There is no null check here, unlike in the parent adapter, so a null or missing
                // url stays null.
                1 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto(title = title,
            url = url)
    }

    public override fun toJson(writer: JsonWriter,
        value_: BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto?) {
        // Null input throws, so nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        // Whether a null url appears as "url":null or is left out depends on the writer's
        // serializeNulls setting.
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    public override fun toString(): String {
        val sb = StringBuilder(96)
        sb.append("GeneratedJsonAdapter(").append(
                "BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto").append(')')
        return sb.toString()
    }
}
