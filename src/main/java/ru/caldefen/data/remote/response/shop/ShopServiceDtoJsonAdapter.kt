/*
 * Reads and writes ShopServiceDto as a JSON object with three required string keys, all handled by
 * one shared string adapter. fromJson gathers values in any key order and builds the object after
 * the closing brace. toJson writes name, icon and pic in that fixed order.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ShopServiceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopServiceDto>() {

    /**
     * Index order here must match the when branches in fromJson: name 0, icon 1, pic 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "icon", "pic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")


    override fun fromJson(reader: JsonReader): ShopServiceDto {
        var name: String? = null
        var icon: String? = null
        var pic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. A repeated key keeps its last
            // value, and an explicit null fails at once.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
                2 -> pic = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pic", "pic", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three still null here was absent from the object, so missingProperty reports
        // it.
        return ShopServiceDto(
            name = name ?: throw missingProperty("name", "name", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            pic = pic ?: throw missingProperty("pic", "pic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, input_: ShopServiceDto?) {
        if (input_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, input_.name)
        writer.name("icon")
        stringAdapter.toJson(writer, input_.icon)
        writer.name("pic")
        stringAdapter.toJson(writer, input_.pic)
        writer.endObject()
    }

    /**
     * Capacity 36 equals 21 for GeneratedJsonAdapter(, 14 for ShopServiceDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ShopServiceDto")
        append(')')
    }
}
