/*
 * Loads the details of one purchase list, named by the String parameter, using the shop and
 * delivery values from the local cart and the chosen city.
 */
package app.ralbera

import app.api2.CartService
import app.api2.PurchaseListRepository
import app.domain.base.CoroutineUseCase
import app.domain.usecase.GetChosenCityUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.braroTix.PurchaseListDetails

class GetPurchasesListDetailsUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    private val cartLocalSource: CartService,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<String, PurchaseListDetails>(coroutineDispatcher) {

    override suspend fun execute(parameters: String): PurchaseListDetails {
        val cart = cartLocalSource.getCart()
        // This is null when the chosen-city use case returns null, and it is used only when the
        // cart has no shopId.
        val defaultShop = getChosenCityUseCase(Unit)?.defaultShopId

        // The shop falls back from cart.shopId to the city's defaultShopId and then to an empty
        // string, so the repository always gets a non-null shop. A null delivery is replaced with
        // its empty value, and no extra items are passed.
        return purchasesListsRemoteSource.getPurchaseListDetails(
            parameters,
            cart.shopId ?: defaultShop ?: "",
            cart.delivery.orEmpty(),
            emptyList(),
        )
    }
}
