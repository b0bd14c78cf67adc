/*
 * Closed set of one-shot effects for the shops screen: messages, errors, map camera moves and zoom
 * steps, and showing a shop's details or its location. Because the class is sealed, a when over it
 * can cover every case.
 */
package app.shops

import app.error2.ErrorInfo
import app.order.ui.ShopUi
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

sealed class ShopsEffect {
    data class ShowMessage(
        val message: String?,
    ) : ShopsEffect()

    data class ShowError(
        val error: ErrorInfo?,
    ) : ShopsEffect()

    /**
     * Every field has a default, so callers pass only what they know; cameraDistance falls back to
     * 0.0.
     */
    data class MoveMap(
        val point: Point? = null,
        val cameraPosition: CameraPosition? = null,
        val cameraDistance: Double = 0.0,
    ) : ShopsEffect()

    data class ChangeMapScale(
        val isIncrease: Boolean,
    ) : ShopsEffect()

    data class ShowShopDetails(
        val shopUiModel: ShopUi,
        val services: List<ShopServiceUiModel>,
        val isList: Boolean,
    ) : ShopsEffect()

    data class ShowShopOnMap(
        val point: Point,
    ) : ShopsEffect()
}
