/*
 * Request body sending the installation id under the "firebase_instance_id" JSON key.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateInstanceIdRequest(
	@Json(name = "firebase_instance_id") val installationId: String
) {
}
