/*
 * Describes one shop with its text fields, a map Point and nested service icons, identified by
 * itemId.
 */
package map.shop

import com.yandex.mapkit.geometry.Point

import app.list.diff.Identifiable

data class ShopItemUiModel(
    override val itemId: String,
    val address: String,
    val shopType: String,
    val shopWorkTime: String,
    val point: Point,
    val shopServices: List<ServiceIconUiModel>
) : Identifiable
