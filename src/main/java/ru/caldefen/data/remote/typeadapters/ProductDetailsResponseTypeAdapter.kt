/*
 * Fills in product stickers after the delegate decodes a details response. The product's
 * productProperties become the reference stickers whose name appears in its productPropertyNames.
 * A null decode becomes an empty ProductDetailsDto(), so fromJson never returns null.
 */
package ru.caldefen.data.remote.typeadapters

import ru.caldefen.data.remote.response.product.ProductDetailsDto
import ru.caldefen.data.remote.response.product.StickerDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ProductDetailsResponseTypeAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader, adapter: JsonAdapter<ProductDetailsDto>): ProductDetailsDto {
        return adapter.fromJson(jsonReader)?.let { productDto ->
            productDto.copy(
                product = productDto.product?.copy(
                    productProperties = productDto.product?.let {
                        getStickerByNames(
                            names = it.productPropertyNames,
                            stickers = productDto.references?.stickers ?: emptyList()
                        )
                    } ?: emptyList()
                )
            )
        } ?: ProductDetailsDto()
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, productDto: ProductDetailsDto, delegate: JsonAdapter<ProductDetailsDto>) {
        delegate.toJson(jsonWriter, productDto)
    }

    /**
     * Result follows the stickers list order. For names ["b","a"] and stickers [a, b, c] the
     * result is [a, b]. A name listed twice adds nothing extra.
     */
    private fun getStickerByNames(names: List<String>, stickers: List<StickerDto>): ArrayList<StickerDto> =
        stickers.filterTo(ArrayList()) {
            names.contains(it.name)
        }
}
