/*
 * Holds one event as a JSON request body, with a required type and device ID and six optional
 * fields that default to null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serializes this class through the adapter class named EvroTorEventRequestJsonAdapter in
 * this package.
 */
@JsonClass(generateAdapter = true)
data class EvroTorEventRequest(
    @Json(name = "type") val type: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "shop_id") val shopId: String? = null,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "section_id") val sectionId: String? = null,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "search_phrase") val searchPhrase: String? = null,
    @Json(name = "recom_block_id") val recommendationBlockId: String? = null,
)
