package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartBlock09Loader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,

) {

    suspend fun load(): HomeBlock.DalriTraFilled? {
        // Uses block09 only; the section is produced by the view model.
        return with(viewModel) { cartData.block09.buildBlock09() }
    }

}
