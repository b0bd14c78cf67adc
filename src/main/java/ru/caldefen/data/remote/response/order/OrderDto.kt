/*
 * Turns one order's JSON into a Kotlin value: Moshi reads each key named in @Json into its
 * property, and nested objects such as delivery, payment, recipient, partner, sum and the basket
 * list decode as their own DTO types. Every property is nullable with a null default, so a key
 * missing from the response yields null instead of a decoding failure.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's codegen build the adapter at compile time. Several properties
 * differ from their keys: can_retry fills canRepeat, basket fills cart, can_cancel fills
 * isCancelable and wait_until fills waitTime.
 */
@JsonClass(generateAdapter = true)
data class OrderDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "date_create") val dateCreate: String? = null,
    @Json(name = "blocking_time") val blockingTime: String? = null,
    @Json(name = "status_id") val statusId: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "old_price") val oldPrice: Double? = null,
    @Json(name = "can_rate") val canRate: Boolean? = null,
    @Json(name = "can_edit") val canEdit: Boolean? = null,
    @Json(name = "can_retry") val canRepeat: Boolean? = null,
    @Json(name = "can_change_payment") val canChangePayment: Boolean? = null,
    @Json(name = "rating") val rating: Int? = null,
    @Json(name = "can_cancel") val isCancelable: Boolean? = null,
    @Json(name = "delivery") val delivery: DeliveryDto? = null,
    @Json(name = "payment") val payment: OrderPaymentDto? = null,
    @Json(name = "recipient") val recipient: RecipientDto? = null,
    @Json(name = "partner") val partner: OrderPartnerDto? = null,
    @Json(name = "sum") val sum: OrderSumDto? = null,
    @Json(name = "basket") val cart: List<OrderProductDto>? = null,
    @Json(name = "need_passport") val isNeedPassport: Boolean? = null,
    @Json(name = "track_order") val isTrackOrder: Boolean? = null,
    @Json(name = "partner_code") val partnerCode: String? = null,
    @Json(name = "current_time") val currentTime: String? = null,
    @Json(name = "wait_until") val waitTime: String? = null,
    @Json(name = "has_replaces") val hasReplaces: Boolean? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "certificate_recipient") val certificateRecipient: CertificateRecipientDto? = null
)
