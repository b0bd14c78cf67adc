/*
 * Builds the fast delivery dialog store with unconfined dispatchers and a CityStore proxy, sends
 * one action and checks which effects come out. For each pairing of availability and action, the
 * store is expected to emit one navigation effect followed by CloseEffect. The city id in those
 * effects is whatever the CityStore returns.
 */
package fastdelivery.dialog

import app.api2.CityStore
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import app.order.screen.OrderScreen
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import feature.fastdelivery.di.FastDeliveryDialogStoreProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import navigation.EntryPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Action
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogStore.Effect
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.address.AddressPayload
import store.DefaultStoreFactory

/** The fast delivery dialog of the main screen: its buttons lead to the address or a shop. */
class FastDeliveryDialogStoreTest {

    /**
     * Both dispatchers are Unconfined, so the executor's work runs inside accept and the effects
     * are already in the list when it returns.
     */
    private object Inline : AppDispatchers {
        override fun background() = Dispatchers.Unconfined
        override fun main() = Dispatchers.Unconfined
    }

    private fun effects(isAvailable: Boolean, action: Action): List<Effect> {
        // Answers every CityStore method with the same city, id city-1, which is the cityId each
        // expected effect carries.
        val cityStore = Proxy.newProxyInstance(CityStore::class.java.classLoader, arrayOf(CityStore::class.java)) { _, _, _ ->
            CityDetails(id = "city-1")
        } as CityStore
        val store = FastDeliveryDialogStoreProvider.createStore(
            FastDeliveryDialogComponent(
                DefaultStoreFactory,
                MapStateKeeper(),
                FastDeliveryDialogExecutorsFactory(GetChosenCityUseCase(cityStore), Inline),
                FastDeliveryDialogArgs(isAvailable, "10:00", "22:00"),
            )
        )
        // The from time passed in the args is expected to show up unchanged as the state's
        // fromTime.
        assertEquals("10:00", store.state.fromTime)
        val labels = mutableListOf<Effect>()
        // Subscribed before the action so that effects emitted during accept are caught; each call
        // builds a fresh store and a fresh list.
        store.subscribeToEvents(subscribe { labels += this })
        store.accept(action)
        return labels
    }

    @Test
    fun thePositiveButtonAsksTheAddressForFastDeliveryWhenItIsAvailable() {
        assertEquals(
            listOf(Effect.ToAddressScreen(AddressPayload(flow = EntryPoint.FAST_DELIVERY, cityId = "city-1")), Effect.CloseEffect),
            effects(isAvailable = true, action = Action.DismissAction)
        )
    }

    @Test
    fun withoutFastDeliveryTheNegativeButtonOffersAShopAndTheOtherAnAddress() {
        assertEquals(
            listOf(Effect.ToShopSelectScreen("city-1", OrderScreen.MAIN_SCREEN), Effect.CloseEffect),
            effects(isAvailable = false, action = Action.ConfirmAction)
        )
        // The same unavailable case with the other action leads to the address screen under the
        // MAIN_SCREEN entry point instead of FAST_DELIVERY.
        assertEquals(
            listOf(Effect.ToAddressScreen(AddressPayload(flow = EntryPoint.MAIN_SCREEN, cityId = "city-1")), Effect.CloseEffect),
            effects(isAvailable = false, action = Action.DismissAction)
        )
    }
}
