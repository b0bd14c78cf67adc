package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос вызывается для копирования списка покупок
 */
@JsonClass(generateAdapter = true)
data class CopyPurchaseListRequest(
    /**
     * ID списка покупок
     */
    @Json(name = "id")
    val id: String
)
