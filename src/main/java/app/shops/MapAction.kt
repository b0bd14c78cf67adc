/*
 * Defines every event the shops map screen can receive as a sealed hierarchy, so a when expression
 * over MapAction can be checked for exhaustiveness. Events without a payload are singleton objects
 * compared by identity, while events with a payload are data classes compared by their constructor
 * values.
 */
package app.shops

import app.order.ui.ShopUi
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.VisibleRegion
import ru.caldefen.common.domain.model.location.LocationData

sealed class MapAction {
    object OnMapReady : MapAction()
    object OnMapTapped : MapAction()
    data class ShowShopList(val visibleRegion: VisibleRegion) : MapAction()
    data class FiltersClicked(
        val lastCameraPosition: CameraPosition,
        val lastFocusRegion: VisibleRegion?
    ) : MapAction()
    object OnMyLocationClicked : MapAction()
    /**
     * Callers that omit isList get false.
     */
    data class OnShopClicked(
        val shop: ShopUi,
        val isList: Boolean = false
    ) : MapAction()
    data class OnRouteClicked(val point: Point) : MapAction()
    object OnPullToRefresh : MapAction()
    object OnCameraStopped : MapAction()
    object OnZoomChanged : MapAction()
    data class OnInListClicked(
        val focusRegion: VisibleRegion?,
        val shop: ShopUi,
        val isList: Boolean
    ) : MapAction()
    object OnRetryClicked : MapAction()
    object OnSearchClicked : MapAction()
    /**
     * The no-argument constructor is protected; other code creates an instance through the
     * public constructor, which takes the location.
     */
    class OnLastKnownLocationDetected protected constructor() : MapAction() {
        /**
         * The setter is private, so code outside this class cannot change the value after
         * construction.
         */
        var location: LocationData? = null
            private set

        constructor(location: LocationData?) : this() {
            this.location = location
        }

        /**
         * Equality depends only on location, so two events that both have a null location are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLastKnownLocationDetected) return false
            return location == other.location
        }

        /**
         * A null location hashes to 0, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = location?.hashCode() ?: 0

        override fun toString(): String = "OnLastKnownLocationDetected(location=$location)"
    }
    object OnListScrolled : MapAction()

    object OnCloseClicked : MapAction()
    object OnBackClicked : MapAction()
}
