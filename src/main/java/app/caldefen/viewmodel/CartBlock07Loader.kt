package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartBlock07Loader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel
) {

    suspend fun load(): HomeBlock.DalriTraFilled {
        // Builds the special-products block from orderStatusBanners via the view model's
        // home-section builder.
        return viewModel.buildHomeSection(cartData.orderStatusBanners)
    }

}
