/*
 * Holds display state for one shop service list item; icon stays private, so only pic is readable
 * from outside.
 */
package ru.caldefen.presentation.model.shop

import app.list.diff.Identifiable

data class ShopServiceUiModel(
    override val itemId: String,
    private val icon: String,
    val pic: String,
    val shopServiceType: ShopServiceType = ShopServiceType.UNDEFINED,
    val isChecked: Boolean,
    val isBlueMarkerColor: Boolean = false,
    val flexGrow: Float = 1f
) : Identifiable
