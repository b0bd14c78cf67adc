package ru.caldefen.data.remote.response.certificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * List of certificates returned by the API.
 *
 * @property certificates Available certificates, or `null` when none were sent. API key is `"items"`.
 * @property payment Accepted payment methods. Defaults to an empty list. API key is `"payment"`.
 */
@JsonClass(generateAdapter = true)
public data class CertificatesDto(
    @Json(name = "items") val certificates: List<CertificateDto>? = null,
    @Json(name = "payment") val payment: List<String> = emptyList(),
)
