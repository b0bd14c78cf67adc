package ru.caldefen.data.remote.response.certificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Certificate order returned by the API.
 *
 * @property orderNumber Identifier of the order. API key is `"id"`.
 * @property needVerify Whether the order needs verification. API key is `"need_verify"`.
 */
@JsonClass(generateAdapter = true)
public data class CertificateOrderDto(
    @Json(name = "id") val orderNumber: String,
    @Json(name = "need_verify") val needVerify: Boolean,
)
