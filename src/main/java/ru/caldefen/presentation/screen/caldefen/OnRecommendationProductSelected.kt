/*
 * Wraps a RecommendationProduct in ScreenEvent.OnRecommendationProductDetailClicked.
 * OnRecommendationProductAdded sends the same type as a buy event instead.
 */
package ru.caldefen.presentation.screen.caldefen

import recommendations.RecommendationProduct
import app.caldefen.viewmodel.ScreenEvent

class OnRecommendationProductSelected(private val fragment: CaldeFenFragment) : (RecommendationProduct) -> Unit {
    override fun invoke(recommendationProduct: RecommendationProduct) {
        fragment.viewModel.handleEvent(ScreenEvent.OnRecommendationProductDetailClicked(recommendationProduct))
    }
}
