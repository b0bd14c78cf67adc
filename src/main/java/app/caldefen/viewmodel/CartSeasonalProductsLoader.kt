package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartSeasonalProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {

    suspend fun load(): HomeBlock.SeasonalProductsFilled {
        // Passes only block11 of the cart data; the section itself is built by the view model.
        return viewModel.buildSeasonalSection(cartData.block11)
    }

}
