package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import app.home.blocks.HomeBlock

class CartWeekProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {

    suspend fun load(): HomeBlock.WeekProductsFilled? {

        // Maps the week products into a week-products block through the view model's builder.
        return with(viewModel) { cartData.weekProducts.buildWeekProductsSection() }

    }

}
