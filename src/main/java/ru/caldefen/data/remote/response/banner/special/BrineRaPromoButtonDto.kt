/*
 * Describes a promo button received as JSON with every field optional; the key "navlink" maps to
 * navLink, and the color keys map to camelCase names.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrineRaPromoButtonDto(
    @Json(name = "title") val title: String?,
    @Json(name = "color_button") val colorButton: String?,
    @Json(name = "color_text") val colorText: String?,
    @Json(name = "navlink") val navLink: String?,
    @Json(name = "reference") val reference: String?,
)
