/*
 * Holds one search result item from a voice assistant search response, read by Moshi from JSON
 * keys into Kotlin properties.
 */
package ru.caldefen.data.remote.response.voiceassistant.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.data.remote.response.voiceassistant.common.ProductRefsDto

/**
 * Moshi generates this adapter at build time. The non-null properties without defaults (id, name,
 * position, searchListNumber, vendor, isProductExists) must be present and non-null in the JSON,
 * or parsing throws. Nullable properties may be absent, and refs falls back to null. Several JSON
 * keys differ from the property names: "percent" fills discount and "18_years_old" fills
 * isAgeCheckNeeded.
 */
@JsonClass(generateAdapter = true)
data class SearchItemDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double?,
    @Json(name = "old_price") val oldPrice: Double?,
    @Json(name = "percent") val discount: Int?,
    @Json(name = "18_years_old") val isAgeCheckNeeded: Boolean?,
    @Json(name = "units") val units: Map<String, MeasureParamsDto>?,
    @Json(name = "cart") val cart: Boolean?,
    @Json(name = "favorite") val favorite: Boolean?,
    @Json(name = "hide_price") val hidePrice: Boolean?,
    @Json(name = "is_disp_per_100") val isDispPer100: Boolean?,
    @Json(name = "measure") val measure: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "position") val position: Int,
    @Json(name = "rating") val rating: Double?,
    @Json(name = "review") val review: Int?,
    @Json(name = "searchlist_number") val searchListNumber: Int,
    @Json(name = "url") val url: String?,
    @Json(name = "vendor") val vendor: String,
    @Json(name = "refs") val refs: ProductRefsDto? = null,
    @Json(name = "catalog_product_exists") val isProductExists: Boolean,
    @Json(name = "avg_weight") val avgWeight: Double?,
    @Json(name = "hint") val hint: String?,
    @Json(name = "daily_limit") val dailyLimit: Double?,
    @Json(name = "buy_in_shop") val isBuyInShop: Boolean?,
)
