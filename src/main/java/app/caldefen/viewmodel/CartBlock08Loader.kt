package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartBlock08Loader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {

    suspend fun load(): HomeBlock.DalriTraFilled {
        // Builds the special-products block from the brands field alone; other cart fields are
        // ignored.
        return viewModel.buildRecommendationsSection(cartData.brands)
    }

}
