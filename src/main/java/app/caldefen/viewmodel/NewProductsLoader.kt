package app.caldefen.viewmodel

import app.home.blocks.CartDependentDataUiModel
import kotlinx.coroutines.CoroutineScope

internal class NewProductsLoader(
    private val viewModel: CaldeFenViewModel,
    private val cartData: CartDependentDataUiModel,
) {
    /**
     * New products are read from the cart data on every call, then passed through dalriTraNewSection.
     */
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.dalriTraNewSection(cartData.newProducts)
}
