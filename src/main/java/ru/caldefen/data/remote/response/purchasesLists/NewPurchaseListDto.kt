package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id of the purchase list the server has just created.
 */
@JsonClass(generateAdapter = true)
data class NewPurchaseListDto(
    @Json(name = "id")
    val id: String,
)
