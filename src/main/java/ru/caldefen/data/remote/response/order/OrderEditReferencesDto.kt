/*
 * Carries five optional lists read from JSON: four of ReferenceDto under payment,
 * for_stock_packer, additional and add_params_delivery, and one of HintDto under hints. Each list
 * is null when its key is absent.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.data.remote.response.common.HintDto

@JsonClass(generateAdapter = true)
data class OrderEditReferencesDto(
    @Json(name = "payment") val payment: List<ReferenceDto>? = null,
    @Json(name = "for_stock_packer") val forStockPacker: List<ReferenceDto>? = null,
    @Json(name = "additional") val additional: List<ReferenceDto>? = null,
    @Json(name = "add_params_delivery") val addParamsDelivery: List<ReferenceDto>? = null,
    @Json(name = "hints") val hints: List<HintDto>? = null,
)
