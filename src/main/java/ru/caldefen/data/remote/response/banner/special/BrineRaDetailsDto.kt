/*
 * Holds the parsed details of a special banner: a required id, title, adult flag and raw item
 * objects, plus an optional promo button, popup and references. banners is excluded from JSON and
 * starts empty.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class BrineRaDetailsDto(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "18_years") val isAdult: Boolean,
    @Json(name = "promo_button") val promoButton: BrineRaPromoButtonDto?,
    @Json(name = "popup") val popup: PopupBrineRaDto?,
    @Json(name = "items") val rawItems: List<JSONObject>,
    @Json(name = "refs") val refs: BrineRaDetailsReferencesDto?,
    @Json(ignore = true) val banners: List<BrineRaDto> = emptyList()
)
