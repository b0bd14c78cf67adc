package ru.caldefen.presentation.screen.brinera

import map.shop.ShopItemUiModel
import app.actions.ScreenEvent

/**
 * Emits OnPinClick with the given shop item for every call it receives.
 */
internal class PageLoadHandler(private val fragment: BrineRaFragment): (ShopItemUiModel) -> Unit {
    override fun invoke(shopItem: ShopItemUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnPinClick(shopItem))
    }
}
