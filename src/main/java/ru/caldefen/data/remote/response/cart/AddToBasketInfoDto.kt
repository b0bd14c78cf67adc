/*
 * Data objects for the result of adding a product to the cart: the added item, the totals and
 * optional references.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToBasketInfoDto(
    @Json(name = "item") val item: CartProductDto,
    @Json(name = "sum") val sum: SumDto,
    @Json(name = "refs") val refs: CartReferencesDto? = null
) {
    /**
     * Holds the quantity and sum values read from the nested "sum" object.
     */
    @JsonClass(generateAdapter = true)
    data class SumDto(
        @Json(name = "quantity") val quantity: Int,
        @Json(name = "sum") val sum: Double
    )
}
