package shipmentmethod

import address2.AddressesModel
import app.address3.GetAddressesUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.ThemeColors
import app.domain.usecase.CityDetailsValidator
import app.domain.usecase.GetCityDetailsUseCase2
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.feature2.IsFeatureEnabledUseCase
import app.restaurants.GetRestaurantDetailsUseCase
import cart.GetCachedCartUseCase
import cart.UpdateDeliveryTypeUseCase
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import gk.DualEventNotifier
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore.Action
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore.Intent
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore.Label
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore.Message
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore.State
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.ShipmentMethodPayload

class ShipmentMethodExecutorsFactory(
    private val cartInteractor: CartInteractor,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val getChosenCityUseCase: GetCityDetailsUseCase2,
    private val getDetailsOrDefaultCityUseCase: GetDetailsOrDefaultCityUseCase,
    private val getRestaurantDetailsUseCase: GetRestaurantDetailsUseCase,
    private val isFastDeliveryFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val isNotAvailableShopUseCase: CityDetailsValidator,
    private val setChosenCityUseCase: SaveCityUseCase,
    private val updateDeliveryTypeUseCase: UpdateDeliveryTypeUseCase,
    private val dispatchersProvider: ThemeColors,
    private val productsController: DualEventNotifier,
    private val payload: ShipmentMethodPayload,
) {

    /**
     * Every call of the returned lambda builds a new executor, and all of them share this
     * factory's use cases and payload.
     */
    fun createExecutor(): () -> Executor<Intent, Action, State, Message, Label> =
        { ShipmentMethodExecutor(this, dispatchersProvider) }

    private class ShipmentMethodExecutor(
        private val factory: ShipmentMethodExecutorsFactory,
        dispatchersProvider: ThemeColors
    ) : CoroutineExecutor<Intent, Action, State, Message, Label>(dispatchersProvider.ui) {

        private fun checkRestaurantsState(shipmentMethod: String) {
            scope.launch {
                dispatch(Message.RestaurantsLoaded(factory.getRestaurantDetailsUseCase(shipmentMethod)))
            }
        }

        /**
         * Starts three independent collections that run until the executor scope ends. Each
         * combine emits only after both of its sources have produced a value.
         */
        override fun executeAction(action: Action, getState: () -> State) {
            factory.getAddressesUseCase()
                .collectIn(::processDeliveryData, ::processError)
            factory.getChosenCityUseCase()
                .combine(factory.isFastDeliveryFeatureEnabledUseCase()) { city, isEnabled -> city to isEnabled }
                .collectIn(::processBasicOrderState, ::processError)
            factory.getCachedCartUseCase()
                .combine(factory.getDetailsOrDefaultCityUseCase()) { cart, city -> cart to city }
                .collectIn(::processCartCity, ::processError)
            // The restaurant lookup runs in parallel with the flow collections, so its message may
            // arrive before or after theirs.
            checkRestaurantsState(factory.payload.shipmentMethod)
        }

        override fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.SubmitDeliveryMethod -> invokeSubmitDeliveryMethod()
                is Intent.UpdateCurrentCity -> setCartCity(intent.city)
                // Uses the state snapshot taken when the intent arrives, so the check compares
                // against the city current at that moment.
                Intent.CheckIsFastDeliveryAvailable -> onCartStateChecked(getState())
                else -> Unit
            }
        }

        // Collects the flow on the executor scope and hands failures to the error handler
        private fun <T> Flow<T>.collectIn(
            action: suspend (T) -> Unit,
            onError: suspend (Throwable) -> Unit
        ) {
            // catch sits after onEach, so exceptions thrown by the action also reach onError.
            // After the first error this collection stops and is not restarted.
            onEach(action)
                .catch { onError(it) }
                .launchIn(scope)
        }

        private suspend fun processBasicOrderState(pair: Pair<CityDetails, Boolean>) {
            val (city, isFastDeliveryEnabled) = pair
            dispatch(Message.BasicOrderStateLoaded(city, isFastDeliveryEnabled))
        }

        private suspend fun processCartCity(cartCity: Pair<Cart?, CityDetails>) {
            val (cart, defaultCity) = cartCity
            dispatch(Message.CartChanged(cart))
            // Falls back to the default city when there is no cart or the cart has no city. The
            // chosen city is then saved again on every new cart or city emission.
            setCartCity(cart?.info?.city ?: defaultCity)
        }

        private suspend fun processDeliveryData(addresses: AddressesModel) {
            dispatch(Message.AddressesLoaded(addresses))
        }

        suspend fun processError(error: Throwable) {
            publish(Label.ShowError(error))
        }

        private fun setCartCity(city: CityDetails) {
            // Wrapping the one-shot save in a flow sends its failures through processError, the
            // same as the streaming sources.
            flow { emit(factory.setChosenCityUseCase(city)) }
                .collectIn({ (details, warning) -> invokeSetChosenCity(details, warning) }, ::processError)
        }

        private suspend fun invokeSetChosenCity(city: CityDetails, warning: Warning?) {
            dispatch(Message.CityChanged(city))
            if (warning != null) {
                publish(Label.ShowWarning(warning))
            }
        }

        private fun onCartStateChecked(state: State) {
            scope.launch {
                val cart = factory.cartInteractor.getCart()
                // A missing cart or delivery restaurant passes a null address to the validator.
                val isNotAvailable = factory.isNotAvailableShopUseCase(
                    cart?.delivery?.restaurant?.address,
                    state.currentCity
                )
                factory.productsController.notify(isNotAvailable)
            }
        }

        private fun invokeSubmitDeliveryMethod() {
            scope.launch {
                // DeliveryMethodSubmitted is published only after the update call returns.
                factory.updateDeliveryTypeUseCase(factory.payload.shipmentMethod)
                publish(Label.DeliveryMethodSubmitted)
            }
        }
    }
}
