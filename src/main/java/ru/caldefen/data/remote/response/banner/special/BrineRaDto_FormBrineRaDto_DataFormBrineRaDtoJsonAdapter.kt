/*
 * Maps a JSON object with optional keys "order_type" and "add_field_name" to a DataFormBrineRaDto
 * and back. One nullable String adapter serves both keys. A key that is absent or null leaves its
 * field null, and nothing rejects either case, so an empty object {} yields a DTO with both fields
 * null. Unknown keys are skipped with their values.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.FormBrineRaDto

class BrineRaDto_FormBrineRaDto_DataFormBrineRaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormBrineRaDto.DataFormBrineRaDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order_type", "add_field_name")
    /**
     * This adapter is declared nullable, so a JSON null for either key is stored as null instead
     * of raising an error as the parent adapter does.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderType")
    override fun fromJson(reader: JsonReader): FormBrineRaDto.DataFormBrineRaDto {
        var orderType: String? = null
        var addFieldName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderType = stringAdapter.fromJson(reader)
                1 -> addFieldName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormBrineRaDto.DataFormBrineRaDto(
            orderType = orderType,
            addFieldName = addFieldName
        )
    }

    override fun toJson(writer: JsonWriter, dto: FormBrineRaDto.DataFormBrineRaDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when a field is null; what is emitted for a null is
        // left to the string adapter and the writer.
        writer.beginObject()
        writer.name("order_type")
        stringAdapter.toJson(writer, dto.orderType)
        writer.name("add_field_name")
        stringAdapter.toJson(writer, dto.addFieldName)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(84) {
            append("GeneratedJsonAdapter(")
            append("BrineRaDto.FormBrineRaDto.DataFormBrineRaDto")
            append(')')
        }
}
