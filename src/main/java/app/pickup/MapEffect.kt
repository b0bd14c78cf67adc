/*
 * Defines the one-off outcomes sent to the pickup map screen: loading, shop details with location,
 * a nullable error, a camera move, or dismissal.
 */
package app.pickup

import com.yandex.mapkit.geometry.Point
import app.error2.ErrorInfo

sealed class MapEffect {
    object ShowLoading : MapEffect()
    data class ShopDetails(
        val shopAddress: String,
        val shopHours: String,
        val shopLocation: Point
    ) : MapEffect()
    data class ShowError(val error: ErrorInfo?) : MapEffect()
    data class MoveMapCameraToPoint(val point: Point) : MapEffect()
    object Dismiss : MapEffect()
}
