/*
 * Holds the pickup map screen's state, with the user location and zoom target both nullable.
 */
package app.pickup

import com.yandex.mapkit.geometry.Point
import app.ui.model.PickupShopUiModel

data class Model(
    val isLoading: Boolean,
    val shopMapIsVisible: Boolean,
    val shops: List<PickupShopUiModel>,
    val userLocation: Point?,
    val zoomMapToLocation: Point?
)
