/*
 * Holds a popup button's label, button and text colours, navigation link and reference, each a
 * required non-null String.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupButtonBrineRaDto(
    @Json(name = "title") val title: String,
    @Json(name = "color_button") val colorButton: String,
    @Json(name = "color_text") val colorText: String,
    @Json(name = "navlink") val navLink: String,
    @Json(name = "reference") val reference: String
)
