/*
 * Picks the city, shop and delivery type for the cart and returns them as ShopData. When the cart
 * params carry both a non-empty city id and a non-empty shop id, all three values come from the
 * cart; otherwise city and default shop come from the store's current city and delivery is null.
 */
package app.shop

import basket.CartParams
import app.api2.CityStore
import kotlinx.coroutines.CoroutineDispatcher
import app.shop2.ShopData
import app.domain.base.CoroutineUseCase

class CartLocationUseCase(
    private val sharedPreferencesRepository: CityStore,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<CartLocationUseCase.Params, ShopData>(coroutineDispatcher) {

    data class Params(
        val params: CartParams?,
    ) {
        constructor(
            cartCityId: String?,
            cartShopId: String?,
            delivery: String? = null
        ) : this(CartParams(cityId = cartCityId, shopId = cartShopId, delivery = delivery))
    }

    override suspend fun execute(parameters: Params): ShopData {
        val cartParams = parameters.params
        val isCartCityExists = hasCartLocation(parameters)

        val currentMainCity = sharedPreferencesRepository.getCurrentCity()

        val cityId = when {
            isCartCityExists -> cartParams?.cityId
            else -> currentMainCity?.id
        }
        val shopId = when {
            isCartCityExists -> cartParams?.shopId
            else -> currentMainCity?.defaultShopId
        }
        val delivery = when {
            // An empty delivery string becomes null.
            isCartCityExists -> cartParams?.delivery?.takeIf { it.isNotEmpty() }
            else -> null
        }

        return ShopData(
            cityId = cityId,
            shopId = shopId,
            deliveryType = delivery,
        )
    }

    /**
     * Both ids are needed: a cart city with an empty or null shop id falls back wholly to the
     * store's city.
     */
    private fun hasCartLocation(parameters: Params): Boolean {
        return parameters.params?.cityId?.isNotEmpty() == true &&
                parameters.params?.shopId?.isNotEmpty() == true
    }
}
