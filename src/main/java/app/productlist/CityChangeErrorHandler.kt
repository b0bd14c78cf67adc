/*
 * Forwards any Throwable it is given to the view model's showError.
 */
package app.productlist

class CityChangeErrorHandler(private val viewModel: ProductListViewModel) {
    suspend fun handle(e: Throwable) {
        viewModel.showError(e)
    }
}
