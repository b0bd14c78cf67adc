/*
 * Declares an order response whose need_verify flag defaults to false when absent.
 */
package ru.caldefen.data.remote.response.zalmelia.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalmeLiaOrderDto(
    @Json(name = "id") val id: Long,
    @Json(name = "need_verify") val isNeedVerify: Boolean = false,
)
