/*
 * Immutable state for the shops screen, where each change yields a new instance through copy. The
 * defaults give the starting state: map page, not loading, no shops and no user location.
 */
package app.shops

import app.order.ui.ShopUi
import com.yandex.mapkit.geometry.Point

data class MapListModel(
    val isLoading: Boolean = false,
    val visibleShops: List<ShopUi> = emptyList(),
    val shopsOnMap: List<ShopUi> = emptyList(),
    val page: ViewPage = ViewPage.MAP,
    val hasFilters: Boolean = false,
    val userLocation: Point? = null,
    val isBlueMapMarkers: Boolean = false,
    val isNeedScrollToTop: Boolean = false
) {
    enum class ViewPage { MAP, LIST }
}
