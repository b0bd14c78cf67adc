/*
 * Request body wrapping a list of subscription updates under the JSON key "subscriptions".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class UpdateAutoRenewalSubscriptionRequest(
	@Json(name = "subscriptions") val subscriptions: List<UpdateAutoRenewalSubscriptionParams>
) {
}
