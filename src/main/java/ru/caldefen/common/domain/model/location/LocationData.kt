/*
 * A parcelable latitude/longitude pair that can travel inside Android Bundles and Intents.
 */
package ru.caldefen.common.domain.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationData(
    val latitude: Double,
    val longitude: Double
) : Parcelable
