package app.order.ui

import app.list.diff.Identifiable
import com.yandex.mapkit.geometry.Point

/**
 * A shop as the shop lists show it; the shop's id identifies the row.
 */
data class ShopUi(
    val id: String,
    val name: String?,
    val address: String,
    val schedule: String,
    val type: String,
    val isChoosen: Boolean,
    val point: Point,
    val distanceFromUser: Double,
    val services: List<String>,
) : Identifiable {
    override val itemId: String
        get() = id
}
