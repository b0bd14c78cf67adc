package app.productlist

import app.order.ui.ProductUiModel

/**
 * Does nothing for a null, empty or multi-product list; only a single product hides both the empty
 * state and product detail.
 */
class CheckSingleProduct(
    private val products: List<ProductUiModel>?,
    private val viewModel: ProductListViewModel
) {
    suspend operator fun invoke() {
        // Only a list holding exactly one product resets the loading flag and the screen state
        if (!products.isNullOrEmpty() && products.size == 1) {
            // Loading is cleared before the state update is pushed.
            viewModel.loadingLiveData.value = false
            viewModel.handleProductsUpdate(
                viewModel.editOrder.copy(isEmptyStateShown = false, isProductDetailShown = false)
            )
        }
    }
}
