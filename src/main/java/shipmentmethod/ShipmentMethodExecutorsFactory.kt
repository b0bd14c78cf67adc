/*
 * Bundles what a shipment method executor needs and supplies a function that builds one on demand.
 * Each executor built receives this factory and reaches the use cases, notifier and payload
 * through its public properties, with the dispatchers passed alongside.
 */
package shipmentmethod

import app.address3.GetAddressesUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.CityDetailsValidator
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.feature2.IsFeatureEnabledUseCase
import app.restaurants.GetRestaurantDetailsUseCase
import cart.GetCachedCartUseCase
import cart.UpdateDeliveryTypeUseCase
import gk.DualEventNotifier
import ru.caldefen.domain.model.payload.ShipmentMethodPayload

/**
 * Every dependency but dispatchersProvider is a public val, readable from the factory handed to
 * the executor; the dispatchers reach the executor only as its second constructor argument.
 */
class ShipmentMethodExecutorsFactory(
    val cartInteractor: CartInteractor,
    val getAddressesUseCase: GetAddressesUseCase,
    val getCachedCartUseCase: GetCachedCartUseCase,
    val getChosenCityUseCase: GetChosenCityUseCase,
    val getDetailsOrDefaultCityUseCase: GetDetailsOrDefaultCityUseCase,
    val getRestaurantDetailsUseCase: GetRestaurantDetailsUseCase,
    val isFastDeliveryFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    val isNotAvailableShopUseCase: CityDetailsValidator,
    val setChosenCityUseCase: SaveCityUseCase,
    val updateDeliveryTypeUseCase: UpdateDeliveryTypeUseCase,
    private val dispatchersProvider: AppDispatchers,
    val productsController: DualEventNotifier,
    val payload: ShipmentMethodPayload,
) {

    /**
     * Calling createExecutor builds nothing yet; each call of the returned lambda makes a separate
     * executor sharing this factory's dependencies.
     */
    fun createExecutor(): () -> ShipmentMethodExecutor =
        { ShipmentMethodExecutor(this, dispatchersProvider) }
}
