/*
 * Response body for a page of orders: the order list, paging data and order references, each null
 * when absent.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.PagingDto

@JsonClass(generateAdapter = true)
data class OrdersDto(
    @Json(name = "items") val orders: List<OrderDto>? = null,
    @Json(name = "paging") val paging: PagingDto? = null,
    @Json(name = "refs") val orderReferences: OrderReferencesDto? = null
)
