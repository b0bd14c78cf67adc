/*
 * One subscription's id and auto-renewal flag, sent to JSON as keys "id" and "action".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAutoRenewalSubscriptionParams(
	@Json(name = "id") val subscriptionId: String,
	@Json(name = "action") val autoRenewalChecked: Boolean
) {
}
