/*
 * Runs the shipment-method store for a partner order whose partner offers both pickup and
 * delivery, with Robolectric supplying an activity for the saved-state registry. Background work
 * is held in queued instead of running, so the test can subscribe to effects before the executor's
 * start-up work runs. runQueued then drains it. Outside services are reflection proxies: fake
 * answers by method name, and none throws on any call, so reaching an unexpected service fails the
 * test. Start-up is expected to show both partner options and emit no effect. Back is expected to
 * save "pickup" and open the partner screen without changing state.
 */
package shipmentmethod

import androidx.fragment.app.FragmentActivity
import app.address3.GetAddressesUseCase
import app.address3.GetAddressesUseCaseDelegate
import app.api2.CartService
import app.api2.CityService
import app.api2.RestaurantService
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.CityDetailsValidator
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.feature2.IsFeatureEnabledUseCase
import app.promotion3.OrderType
import app.restaurants.GetRestaurantDetailsUseCase
import app.savedstate.RegistryStateKeeper
import app.shop.CartLocationUseCase
import app.shop.utils.MeasureFormatter
import app.subscribe.Subscriber
import cart.GetCachedCartUseCase
import cart.PromocodeChecker
import cart.StoreFlagUseCase
import cart.UpdateDeliveryTypeUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore.Effect
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import store.DefaultStoreFactory

@RunWith(RobolectricTestRunner::class)
class ShipmentMethodStoreTest {

    /** Holds the executor's work until the test has subscribed to the effects. */
    private val queued = ArrayDeque<Runnable>()
    private val dispatchers = object : AppDispatchers {
        // Each call to background makes a new dispatcher, but all of them append to the same
        // queued deque, so work from any of them waits for runQueued.
        override fun background() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) { queued += block }
        }
        // Main-thread steps run in place, so results that background work hands back reach the
        // store while runQueued is running.
        override fun main() = Unconfined
    }
    /**
     * Every argument passed to CartService.setDeliveryType, in call order.
     */
    private val savedDeliveryTypes = mutableListOf<String?>()
    /**
     * Only setDeliveryType is answered; .let { Unit } discards the Boolean from add so the proxy
     * returns Unit. Any other method name throws UnsupportedOperationException.
     */
    private val cartService = fake<CartService> { name, args ->
        if (name == "setDeliveryType") savedDeliveryTypes.add(args[0] as String?).let { Unit } else unsupported(name)
    }
    /**
     * Gives one city for the list, and returns any requested id as details with the marketplace
     * available.
     */
    private val cityService = object : CityService {
        override suspend fun getCities() = cities.Cities(listOf(cities.City("msk", "msk", "Москва", "Москва", LocationData(0.0, 0.0))))
        override suspend fun getCityById(id: String) = CityDetails(id = id, isMarketplaceAvailable = true)
    }
    /**
     * Answers only getRestaurantDetails for partner p1, with pickup and delivery both available;
     * any other method or partner code throws.
     */
    private val restaurants = fake<RestaurantService> { name, args ->
        if (name != "getRestaurantDetails" || args[0] != "p1") unsupported(name)
        RestaurantDetails(code = "p1", isPickupAvailable = true, isDeliveryAvailable = true)
    }

    @Test
    fun choosingPartnerPickupSavesPickupAsTheDeliveryTypeAndOpensThePartnerScreen() {
        // RegistryStateKeeper is given a real activity; setup moves it through its lifecycle to
        // resumed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = ShipmentMethodStoreFactory(
            DefaultStoreFactory, RegistryStateKeeper(activity),
            ShipmentMethodExecutorsFactory(
                CartInteractor(none(), cartService, PromocodeChecker(), MeasureFormatter(activity),
                    CartLocationUseCase(none(), Unconfined), none(), StoreFlagUseCase(none()), Unconfined),
                GetAddressesUseCase(GetAddressesUseCaseDelegate(none(), none(), none()), Unconfined),
                GetCachedCartUseCase(cartService, Unconfined),
                GetChosenCityUseCase(none()),
                GetDetailsOrDefaultCityUseCase(cityService, none(), Unconfined),
                GetRestaurantDetailsUseCase(restaurants, Unconfined),
                IsFeatureEnabledUseCase(none(), Unconfined),
                CityDetailsValidator(),
                SaveCityUseCase(none()),
                UpdateDeliveryTypeUseCase(cartService, Unconfined),
                dispatchers, gk.DualEventNotifier(),
                ShipmentMethodPayload(cityId = "c1", partnerCode = "p1", flow = OrderType.PARTNER_ORDER),
            ),
        ).create()
        val effects = mutableListOf<Effect>()
        store.subscribeToEvents(object : Subscriber<Effect> {
            override fun onNext(value: Effect) { effects += value }
            override fun onComplete() = Unit
        })
        // Runs the start-up work that was queued while the store was created; only after this are
        // the partner details in state.
        runQueued()
        val loaded = ShipmentMethodStore.State(partnerPickupIsVisible = true, partnerDeliveryIsVisible = true)
        assertEquals(loaded, store.state)
        assertEquals(emptyList<Effect>(), effects)

        // In this partner flow, Back is expected to save pickup as the delivery type and navigate
        // to the partner screen.
        store.accept(ShipmentMethodStore.Action.Back)
        runQueued()

        assertEquals(listOf<String?>("pickup"), savedDeliveryTypes)
        assertEquals(listOf<Effect>(Effect.NavigateToPartnerDeliveryScreen(partnerCode = "p1", cityId = "c1")), effects)
        assertEquals(loaded, store.state)
    }

    /**
     * Runs blocks first in, first out. A block that dispatches again appends to the deque and runs
     * in the same loop, so the loop ends only when nothing is left.
     */
    private fun runQueued() { while (queued.isNotEmpty()) queued.removeFirst().run() }

    /**
     * The Nothing return type lets this call stand in any expression, including the proxies' if
     * branches.
     */
    private fun unsupported(name: String): Nothing = throw UnsupportedOperationException(name)

    /** An outside service this path must not reach. */
    private inline fun <reified T> none(): T = fake { name, _ -> unsupported(name) }

    /** An outside service answering only through [answer] (suspend calls get their continuation last). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
