/*
 * Holds one order's payment method as read from JSON: a code, a title and three status flags, each
 * nullable with no default.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPaymentDto(
        @Json(name = "code")
        val code: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "can_pay")
        val isCanPay: Boolean?,
        @Json(name = "is_payed")
        val isPaid: Boolean?,
        @Json(name = "need_verify")
        val isNeedVerify: Boolean?
)
