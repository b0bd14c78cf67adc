package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartSeasonalProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {

    suspend fun load(): HomeBlock.SeasonalProductsFilled? {
        // Passes only the seasonal products of the cart data; the section itself is built by the view
        // model.
        return with(viewModel) { cartData.seasonalProducts.buildSeasonalSection() }
    }

}
