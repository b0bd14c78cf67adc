package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin name promo maps to the wire key promocode.
 */
@JsonClass(generateAdapter = true)
data class CheckPromoRequest(@Json(name = "promocode") val promo: String)
