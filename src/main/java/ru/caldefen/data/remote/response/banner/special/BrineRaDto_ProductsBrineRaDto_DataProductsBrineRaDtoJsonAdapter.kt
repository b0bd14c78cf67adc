/*
 * Reads and writes DataProductsBrineRaDto, the payload of the products banner, with Moshi. Each
 * recognised key is decoded straight into a nullable local, and no key is checked for presence. As
 * a result, the DTO can come out with all four fields null. The items array goes through a Moshi
 * list adapter for ProductDto.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.caldefen.data.remote.response.product.ProductDto

/**
 * Adapter for DataProductsBrineRaDto, where every field is optional: absent keys and JSON
 * nulls both leave the field null.
 */
class BrineRaDto_ProductsBrineRaDto_DataProductsBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "button",
        "action",
        "reference",
        "items"
    )

    /**
     * One adapter serves button, action and reference, since all three are plain strings with no
     * qualifier annotations. Moshi's string adapter returns null for a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> =  moshi.adapter(
        String::class.java,
        emptySet(),
        "button"
    )

    /**
     * Types.newParameterizedType builds List<ProductDto>, so Moshi supplies a collection adapter
     * that decodes each element with the adapter for ProductDto.
     */
    private val itemsAdapter: JsonAdapter<List<ProductDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductDto::class.java
        ),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto {
        var button: String? = null
        var action: String? = null
        var reference: String? = null
        var items: List<ProductDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order in options. When a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> button = stringAdapter.fromJson(reader)
                1 -> action = stringAdapter.fromJson(reader)
                2 -> reference = stringAdapter.fromJson(reader)
                3 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }


        reader.endObject()
        // Nothing is validated before construction, so the input {} yields a DTO whose four fields
        // are all null.
        return BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto(
            button = button,
            action = action,
            reference = reference,
            items = items
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto?,
    ) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The writer always receives all four names. Whether null fields appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("button")
        stringAdapter.toJson(writer, dto.button)

        writer.name("action")
        stringAdapter.toJson(writer, dto.action)

        writer.name("reference")
        stringAdapter.toJson(writer, dto.reference)

        writer.name("items")
        itemsAdapter.toJson(writer, dto.items)

        writer.endObject()
    }

    override fun toString(): String = buildString(92) {
        append("GeneratedJsonAdapter(")
        append("BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto")
        append(')')
    }
}
