/*
 * Models one banner from a remote response: colours, text, media, promo code, navigation targets,
 * and nested subtitle and app update lists. The @Json names map JSON keys that differ from the
 * property names, for example "time" to delay and "18_years" to isAdult. Every property, and every
 * element of both lists, is nullable, so missing keys give null.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "sort")
    val sort: Int?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "first_color")
    val firstColor: String?,
    @Json(name = "second_color")
    val secondColor: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "button_text")
    val buttonText: String?,
    @Json(name = "video")
    val video: String?,
    @Json(name = "subtitles")
    val subtitles: List<SubtitleDto?>?,
    @Json(name = "time")
    val delay: Int?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "hide_coupon")
    val hidePromocode: Boolean?,
    @Json(name = "promocode")
    val promocode: String?,
    @Json(name = "navlink")
    val navigationLink: String?,
    @Json(name = "reference")
    val reference: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "app_update_data")
    val appUpdateData: List<AppUpdateDataDto?>?,
    @Json(name = "type_deeplink")
    val typeDeeplink: String?,
    @Json(name = "18_years")
    val isAdult: Boolean?
)
