/*
 * Converts the button's data object, which has five string keys, between JSON and
 * DataButtonExtBrineRaDto. Every key is optional: fromJson starts each field at null, fills in the
 * ones it finds and skips the others. It then builds the object from whatever it has, so {} yields
 * an instance with all five fields null. toJson writes all five keys in a fixed order through one
 * shared string adapter.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrineRaDto_ButtonExtBrineRaDto_DataButtonExtBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto>() {

    /**
     * Positions 0 to 4 map to the branches in fromJson, and the JSON names use underscores where
     * the Kotlin fields use camel case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "color_button", "color_text", "navlink", "reference")

    /**
     * One instance serves all five fields, and its result is assigned with no null check, unlike
     * the required keys of the parent button adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title"
    )

    public override fun fromJson(reader: JsonReader):
        BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto {
        var title: String? = null
        var colorButton: String? = null
        var colorText: String? = null
        var navlink: String? = null
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> colorButton = stringAdapter.fromJson(reader)
                2 -> colorText = stringAdapter.fromJson(reader)
                3 -> navlink = stringAdapter.fromJson(reader)
                4 -> reference = stringAdapter.fromJson(reader)
                -1 -> {
                    // Extra keys are skipped by name and value, so they do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto(
            title = title,
            colorButton = colorButton,
            colorText = colorText,
            navlink = navlink,
            reference = reference
        )
    }

    public override fun toJson(writer: JsonWriter,
        value_: BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field is written as JSON null or left out, depending on the writer's
        // serializeNulls setting.
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("color_button")
        stringAdapter.toJson(writer, value_.colorButton)

        writer.name("color_text")
        stringAdapter.toJson(writer, value_.colorText)

        writer.name("navlink")
        stringAdapter.toJson(writer, value_.navlink)

        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)

        writer.endObject()
    }

    public override fun toString(): String {
        // 94 is only an initial capacity; the text is "GeneratedJsonAdapter(", then the type name,
        // then ")".
        val sb = StringBuilder(94)
        sb.append("GeneratedJsonAdapter(").append(
                "BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto").append(')')
        return sb.toString()
    }
}
