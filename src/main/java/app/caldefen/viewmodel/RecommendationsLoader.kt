package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import kotlinx.coroutines.CoroutineScope

internal class RecommendationsLoader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {
    /**
     * Recommendations are read from the cart data on every call, then passed through
     * recommendationsSection.
     */
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.recommendationsSection(cartData.recommendations)
}
