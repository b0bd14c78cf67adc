/*
 * Wraps the list of payment entries found under the payments key of a reference object.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsReferencesDto(

    @Json(name = "payments")
    val payments: List<PaymentDto>,
)
