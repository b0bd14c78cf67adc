/*
 * Parcelable record of one shop placed on a map, with its address, hours, position and distance
 * from the user.
 */
package ru.caldefen.domain.feature.shopselect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.common.domain.model.location.LocationData

@Parcelize
data class ShopOnMap(
    val id: String,
    val address: String,
    val hours: String,
    val location: LocationData,
    val distanceToUser: Double,
) : Parcelable
