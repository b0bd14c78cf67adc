package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос вызывается для удаления списка покупок
 */
@JsonClass(generateAdapter = true)
data class DeletePurchaseListRequest(
    /**
     * ID списка покупок
     */
    @Json(name = "id")
    val id: String
)
