/*
 * Reads and writes the data object of a map banner: a list of ShopDto under items and a flag under
 * has_more. Both fields are optional. fromJson leaves a field null when its key is missing or
 * holds JSON null, and it never throws for a missing field. The list adapter is built from a
 * parameterized List<ShopDto> type, so each element is parsed by whatever adapter Moshi resolves
 * for ShopDto.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.caldefen.data.remote.response.shop.ShopDto

class BrineRaDto_MapBrineRaDto_DataMapBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.MapBrineRaDto.DataMapBrineRaDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "has_more")

    private val nullableShopDtoListAdapter: JsonAdapter<List<ShopDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShopDto::class.java
        ),
        emptySet(),
        "items"
    )

    /**
     * The boxed Boolean type lets a JSON null become a null hasMore instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasMore"
    )

    override fun fromJson(reader: JsonReader): BrineRaDto.MapBrineRaDto.DataMapBrineRaDto {
        reader.beginObject()

        var shopList: List<ShopDto>? = null
        var hasMore: Boolean? = null


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key replaces the earlier list.
                0 -> shopList = nullableShopDtoListAdapter.fromJson(reader)
                // Example: {"items":[],"extra":5} gives an empty list and a null hasMore, and
                // extra is skipped.
                1 -> hasMore = nullableBooleanAdapter.fromJson(reader)
                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }

        reader.endObject()

        return BrineRaDto.MapBrineRaDto.DataMapBrineRaDto(
            items = shopList,
            hasMore = hasMore
        )
    }

    override fun toString(): String =
        StringBuilder(82)
            .apply {
                append("GeneratedJsonAdapter(")
                append("BrineRaDto.MapBrineRaDto.DataMapBrineRaDto")
                append(')')
            }
            .toString()

    override fun toJson(
        writer: JsonWriter,
        value_: BrineRaDto.MapBrineRaDto.DataMapBrineRaDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // For null fields the nullable adapters write a null, and whether the key still appears
        // depends on the writer's serializeNulls setting.
        nullableShopDtoListAdapter.toJson(writer, value_.items)
        // The JSON key stays has_more while the property is hasMore, matching the name read in
        // fromJson.
        writer.name("has_more")
        nullableBooleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }
}
