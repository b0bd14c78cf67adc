/*
 * Request body that carries a product and an action, both nullable, under the JSON keys "product"
 * and "action".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeFavoriteRequest(@Json(name = "product") val product: String?,
                                 @Json(name = "action") val action: String?)
