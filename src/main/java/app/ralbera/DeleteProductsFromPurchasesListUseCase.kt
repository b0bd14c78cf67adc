package app.ralbera

import app.api2.CartService
import app.api2.PurchaseListRepository
import app.domain.base.CoroutineUseCase
import app.domain.usecase.GetChosenCityUseCase
import ru.caldefen.data.remote.request.braroTix.PurchaseDetailsDto
import ru.caldefen.domain.model.braroTix.PurchaseListDetails
import kotlinx.coroutines.CoroutineDispatcher

class DeleteProductsFromPurchasesListUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    private val cartLocalSource: CartService,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<DeleteProductsFromPurchasesListUseCase.Params, PurchaseListDetails>(
    coroutineDispatcher
) {

    data class Params(val listId: String, val productsArticles: Map<String, String>)
    /**
     * Reads the cart and the chosen city before saving; returns the list details the repository
     * gives back.
     */
    override suspend fun execute(parameters: Params): PurchaseListDetails {
        val cart = cartLocalSource.getCart()
        val cityShopId = getChosenCityUseCase(Unit)?.defaultShopId
        /**
         * Each map entry becomes one PurchaseDetailsDto: key is the article, value the measure,
         * quantity fixed at 0.0. An empty map sends an empty product list.
         */
        val param = parameters.productsArticles.map {
            PurchaseDetailsDto(article = it.key, quantity = 0.0, measure = it.value)
        }
        // The cart's shop wins over the chosen city's default shop
        val shopId =
            cart.shopId ?: cityShopId ?: ""
        /**
         * If neither the cart nor the chosen city gives a shop, an empty shop id is sent rather
         * than failing.
         */
        return purchasesListsRemoteSource.savePurchaseList(
            parameters.listId,
            shopId,
            cart.delivery.orEmpty(),
            param
        )
    }
}
