/*
 * Resolves stickers for every product in a list response. Each product's productProperties become
 * the reference stickers named in its productPropertyNames. A null decode or a null productList
 * stays null, unlike the details adapter's empty default.
 */
package ru.caldefen.data.remote.typeadapters

import ru.caldefen.data.remote.response.product.ProductsDto
import ru.caldefen.data.remote.response.product.StickerDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ProductsResponseTypeAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader, adapter: JsonAdapter<ProductsDto>): ProductsDto? {
        return adapter.fromJson(jsonReader)?.let { productsDto ->
            productsDto.copy(
                productList = productsDto.productList?.map {
                    it.copy(
                        productProperties = getStickerByNames(
                            names = it.productPropertyNames,
                            stickers = productsDto.references?.stickers ?: emptyList()
                        )
                    )
                }
            )
        }
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, productsDto: ProductsDto, delegate: JsonAdapter<ProductsDto>) {
        delegate.toJson(jsonWriter, productsDto)
    }

    /**
     * Each sticker is kept if List.contains finds its name, so order follows stickers, not names.
     */
    private fun getStickerByNames(names: List<String>, stickers: List<StickerDto>): ArrayList<StickerDto> =
        stickers.filterTo(ArrayList()) {
            names.contains(it.name)
        }
}
