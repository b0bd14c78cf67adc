/*
 * Holds a popup banner's title, description and optional button as read from JSON, with every
 * field nullable.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupBrineRaDto(
    @Json(name = "title") val title: String?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "button") val button: PopupButtonBrineRaDto?
)
