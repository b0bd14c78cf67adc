/*
 * Wraps the view model's processNavigateToPromotion as a suspend callback that forwards the
 * received Promotion unchanged.
 */
package ru.caldefen.presentation.screen.main

import ru.caldefen.domain.model.promo.Promotion

private class NavigateToPromotionReference(private val receiver: MainViewModel) : suspend (Promotion) -> Unit {
    override suspend fun invoke(promotion: Promotion) = receiver.processNavigateToPromotion(promotion)
}
