package app.ralbera

import app.api2.CartService
import app.api2.PurchaseListRepository
import app.domain.base.CoroutineUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.sharedlist.ProductStatus
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.data.remote.request.braroTix.ProductStatusDto
import ru.caldefen.domain.model.braroTix.PurchaseListDetails

/**
 * ChangeProductStatusUseCase - Use case for moving products between the "To buy" / "Bought" sections
 *
 * Moves one or more products from bought mode to buy mode or vice-versa.
 * The shop id is taken from the cart, falling back to the chosen city's shop id.
 *
 * @param braroTixRemoteSource the purchase lists remote source
 * @param cartLocalSource the cart local source
 * @param getChosenCityUseCase the chosen city use case
 * @param coroutineDispatcher the coroutine dispatcher for this use case
 */
class ChangeProductStatusUseCase(
    private val braroTixRemoteSource: PurchaseListRepository,
    private val cartLocalSource: CartService,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ChangeProductStatusUseCase.Params, PurchaseListDetails>(coroutineDispatcher) {

    /**
     * The cart's shop id wins; the chosen city's default shop id is used only when the cart has
     * none. If both are missing, an empty string is sent as the shop id rather than failing.
     */
    override suspend fun execute(parameters: Params): PurchaseListDetails {
        val cart = cartLocalSource.getCart()
        val cityShopId = getChosenCityUseCase(Unit)?.defaultShopId
        val shopId = cart.shopId ?: cityShopId.orEmpty()
        val delivery = cart.delivery.orEmpty()
        // Every article in the request gets the same bought flag, so one call moves all the given
        // products into a single section. An empty article list yields an empty status list.
        val productsToSave = buildProductStatuses(parameters)

        return braroTixRemoteSource.getPurchaseListDetails(
            parameters.listId,
            shopId,
            delivery,
            productsToSave,
        )
    }

    private fun buildProductStatuses(parameters: Params): List<ProductStatusDto> {
        // The flag is computed once, outside the map, because it depends only on the target
        // section.
        val isBought = isBought(parameters.sectionMovedTo)

        return parameters.productsArticles.map { article ->
            ProductStatusDto(
                article = article,
                isBought = isBought,
            )
        }
    }

    /**
     * The exhaustive when has no else branch, so adding a ProductStatus value fails compilation
     * here until it is mapped to a bought flag.
     */
    private fun isBought(status: ProductStatus): Boolean {
        return when (status) {
            ProductStatus.TO_BUY -> false
            ProductStatus.BOUGHT -> true
        }
    }

    /**
     * Params - Encapsulates the necessary fields: list id, product articles and target section
     *
     * @param listId the purchase list id
     * @param productsArticles the list of articles of the multiple products
     * @param sectionMovedTo the section the products were moved to
     */
    data class Params(
        val listId: String,
        val productsArticles: List<String>,
        val sectionMovedTo: ProductStatus,
    )
}
