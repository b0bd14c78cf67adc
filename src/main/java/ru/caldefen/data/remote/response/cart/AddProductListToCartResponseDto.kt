/*
 * Data object for a response that carries a list of cart products and optional references.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddProductListToCartResponseDto(
    @Json(name = "items") val items: List<CartProductDto>,
    @Json(name = "refs") val refs: CartReferencesDto? = null
)
