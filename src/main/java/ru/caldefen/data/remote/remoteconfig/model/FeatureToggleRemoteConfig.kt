/*
 * A Moshi model of one feature toggle. The keys name and is_enabled are required, while args may
 * be absent or null.
 */
package ru.caldefen.data.remote.remoteconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureToggleRemoteConfig(
    @Json(name = "name")
    val name: String,
    @Json(name = "is_enabled")
    val isEnabled: Boolean,
    @Json(name = "args")
    val args: List<Any>?
)
