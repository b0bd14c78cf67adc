package ru.caldefen.data.remote.response.certificate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Certificate returned by the API.
 *
 * @property article Article number of the certificate. API key is `"article"`.
 * @property image Image of the certificate. API key is `"image"`.
 * @property price Price of the certificate. API key is `"price"`.
 */
@JsonClass(generateAdapter = true)
public data class CertificateDto(
    @Json(name = "article") val article: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "price") val price: Float? = null,
)
