/*
 * Holds promo data from a JSON response; only image may be null, and template and show_promocode
 * feed shareMsg and isPromoAvailable.
 */
package ru.caldefen.data.remote.response.taldadex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaldaDexDto(
    @Json(name = "image")
    val image: String?,
    @Json(name = "desc")
    val description: String,
    @Json(name = "promocode")
    val promocode: String,
    @Json(name = "template")
    val shareMsg: String,
    @Json(name = "show_promocode")
    val isPromoAvailable: Boolean
)
