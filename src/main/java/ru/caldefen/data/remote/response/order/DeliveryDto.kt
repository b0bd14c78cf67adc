/*
 * Describes one delivery option read from JSON. Every property is nullable and defaults to null,
 * except price, which defaults to 0.0 when the object is built without it.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDto(
    @Json(name = "code")
    val code: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "date")
    val date: String? = null,

    @Json(name = "hours")
    val hours: String? = null,

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "price")
    val price: Double? = 0.0,

    @Json(name = "address")
    val address: String? = null,

    @Json(name = "postamat_code")
    val postamatCode: String? = null,
)
