/*
 * Maps five JSON keys onto nullable lists, four holding ReferenceDto and one holding HintDto; each
 * defaults to null, so a key missing from the payload leaves its list null rather than empty.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.HintDto

@JsonClass(generateAdapter = true)
data class CartReferencesDto(
    @Json(name = "payment") val payment: List<ReferenceDto>? = null,
    @Json(name = "for_stock_packer") val forStockPacker: List<ReferenceDto>? = null,
    @Json(name = "additional") val additional: List<ReferenceDto>? = null,
    @Json(name = "add_params_delivery") val addParamsDelivery: List<ReferenceDto>? = null,
    @Json(name = "hints") val hints: List<HintDto>? = null
)
