package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос вызывается для создания списка покупок
 */
@JsonClass(generateAdapter = true)
data class CreatePurchaseListRequest(
    /**
     * Название списка покупки
     */
    @Json(name = "name")
    val name: String
)
