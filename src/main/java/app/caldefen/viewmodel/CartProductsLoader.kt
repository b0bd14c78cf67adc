package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {

    suspend fun load(): HomeBlock.DalriTraFilled? {
        // Resolves the special-products block from the popular products of the cart data.
        return viewModel.dalriTraPopularSection(cartData.popularProducts)
    }

}
