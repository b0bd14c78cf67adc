package ru.caldefen.data.remote.request.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос на удаление карты.
 */
@JsonClass(generateAdapter = true)
data class DeleteCardRequest(
    @Json(name = "id") val id: String
)
