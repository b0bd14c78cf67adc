/*
 * Narrows a list of shops to those offering all of the selected services. execute passes the
 * params through filterShops to filterByServices, which does the filtering.
 */
package app.shop

import ru.caldefen.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.base.CoroutineUseCase

class ShopServiceFilterUseCase(
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<ShopServiceFilterUseCase.Params, List<Shop>>(coroutineDispatcher) {

    data class Params(
        val shops: List<Shop>,
        val selectedServices: List<String>,
    )

    override suspend fun execute(parameters: Params): List<Shop> {
        return filterShops(
            shops = parameters.shops,
            selectedServices = parameters.selectedServices,
        )
    }

    private fun filterShops(
        shops: List<Shop>,
        selectedServices: List<String>,
    ): List<Shop> {
        return filterByServices(
            selectedServices = selectedServices,
            shops = shops,
        )
    }

    private fun filterByServices(
        selectedServices: List<String>,
        shops: List<Shop>,
    ): List<Shop> {
        // containsAll requires every selected service, so duplicates in selectedServices don't
        // change the result.
        return if (selectedServices.isNotEmpty()) {
            shops.filter { shop ->
                shop.services.containsAll(selectedServices)
            }
        } else {
            // An empty selection returns the input list itself rather than a filtered copy.
            shops
        }
    }
}
