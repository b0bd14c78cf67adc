package app.ralbera

import app.api2.CartService
import app.api2.PurchaseListRepository
import app.domain.base.CoroutineUseCase
import app.domain.usecase.GetChosenCityUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.data.remote.request.braroTix.PurchaseDetailsDto
import ru.caldefen.domain.model.braroTix.PurchaseListDetails

/**
 * ChangeProductQuantityUseCase - Use case for updating a product from a purchase list
 *
 * @param braroTixRemoteSource the purchase lists remote source
 * @param cartLocalSource the cart local source
 * @param getChosenCityUseCase the chosen city use case
 * @param coroutineDispatcher the coroutine dispatcher for this use case
 */
class ChangeProductQuantityUseCase(
    private val braroTixRemoteSource: PurchaseListRepository,
    private val cartLocalSource: CartService,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ChangeProductQuantityUseCase.Params, PurchaseListDetails>(coroutineDispatcher) {

    /**
     * Uses the same shop id rule as moving products: the cart's shop id first, then the city's
     * default shop id, then an empty string if both are null.
     */
    override suspend fun execute(parameters: Params): PurchaseListDetails {
        val cart = cartLocalSource.getCart()
        val cityShopId = getChosenCityUseCase(Unit)?.defaultShopId
        val shopId = cart.shopId ?: cityShopId.orEmpty()
        val delivery = cart.delivery.orEmpty()

        // Only the one edited product is sent, wrapped in a single-element list. The quantity is
        // passed as given, so zero or negative values reach the repository unchanged.
        return braroTixRemoteSource.savePurchaseList(
            parameters.purchaseListId,
            shopId,
            delivery,
            listOf(parameters.toPurchaseDetailsDto()),
        )
    }

    /**
     * Copies the fields one to one; quantity stays a Double so fractional amounts, such as 0.5 for
     * a weighed product, are kept along with their measure type.
     */
    private fun Params.toPurchaseDetailsDto() = PurchaseDetailsDto(
        article = productArticle,
        quantity = productQuantity,
        measure = productMeasureType,
    )

    /**
     * Params - Encapsulates the necessary fields: list id and product details
     *
     * @param purchaseListId the purchase list id
     * @param productArticle the article of the product
     * @param productQuantity the quantity of the product
     * @param productMeasureType the measure type of the product
     */
    data class Params(
        val purchaseListId: String,
        val productArticle: String,
        val productQuantity: Double,
        val productMeasureType: String,
    )
}
