/*
 * A Moshi model of the toggle payload, with a required array under the key items.
 */
package ru.caldefen.data.remote.remoteconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureTogglesRemoteConfig(
    @Json(name = "items")
    val items: List<FeatureToggleRemoteConfig>
)
