/*
 * Holds the fields of a banner form submission, which Moshi maps to snake_case JSON keys such as
 * "banner_id". The first seven fields must be non-null, while orderNumber, filename and file may
 * be null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendBannerFormRequest(
    @Json(name = "banner_id") val bannerId: String,
    @Json(name = "banner_i") val bannerIndex: Int,
    @Json(name = "name") val name: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "email") val email: String,
    @Json(name = "add_field") val additionalField: String,
    @Json(name = "type") val type: String,
    @Json(name = "order_number") val orderNumber: String?,
    @Json(name = "filename") val filename: String?,
    @Json(name = "file") val file: String?,
)
