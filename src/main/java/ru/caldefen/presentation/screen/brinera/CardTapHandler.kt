package ru.caldefen.presentation.screen.brinera

import app.promo2.PromoItemUiModel
import app.actions.ScreenEvent

/**
 * Emits OnClickedPromoItem carrying the whole promo item model to the fragment's view model.
 */
internal class CardTapHandler(private val fragment: BrineRaFragment): (PromoItemUiModel) -> Unit {
    override fun invoke(promoItem: PromoItemUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnClickedPromoItem(promoItem))
    }
}
