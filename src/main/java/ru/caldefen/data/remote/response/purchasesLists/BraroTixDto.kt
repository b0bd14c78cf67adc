/*
 * Wraps a response whose single field, "items", holds a list of purchase lists.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraroTixDto(
    @Json(name = "items")
    val items: List<PurchaseListDto>
)
