/*
 * Holds the list of coupon groups read from a JSON object's groups key.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponGroupsDto(
    @Json(name = "groups")
    val groups: List<CouponsDto>,
)
