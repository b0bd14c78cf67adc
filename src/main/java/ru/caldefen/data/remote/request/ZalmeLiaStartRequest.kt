/*
 * Holds two required numeric ids, sent as city_id and shop_id by Moshi.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalmeLiaStartRequest(
	@Json(name = "city_id")
	val cityId: Long,
	@Json(name = "shop_id")
	val shopId: Long
)
