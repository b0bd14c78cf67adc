/*
 * Describes one response page of products as Moshi reads it: the items with their section, paging,
 * references and filters, plus modal texts and an age flag. Every property is nullable, so any key
 * may be absent.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.PagingDto

@JsonClass(generateAdapter = true)
data class ProductsDto(
    @Json(name = "section") val section: SectionDto?,
    @Json(name = "items") val productList: List<ProductDto>?,
    @Json(name = "paging") val paging: PagingDto?,
    @Json(name = "refs") val references: ProductsReferencesDto?,
    @Json(name = "filter") val filterSections: List<FilterSectionDto>?,
    @Json(name = "text_modal") val textModal: String?,
    @Json(name = "modal_header") val headerModal: String?,
    @Json(name = "modal_button") val buttonModal: String?,
    @Json(name = "text_before") val textBefore: String?,
    @Json(name = "18_years_old") val isAgeCheckNeeded: Boolean?,
    @Json(name = "sections") val favoriteSections: List<FavoriteFilterSectionDto>?,
)
