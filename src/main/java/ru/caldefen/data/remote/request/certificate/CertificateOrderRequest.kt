/*
 * Holds the JSON body of a certificate order and maps each Kotlin property to its JSON key. Only
 * the recipient phone, recipient email and sending datetime may be null.
 */
package ru.caldefen.data.remote.request.certificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi looks up the class named
 * CertificateOrderRequestJsonAdapter instead of building a reflective adapter.
 */
@JsonClass(generateAdapter = true)
data class CertificateOrderRequest(
    @Json(name = "article") val articleGiftCard: String,
    @Json(name = "recipient_name") val recipientName: String,
    @Json(name = "message") val message: String,
    @Json(name = "from") val from: String,
    @Json(name = "recipient_phone") val recipientPhone: String?,
    @Json(name = "recipient_email") val recipientEmail: String?,
    @Json(name = "sending_datetime") val sendingDatetime: String?,
    @Json(name = "payment") val paymentMethod: String
)
