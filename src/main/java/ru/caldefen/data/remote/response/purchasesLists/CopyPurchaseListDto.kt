package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id of the copy the server has made of a purchase list.
 */
@JsonClass(generateAdapter = true)
data class CopyPurchaseListDto(
    @Json(name = "id")
    val id: String,
)
