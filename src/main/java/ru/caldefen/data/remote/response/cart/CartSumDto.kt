/*
 * Holds the cart totals (amounts, weights and item count) mapped from JSON names basket through
 * cnt, with every value nullable so an absent name can be left null.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CartSumDto(
        @Json(name = "basket")
        val basket: Double?,

        @Json(name = "discount")
        val discount: Double?,

        @Json(name = "delivery")
        val delivery: Double?,

        @Json(name = "overweight")
        val overweight: Double?,

        @Json(name = "weight")
        val weight: Double?,

        @Json(name = "total")
        val total: Double?,

        @Json(name = "cnt")
        val count: Int?
)
