/*
 * Tests the delivery-options store, which starts from the cart's packer and additional references,
 * lets the user toggle choices and, on Confirm, writes them into the cart's properties. A fake
 * CartService hands out one fixed cart and records each cart passed to updateCart in saved, while
 * each test chooses the notification state through a fake NotificationChannelChecker. The outcomes
 * the store emits are collected through subscribeToEvents so that each test can compare the full
 * list.
 */
package app.deliveryoptions

import app.api2.CartService
import app.api2.NotificationChannelChecker
import app.notifications.ChannelFeatureUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import cart.GetCachedCartUseCase
import cart.SetCachedCartUseCase
import deliveryoptions.DeliveryOptionsStoreProvider
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Action2
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Outcome
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cart.CartReferences
import ru.caldefen.domain.model.cart.Reference
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class DeliveryOptionsStoreTest {

    /**
     * Two packer options and one additional option; the existing comments must come through the
     * save untouched.
     */
    private val cart = Cart(
        properties = CartProperties(comments = "ring twice"),
        cartReferences = CartReferences(
            forStockPacker = listOf(Reference("call", "Call me"), Reference("coord_in_app", "In the app")),
            additional = listOf(Reference("bag", "Paper bag")),
        ),
    )
    /**
     * Each cart the store saves, in order; an empty list means Confirm never reached updateCart.
     */
    private val saved = mutableListOf<Cart>()
    private val cartService = fake<CartService>(
        "getCart" to { cart },
        "updateCart" to { saved += it[0] as Cart; Unit },
    )

    /**
     * Only areNotificationsEnabled varies, and the channel check always answers true, so the
     * global switch alone decides how Confirm behaves with in-app coordination.
     */
    private fun store(notificationsOn: Boolean): DeliveryOptionsStore {
        val notifications = fake<NotificationChannelChecker>(
            "areNotificationsEnabled" to { notificationsOn },
            "isChannelEnabled" to { true },
        )
        return DeliveryOptionsStoreProvider.createStore(
            DeliveryOptionsStoreFactory(
                DefaultStoreFactory, MapStateKeeper(),
                DeliveryOptionsExecutorsFactory(
                    GetCachedCartUseCase(cartService, Unconfined),
                    SetCachedCartUseCase(cartService, Unconfined),
                    InlineDispatchers,
                    ChannelFeatureUseCase(notifications, Unconfined),
                    fake<AuthCallback>(),
                ),
            )
        )
    }

    /**
     * Subscribes at once and returns the live list, so it has to be called before the actions
     * whose outcomes are checked.
     */
    private fun DeliveryOptionsStore.outcomes() = mutableListOf<Outcome>().also { list ->
        subscribeToEvents(subscribe { list += this })
    }

    @Test
    fun confirmingSavesTheChosenOptionsIntoTheCartAndGoesOnToApproval() {
        val store = store(notificationsOn = true)
        val outcomes = store.outcomes()
        // Before any action, call, the first packer reference in the cart, is already selected.
        assertEquals("call", store.state.selectedPackerParam)

        store.accept(Action2.OnForStockPackerParamChecked("coord_in_app", checked = true))
        store.accept(Action2.OnAdditionalParamChecked("bag"))
        store.accept(Action2.Confirm)

        // The expected save adds the chosen packer code and the one checked additional code while
        // keeping the comments.
        val properties = CartProperties(comments = "ring twice", forStockPacker = "coord_in_app", additional = listOf("bag"))
        assertEquals(listOf(cart.copy(properties = properties)), saved)
        // A successful confirm is expected to emit a single Loading outcome.
        assertEquals(listOf<Outcome>(Outcome.Loading), outcomes)
    }

    @Test
    fun inAppCoordinationWithNotificationsOffAsksFirstAndLeavesTheCartAlone() {
        val store = store(notificationsOn = false)
        val outcomes = store.outcomes()

        store.accept(Action2.OnForStockPackerParamChecked("coord_in_app", checked = true))
        store.accept(Action2.OnAdditionalParamChecked("bag"))
        // The second toggle of bag unchecks it, leaving the additional set empty.
        store.accept(Action2.OnAdditionalParamChecked("bag"))
        store.accept(Action2.Confirm)

        // With notifications off and coord_in_app chosen, Confirm emits Ready and nothing reaches
        // updateCart.
        assertEquals(emptyList<Cart>(), saved)
        assertEquals(emptySet<String>(), store.state.selectedAdditionalParams)
        assertEquals(listOf<Outcome>(Outcome.Ready), outcomes)
    }
}
