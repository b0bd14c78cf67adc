package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * An entry carries only its article, and a missing or null article rejects the whole containing
 * list.
 */
@JsonClass(generateAdapter = true)
data class SharedPurchaseProductDto(
    @Json(name = "article") val article: String
)
