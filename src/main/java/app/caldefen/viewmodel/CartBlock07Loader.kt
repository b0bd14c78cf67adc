package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartBlock07Loader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel
) {

    suspend fun load(): HomeBlock.DalriTraFilled? {
        // Builds the special-products block from block07 via the view model's block builder.
        return with(viewModel) { cartData.block07.buildBlock07() }
    }

}
