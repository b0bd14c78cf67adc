/*
 * Hands any caught Throwable unchanged to the view model's showError.
 */
package app.productlist

class CartErrorHandler(private val viewModel: ProductListViewModel) {
    suspend fun handle(e: Throwable) {
        viewModel.showError(e)
    }
}
