/*
 * Carries a required list of shop items as a navigation target; boundedBox defaults to null and
 * hasMore to false.
 */
package map.shop

import com.yandex.mapkit.geometry.BoundingBox

import app.navigation.api.NavigationTarget

data class MapBrineRaUiModel(
    override val itemId: String,
    val boundedBox: BoundingBox? = null,
    val hasMore: Boolean = false,
    val shops: List<ShopItemUiModel>,
) : NavigationTarget
