/*
 * Holds a product details response with an item, its sections and refs, each optional and null by
 * default when the key is absent.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.catalog.CatalogSectionDto

@JsonClass(generateAdapter = true)
data class ProductDetailsDto (
  @Json(name = "item") val product: ProductDto? = null,
  @Json(name = "sections") val sections: List<CatalogSectionDto>? = null,
  @Json(name = "refs") val references: ProductsReferencesDto? = null,
)
