/*
 * Request body carrying a single email address under the key "email".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailParamsRequest(
	@Json(name = "email") val email: String
) {
}
