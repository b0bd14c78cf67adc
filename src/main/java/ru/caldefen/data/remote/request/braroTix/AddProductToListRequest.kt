package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос добавляет продукт в список покупок
 */
@JsonClass(generateAdapter = true)
data class AddProductToListRequest(
    @Json(name = "id")
    val id: String,

    @Json(name = "article")
    val article: String,

    @Json(name = "quantity")
    val quantity: Double,

    @Json(name = "measure")
    val measure: String
)
