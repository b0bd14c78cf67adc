/*
 * Forwards a purchase list id, product article, quantity and measure unchanged to the repository's
 * updatePurchaseListProduct.
 */
package app.ralbera

import app.api2.PurchaseListRepository
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class AddProductToPurchaseListUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<AddProductToPurchaseListUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * Quantity is passed through as given, with no range check here.
     */
    data class Params(
        val purchaseListId: String,
        val productArticle: String,
        val productQuantity: Double,
        val productMeasure: String,
    )

    override suspend fun execute(parameters: Params) {
        /**
         * Argument order must match updatePurchaseListProduct, because several parameters are
         * Strings and a swap would still compile.
         */
        purchasesListsRemoteSource.updatePurchaseListProduct(
            parameters.purchaseListId,
            parameters.productArticle,
            parameters.productQuantity,
            parameters.productMeasure,
        )
    }
}
