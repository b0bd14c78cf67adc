/*
 * Tests the order-approval store, built from real use cases over faked cart and address services,
 * with Unconfined and InlineDispatchers so each `accept` finishes before it returns. `store()`
 * builds a fresh store for every test. `effects()` collects whatever the store emits once
 * subscribed. `saved` records every cart written through `updateCart`. The first test checks that
 * a typed comment is merged into the saved cart's properties and that payment choice opens. The
 * second checks that `Confirm` without a comment writes nothing, and that `Close` then emits
 * `Idle`.
 */
package app.orderapprove

import app.address3.GetCachedAddressUseCase
import app.api2.AddressRepository
import app.api2.CartService
import app.api2.GeoLocationService
import app.api2.RestaurantService
import app.restaurants.GetRestaurantDetailsUseCase
import app.shop.GetShopByIdUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import cart.GetCachedCartUseCase
import cart.SetCachedCartUseCase
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Effect
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Intent
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class OrderApproveStoreTest {

    /**
     * Its id 7 matches `cart.addressId`, while the fake address list puts id 3 first, so the
     * assertion on `state.address` shows the store picks the address by the cart's id rather than
     * taking the first entry.
     */
    private val home = AddressModel(id = 7, address = "Main st 1")
    private val cart = Cart(addressId = 7, delivery = "delivery", properties = CartProperties(intervalDelivery = "10-12"))
    /**
     * JUnit makes a new test-class instance per test method, so each test starts with an empty
     * list.
     */
    private val saved = mutableListOf<Cart>()

    private fun store(): OrderApproveFragmentStore {
        // `getCart` always answers with the same cart, and `updateCart` appends its first argument
        // to `saved` and returns Unit.
        val cartService = fake<CartService>(
            "getCart" to { cart },
            "updateCart" to { saved += it[0] as Cart; Unit },
        )
        val addresses = fake<AddressRepository>("getAddresses" to { listOf(AddressModel(id = 3), home) })
        return OrderApproveStoreFactory(
            DefaultStoreFactory, MapStateKeeper(),
            OrderApproveExecutorsFactory(
                GetCachedAddressUseCase(addresses, Unconfined),
                SetCachedCartUseCase(cartService, Unconfined),
                GetCachedCartUseCase(cartService, Unconfined),
                GetShopByIdUseCase(fake<GeoLocationService>(), Unconfined),
                GetRestaurantDetailsUseCase(fake<RestaurantService>(), Unconfined),
                InlineDispatchers,
            ),
        ).createStore()
    }

    /**
     * Only effects emitted after this subscription land in the list, so it must be called before
     * any `accept`.
     */
    private fun OrderApproveFragmentStore.effects() = mutableListOf<Effect>().also { list ->
        subscribeToEvents(subscribe { list += this })
    }

    @Test
    fun confirmingKeepsTheCommentInTheCartAndOpensPaymentChoice() {
        val store = store()
        val effects = store.effects()
        // No start intent is sent: the cart and address are already in state once the store is
        // created.
        assertEquals(cart, store.state.cart)
        assertEquals(home, store.state.address)
        assertEquals(true, store.state.isMainContentVisible)

        store.accept(Intent.OnCommentChanged("leave at the door"))
        store.accept(Intent.Confirm)

        // The expected properties keep the cart's delivery interval "10-12" and add only the
        // comment.
        val properties = CartProperties(intervalDelivery = "10-12", comments = "leave at the door")
        assertEquals(listOf(cart.copy(properties = properties)), saved)
        // The screen effect carries the cart's `delivery` value, "delivery".
        assertEquals(listOf<Effect>(Effect.ToPaymentMethodScreen("delivery")), effects)
        assertEquals(false, store.state.isLoading)
    }

    @Test
    fun withoutACommentPaymentOpensAtOnceAndTheCartIsNotWritten() {
        val store = store()
        val effects = store.effects()

        store.accept(Intent.Confirm)
        store.accept(Intent.Close)

        // An empty `saved` list shows that `Confirm` without a comment never reaches `updateCart`.
        assertEquals(emptyList<Cart>(), saved)
        assertEquals(listOf(Effect.ToPaymentMethodScreen("delivery"), Effect.Idle), effects)
    }
}
