/*
 * Defines the events the pickup map screen sends; both shop-click intents carry the tapped shop,
 * one from the map and one from the list.
 */
package app.pickup

import app.ui.model.PickupShopUiModel

sealed class MapIntent {
    object Retry: MapIntent()
    object Ready: MapIntent()
    object Start: MapIntent()
    object Refresh: MapIntent()
    object Close: MapIntent()
    object Back: MapIntent()
    object ZoomToUser: MapIntent()
    data class OnMapShopClicked(val shop: PickupShopUiModel): MapIntent()
    data class OnListShopClicked(val shop: PickupShopUiModel): MapIntent()
}
