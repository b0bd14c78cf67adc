/*
 * Converts a button object with the keys "i", "type" and "data" between JSON and
 * BrineRaDto.ButtonExtBrineRaDto through Moshi. fromJson collects each key into a local and skips
 * unknown keys. It builds the object only after the closing brace, so all three keys are required
 * and none may be JSON null. toJson writes the same three keys in a fixed order and hands the
 * nested "data" object to whichever adapter Moshi resolves for its type.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrineRaDto_ButtonExtBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.ButtonExtBrineRaDto>() {

    /**
     * The position of a name in this list is what selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "type", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "i"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type"
    )

    /**
     * This adapter is resolved once at construction, and the nested value is read and written
     * through it.
     */
    private val dataAdapter: JsonAdapter<BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto> =
        moshi.adapter(BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto::class.java, emptySet(),
            "data")

    public override fun fromJson(reader: JsonReader): BrineRaDto.ButtonExtBrineRaDto {
        var i: Int? = null
        var type: String? = null
        var data: BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> i = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // selectName gives -1 for any key not in options, and both the name and its
                    // whole value, including nested objects, are dropped so reading can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises a missing-property error
        // here, e.g. {"i":1,"type":"x"} fails on data.
        return BrineRaDto.ButtonExtBrineRaDto(
            i = i ?: throw Util.missingProperty("i", "i", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BrineRaDto.ButtonExtBrineRaDto?) {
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
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter(").append("BrineRaDto.ButtonExtBrineRaDto")
            .append(')')
        return sb.toString()
    }
}
