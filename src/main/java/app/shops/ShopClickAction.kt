/*
 * Turns a shop-row click into a MapAction.OnShopClicked flagged isList = true and emits it through
 * ShopsMapView; invoke lets the adapter call it as a plain function.
 */
package app.shops

import app.order.ui.ShopUi as ShopUiModel

internal class ShopClickAction(
    private val shopsMapView: ShopsMapView,
) : (ShopUiModel) -> Unit {

    fun onShopItemClick(
        model: ShopUiModel,
    ) {
        shopsMapView.emitEvent(
            MapAction.OnShopClicked(
                shop = model,
                isList = true,
            )
        )
    }

    override fun invoke(
        model: ShopUiModel,
    ) {
        onShopItemClick(
            model = model,
        )
    }
}
