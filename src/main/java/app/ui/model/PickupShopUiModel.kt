/*
 * Describes one pickup shop in a list. itemId meets Identifiable, while isSelected and
 * distanceMetre carry per-item display state next to the shop's address, hours and map point.
 */
package app.ui.model

import app.distance.DistanceMetre
import app.list.diff.Identifiable
import com.yandex.mapkit.geometry.Point

data class PickupShopUiModel(
    override val itemId: String = "",
    val address: String = "",
    val hours: String = "",
    val point: Point = Point(0.0, 0.0),
    val isSelected: Boolean = false,
    val distanceMetre: DistanceMetre = DistanceMetre(0.0),
) : Identifiable
