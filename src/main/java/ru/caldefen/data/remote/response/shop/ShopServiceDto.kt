/*
 * Holds one shop service record, with name, icon and pic all required strings under matching JSON
 * keys.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopServiceDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "pic")
    val pic: String
)
