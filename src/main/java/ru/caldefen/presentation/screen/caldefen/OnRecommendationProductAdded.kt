/*
 * Wraps a RecommendationProduct in ScreenEvent.OnRecommendationBuyProductClicked.
 * OnRecommendationProductSelected sends the same type as a detail event instead.
 */
package ru.caldefen.presentation.screen.caldefen

import recommendations.RecommendationProduct
import app.caldefen.viewmodel.ScreenEvent

class OnRecommendationProductAdded(private val fragment: CaldeFenFragment) : (RecommendationProduct) -> Unit {
    override fun invoke(recommendationProduct: RecommendationProduct) {
        fragment.viewModel.handleEvent(ScreenEvent.OnRecommendationBuyProductClicked(recommendationProduct))
    }
}
