package app.cart.executors

import android.os.Handler
import android.os.Looper
import app.mvi.exec.SuspendDelegationExecutor
import app.order.screen.OrderScreen
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.QuaneDexPayload

// This file shows part of the CartExecutor class. This part subscribes to the cart and to city changes,
// clears the cached cart when the chosen city differs, dispatches checkout and checks the cart's city, shop and minimum amount.
// Members used here that the rest of the class declares:
// private fun calculateFinalPrice(cart: Cart): Double
// protected suspend fun processError(error: Throwable)
// private suspend fun applyCartState(state: CartState, address: AddressModel)
// inner class CartRunnable : Runnable
class CartExecutor(
    private val factory: CartExecutorsFactory
) : SuspendDelegationExecutor<CartStore.Command, CartStore.Event, CartStore.State, CartStore.Intent, CartStore.Label>() {

    /**
     * Posts to the main looper, so queued runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val actionRunner = CartRunnable()
    private var pendingTask: Runnable? = null
    private fun isAboveMinimumAmount(cart: Cart): Boolean {
        val cartPrice = calculateFinalPrice(cart)
        // With no order properties the minimum is 0.0, so any non-negative final price passes.
        val target = cart.orderProperties?.minPrice ?: 0.0
        return cartPrice >= target.toDouble()
    }

    private suspend fun subscribeToCart() {
        // Errors end this collection after processError; applyCartState only receives pairs that
        // have passed through the cart state subscriber first.
        factory.subscribeToCartStateUseCase.execute(Unit)
            .onEach(cartStateSubscriber(factory))
            .catch { error -> processError(error) }
            .collect { applyCartState(it.first, it.second) }
    }

    // Clears the cached cart unless it already belongs to the chosen city
    private suspend fun onCityChanged(city: CityDetails) {
        val cartCityId = state().cart.cityId
        // A null or empty city id on the cart always counts as a mismatch, so a cart with no city
        // is cleared on every city emission.
        val needsClear = cartCityId.isNullOrEmpty() || cartCityId != city.id
        if (needsClear) {
            val clearFlow = factory.clearCachedCartUseCase.execute(Unit)
            // A failed clear is only logged; the cart is left as it was and the city subscription
            // keeps collecting.
            clearFlow.collectResult(
                success = {},
                failure = { error -> factory.logger.logger.error("City filter error occurred", error) }
            )
        }
    }

    private suspend fun subscribeToCityChanges() {
        // Each chosen city is handled in emission order, and an upstream error stops the
        // subscription after processError.
        factory.subscribeToChosenCityUseCase.execute(Unit)
            .catch { error -> processError(error) }
            .collect(::onCityChanged)
    }

    private fun isCartBlank(cart: Cart): Boolean {
        // True only when both cityId and shopId are non-empty, so a cart with either one missing
        // or empty yields false.
        return cart.cityId.isNullOrEmpty().not() && cart.shopId.isNullOrEmpty().not()
    }

    private suspend fun dispatchCheckout() {
        // Read once so the screen and the delivery flow below always come from the same partner
        // flag.
        val planePick = state().isPartner
        val currentCart = state().cart
        // Partner carts open the partner order screen; all others open the plane order screen.
        val target = when (planePick) {
            true -> OrderScreen.PARTNER_ORDER
            false -> OrderScreen.PLANE_ORDER
        }

        executeIntent(
            CartStore.Effect.QuaneDexEdit(
                when (planePick) {
                    true -> QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY
                    false -> QuaneDexPayload.DeliveryFlow.DELIVERY
                },
                target,
                currentCart.cityId,
                currentCart.shopId,
                currentCart.addressId,
                currentCart.partnerCode
            )
        )
    }
}
