/*
 * Holds the five values of an update-related remote config, which Moshi maps from snake_case JSON
 * keys into non-nullable Kotlin properties.
 */
package ru.caldefen.data.remote.remoteconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ForceUpdateRemoteConfig(
	@Json(name = "last_version")
	val version: String,
	@Json(name = "message")
	val message: String,
	@Json(name = "forced_update")
	val forceUpdate: Boolean,
	@Json(name = "is_enabled")
	val isEnabled: Boolean,
	@Json(name = "title")
	val title: String,
)
