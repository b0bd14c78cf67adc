/*
 * Describes one cart product as it arrives in JSON, mapping each snake_case key to a Kotlin
 * property; nested values go into CartMeasureParamsDto entries keyed by string and an optional
 * AvailableIntervalDto.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Moshi generates this class's adapter at compile time instead of using reflection. No parameter
 * has a default, so a missing or null key for any non-nullable property fails parsing, while
 * nullable ones accept absence as null.
 */
@JsonClass(generateAdapter = true)
data class CartProductDto(
    @Json(name = "id")             val id: String,
    @Json(name = "article")        val article: String,
    @Json(name = "name")           val name: String,
    @Json(name = "price")          val price: Double,
    @Json(name = "old_price")      val oldPrice: Double?,
    @Json(name = "percent")        val percent: Int?,
    @Json(name = "hint")           val hint: String?,
    @Json(name = "measure")        val measure: String,
    @Json(name = "weight")         val weight: Double,
    @Json(name = "is_disp_per_100") val isDispPer100: Boolean,
    @Json(name = "daily_limit")    val dailyLimit: Double?,
    @Json(name = "units")          val units: Map<String, CartMeasureParamsDto>,
    @Json(name = "avg_weight")     val avgWeight: Double?,
    @Json(name = "pic")            val pic: String?,
    @Json(name = "quantity")       val quantity: Double,
    @Json(name = "is_in_piece")    val isInPiece: Boolean,
    @Json(name = "favorite")       val isFavorite: Boolean?,
    @Json(name = "is_daily_limit") val isDailyLimit: Boolean,
    @Json(name = "availability")   val availability: String,
    @Json(name = "available_interval") val availableInterval: AvailableIntervalDto?,
)
