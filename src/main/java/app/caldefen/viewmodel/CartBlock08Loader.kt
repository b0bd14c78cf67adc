package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartBlock08Loader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {

    suspend fun load(): HomeBlock.DalriTraFilled? {
        // Builds the special-products block from the block08 field alone; other cart fields are
        // ignored.
        return with(viewModel) { cartData.block08.buildBlock08() }
    }

}
