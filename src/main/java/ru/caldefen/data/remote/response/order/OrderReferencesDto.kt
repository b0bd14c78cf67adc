/*
 * Holds the order reference lists read from JSON; each list is nullable and defaults to null when
 * its key is missing.
 */
package ru.caldefen.data.remote.response.order

import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.data.remote.response.common.StatusIdDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates OrderReferencesDtoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class OrderReferencesDto(
    @Json(name = "status_id") val statusIds: List<StatusIdDto>? = null,
    @Json(name = "evaluation_negative") val evaluationNegative: List<OrderReasonDto>? = null,
    @Json(name = "evaluation_positive") val evaluationPositive: List<OrderReasonDto>? = null,
    @Json(name = "cancel") val orderReason: List<OrderReasonDto>? = null,
    @Json(name = "additional") val additional: List<ReferenceDto>? = null,
    @Json(name = "for_stock_packer") val forStockPacker: List<ReferenceDto>? = null,
)
