/*
 * Holds one product entry of an order-edit response as read from JSON, mapping each Kotlin
 * property to the snake_case key named in its @Json annotation.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import ru.caldefen.data.remote.response.cart.CartMeasureParamsDto

/**
 * Moshi generates this adapter at compile time; keys for non-nullable properties such as price,
 * units or quantity must be present and non-null or parsing fails, while absent nullable ones
 * become null.
 */
@JsonClass(generateAdapter = true)
data class OrderEditProductsDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "article")
    val article: String,
    @Json(name = "available")
    val isAvailable: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "price")
    val price: Double,
    @Json(name = "old_price")
    val oldPrice: Double?,
    @Json(name = "percent")
    val percent: Int?,
    @Json(name = "hint")
    val hint: String?,
    @Json(name = "measure")
    val measure: String,
    @Json(name = "weight")
    val weight: Double,
    @Json(name = "is_disp_per_100")
    val isDispPer100: Boolean,
    @Json(name = "daily_limit")
    val dailyLimit: Double?,
    @Json(name = "units")
    val units: Map<String, CartMeasureParamsDto>,
    @Json(name = "avg_weight")
    val avgWeight: Double?,
    @Json(name = "pic")
    val pic: String?,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "is_in_piece")
    val isInPiece: Boolean,
    @Json(name = "favorite")
    val isFavorite: Boolean?
)
