/*
 * Holds the sum figures of an edited order cart, decoded from JSON by a Moshi-generated adapter.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json annotations map wire names such as cnt and old_total onto these properties, and every
 * type is nullable.
 */
@JsonClass(generateAdapter = true)
data class OrderEditCartSumDto(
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
    val count: Int?,
    @Json(name = "old_total")
    val oldTotal: Double?,
    @Json(name = "diff_total")
    val diffTotal: Double?
)
