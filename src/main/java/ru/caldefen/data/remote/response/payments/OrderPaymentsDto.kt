/*
 * Holds an order's available payment identifiers as strings, alongside a reference object listing
 * payment entries.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPaymentsDto(

    @Json(name = "available_payments")
    val payments: List<String>,

    @Json(name = "refs")
    val refs: PaymentsReferencesDto,
)
