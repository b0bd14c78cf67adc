/*
 * Holds one page of purchases: the item list, a future section and paging data, each of which is
 * null when its key is absent.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.PagingDto

@JsonClass(generateAdapter = true)
data class PurchasesDto(
    @param:Json(name = "items") val purchases: List<PurchaseDto>? = null,
    @param:Json(name = "future") val future: PurchaseFutureDto? = null,
    @param:Json(name = "paging") val paging: PagingDto? = null,
)
