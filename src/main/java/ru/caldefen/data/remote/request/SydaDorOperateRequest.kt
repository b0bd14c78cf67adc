/*
 * Holds four optional values, each null by default, which Moshi serialises under the keys named in
 * @Json, so markCodes is sent as mark_code.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SydaDorOperateRequest(
	@Json(name = "article")
	val article: String? = null,
	@Json(name = "barcode")
	val barcode: String? = null,
	@Json(name = "quantity")
	val quantity: Double? = null,
	@Json(name = "mark_code")
	val markCodes: List<String>? = null
)
